package tv.twitch.android.shared.chromecast

import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.StaticDataProvider

/**
 * No-op implementation of dependency injection module for the Chromecast: these classes return instances that do
 * nothing.
 */
class NoOpCastModule {

    /**
     * Always reports a disconnected session, so callers never see an active cast session.
     */
    @JvmName("provideCastSessionStatusProvider\$shared_chromecast_release")
    internal fun provideCastSessionStatusProvider(): DataProvider<CastSessionStatus> {
        return StaticDataProvider(CastSessionStatus.Disconnected)
    }

    @Named
    internal fun provideCastAvailabilityProvider(): DataProvider<Boolean> {
        // Unlike the session status, this gives no fixed value.
        return EmptyDataProvider()
    }
}
