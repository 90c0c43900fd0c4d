package tv.twitch.android.shared.latency.injection

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.twitch.android.core.latency.injection.LatencyInjectionSettingsRepository

@Module
class LatencyInjectionModule {
    /** One set of settings for the whole process, read by the network layer. */
    @Provides
    @Singleton
    fun provideLatencyInjectionSettingsRepository(): LatencyInjectionSettingsRepository = LatencyInjectionSettingsRepository()
}
