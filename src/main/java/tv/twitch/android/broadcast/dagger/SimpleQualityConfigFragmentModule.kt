/*
 * Provides SimpleQualityConfigFragment with an ingest test result and the name of the previous
 * fragment, both read from its arguments. Without a parcelled "IngestTestResult",
 * BroadcastingConstants.DEFAULT_INGEST_PARAMS is used. A missing "previousFragment" gives null.
 */
package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment

@Module
class SimpleQualityConfigFragmentModule {
    @Provides
    fun provideIngestTestResult(fragment: SimpleQualityConfigFragment): IngestTestResult {
        return fragment.arguments?.getParcelable("IngestTestResult") ?: BroadcastingConstants.DEFAULT_INGEST_PARAMS
    }

    @Provides
    @Named("PreviousFragment")
    fun providePreviousFragment(fragment: SimpleQualityConfigFragment): String? {
        return fragment.arguments?.getString("previousFragment")
    }

    companion object
}
