package tv.twitch.android.shared.subscriptions.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel

/**
 * The subscription product model the product presenter pushes and the CTA and badge sections read: one dispatcher,
 * seen from each side.
 */
@Module
class SubscriptionsDataModule {

    @Provides
    fun provideSubscriptionProductProvider(
        dispatcher: SharedEventDispatcher<SubscriptionPresenterModel>
    ): DataProvider<SubscriptionPresenterModel> = dispatcher

    @Provides
    fun provideSubscriptionProductUpdater(
        dispatcher: SharedEventDispatcher<SubscriptionPresenterModel>
    ): DataUpdater<SubscriptionPresenterModel> = dispatcher
}
