/*
 * Reads the IngestTestProgressConfiguration stored in IngestTestProgressFragment's arguments under
 * "IngestTestProgressConfig". If the arguments or that entry are missing, it throws
 * IllegalArgumentException, so the fragment must be created with the key set.
 */
package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressConfiguration
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment

@Module
class IngestTestProgressFragmentModule {
    @Provides
    fun provideIngestTestProgressConfiguration(fragment: IngestTestProgressFragment): IngestTestProgressConfiguration {
        return fragment.arguments?.getParcelable("IngestTestProgressConfig")
            ?: throw IllegalArgumentException("IngestTestProgressConfiguration required for IngestTestProgressFragment.")
    }
}
