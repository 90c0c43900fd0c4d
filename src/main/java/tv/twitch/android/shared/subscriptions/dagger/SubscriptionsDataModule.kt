package tv.twitch.android.shared.subscriptions.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter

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

    @Provides
    fun provideSubscriptionProductDispatcher(): SharedEventDispatcher<SubscriptionPresenterModel> = SharedEventDispatcher()

    /**
     * The CTA section's page actions (subscribe, gift, ...), which the product presenter reads.
     */
    @Provides
    fun provideSubscriptionPageActionDispatcher(): SharedEventDispatcher<SubscriptionPageAction> = SharedEventDispatcher()

    @Provides
    fun provideSubscriptionPageActionProvider(
        dispatcher: SharedEventDispatcher<SubscriptionPageAction>
    ): DataProvider<SubscriptionPageAction> = dispatcher

    @Provides
    fun provideSubscriptionPageActionUpdater(
        dispatcher: SharedEventDispatcher<SubscriptionPageAction>
    ): DataUpdater<SubscriptionPageAction> = dispatcher

    /**
     * The container the product presenter hands the CTA section to show itself in.
     */
    @Provides
    fun provideSubscriptionCtaContainerDispatcher(): SharedEventDispatcher<SubscriptionCtaContainerUpdate> = SharedEventDispatcher()

    @Provides
    fun provideSubscriptionCtaContainerProvider(
        dispatcher: SharedEventDispatcher<SubscriptionCtaContainerUpdate>
    ): DataProvider<SubscriptionCtaContainerUpdate> = dispatcher

    @Provides
    fun provideSubscriptionCtaContainerUpdater(
        dispatcher: SharedEventDispatcher<SubscriptionCtaContainerUpdate>
    ): DataUpdater<SubscriptionCtaContainerUpdate> = dispatcher

    /**
     * The container the product presenter hands the subscriber badge section to show itself in.
     */
    @Provides
    fun provideSubscriberBadgeContainerDispatcher(): SharedEventDispatcher<SubscriberBadgeContainerUpdate> = SharedEventDispatcher()

    @Provides
    fun provideSubscriberBadgeContainerProvider(
        dispatcher: SharedEventDispatcher<SubscriberBadgeContainerUpdate>
    ): DataProvider<SubscriberBadgeContainerUpdate> = dispatcher

    @Provides
    fun provideSubscriberBadgeContainerUpdater(
        dispatcher: SharedEventDispatcher<SubscriberBadgeContainerUpdate>
    ): DataUpdater<SubscriberBadgeContainerUpdate> = dispatcher

    @Provides
    fun provideSubscriptionPageEventDispatcher(): EventDispatcher<SubscriptionPageEvent> = EventDispatcher()

    @Provides
    fun provideTheatreSubscriptionEventDispatcher(): EventDispatcher<ITheatreSubscriptionPresenter.Event> = EventDispatcher()
}
