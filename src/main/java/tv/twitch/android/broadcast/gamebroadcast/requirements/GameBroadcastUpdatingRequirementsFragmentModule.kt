package tv.twitch.android.broadcast.gamebroadcast.requirements

import tv.twitch.android.app.broadcast.ingest.IngestTestResult

class GameBroadcastUpdatingRequirementsFragmentModule {
    /**
     * Null when there are no arguments or the key is absent.
     */
    fun provideIngestTestResult(fragment: GameBroadcastUpdatingRequirementsFragment): IngestTestResult? =
        fragment.arguments?.getParcelable<IngestTestResult>("IngestTestResult")
}
