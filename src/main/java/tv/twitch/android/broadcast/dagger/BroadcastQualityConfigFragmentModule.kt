/*
 * Supplies the advanced quality config fragment with the ingest test result from its arguments and
 * marks its tracking screen as the advanced quality step.
 */
package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker

@Module
class BroadcastQualityConfigFragmentModule {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the arguments bundle
     * or the parcelable is missing.
     */
    @Provides
    fun provideIngestTestResult(fragment: BroadcastQualityConfigFragment) = requireNotNull(
        fragment.arguments?.getParcelable<IngestTestResult>("IngestTestResult"),
        { "Expecting non-null ingest test result." }
    )

    @Provides
    fun provideBroadcastScreenName(): GameBroadcastSetupTracker.BroadcastSetupScreen.Quality =
        GameBroadcastSetupTracker.BroadcastSetupScreen.Quality.Advanced
}
