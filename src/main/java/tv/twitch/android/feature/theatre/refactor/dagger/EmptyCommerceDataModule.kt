package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel

/**
 * This module is intended to provide empty data sources when commerce integration isn't enabled.
 */
@Module
class EmptyCommerceDataModule {
    /**
     * This lets consumers of subscription channel data still be constructed when commerce
     * integration is off.
     */
    @Provides
    fun provideSubscriptionsChannelProvider(): DataProvider<SubscriptionChannelModel> = EmptyDataProvider()
}
