/*
 * Dagger module that supplies the fragment's optional ingest test result, read from its arguments.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.broadcast.ingest.IngestTestResult

@Module
class GameBroadcastUpdatingRequirementsFragmentModule {
    /**
     * Returns null when the fragment has no arguments or no value stored under this key.
     */
    @Provides
    fun provideIngestTestResult(fragment: GameBroadcastUpdatingRequirementsFragment): IngestTestResult? =
        fragment.arguments?.getParcelable<IngestTestResult>("IngestTestResult")
}
