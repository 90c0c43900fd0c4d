/*
 * Supplies SubscriptionPagerPresenter instances to Dagger from seventeen providers, one for each
 * argument of the presenter's constructor. The constructor and create() just keep the providers,
 * and nothing is resolved until get(). get() calls every provider once and hands the results to
 * newInstance(). No dependency here is wrapped in a Lazy, so all of them are built before the
 * presenter, including the adapter factory and the view delegate factory. Each get() creates a new
 * presenter, and any sharing of the objects it receives depends on how the supplied providers are
 * scoped.
 */
package tv.twitch.android.shared.subscriptions.pager;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel;
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment;
import tv.twitch.android.routing.routers.PrimeLinkingRouter;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityUtil;
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationProvider;

public final class SubscriptionPagerPresenter_Factory implements Factory<SubscriptionPagerPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Resolved eagerly in get(), so the adapter factory exists as soon as the presenter does. The
     * presenters held inside the adapter factory stay deferred until it uses them.
     */
    private final Provider<SubscriptionPagerAdapterFactory> subscriptionPagerAdapterFactoryProvider;
    private final Provider<SubscriptionPagerViewDelegateFactory> viewDelegateFactoryProvider;
    private final Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider;
    private final Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider;
    private final Provider<InAppNotificationProvider> inAppNotificationProvider;
    private final Provider<PrimeLinkingRouter> primeLinkingRouterProvider;
    private final Provider<CommercePurchaseTracker> commercePurchaseTrackerProvider;
    /**
     * The type argument is part of the binding key. The graph must therefore bind exactly
     * EventDispatcher<ITheatreSubscriptionPresenter.Event>; a dispatcher with another event type
     * will not satisfy it.
     */
    private final Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider;
    private final Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider;
    private final Provider<Experience> experienceProvider;
    /**
     * Boxed because Provider needs an object type. get() unboxes it with booleanValue(), so a
     * provider that returns null makes get() throw NullPointerException before any presenter is
     * built.
     */
    private final Provider<Boolean> overlaySubscriptionExperienceInLandscapeSupportedProvider;
    /**
     * This field and the next three share a raw type in pairs: two DataProvider and two
     * DataUpdater. Dagger tells them apart by the full parameterized type, so each needs its own
     * binding, and swapping two of them is a compile error rather than a silent mix-up.
     */
    private final Provider<DataProvider<SubscriptionChannelModel>> subscriptionChannelProvider;
    private final Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider;
    private final Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider;
    private final Provider<DataUpdater<TheatreOverlayRequest>> theatreOverlayRequestUpdaterProvider;
    private final Provider<TheatreInitializationTierProvider> theatreInitTierProvider;

    /**
     * Only assigns fields and calls no provider, which keeps building the factory cheap.
     * pagerAdapterFactoryProvider and purchaseTrackerProvider fill fields with longer names, so
     * search by field name when tracing a dependency.
     */
    public SubscriptionPagerPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<SubscriptionPagerAdapterFactory> pagerAdapterFactoryProvider, Provider<SubscriptionPagerViewDelegateFactory> viewDelegateFactoryProvider, Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider, Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider, Provider<InAppNotificationProvider> inAppNotificationProvider, Provider<PrimeLinkingRouter> primeLinkingRouterProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider, Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider, Provider<Experience> experienceProvider, Provider<Boolean> overlaySubscriptionExperienceInLandscapeSupportedProvider, Provider<DataProvider<SubscriptionChannelModel>> subscriptionChannelProvider, Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider, Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider, Provider<DataUpdater<TheatreOverlayRequest>> theatreOverlayRequestUpdaterProvider, Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        this.activityProvider = activityProvider;
        this.subscriptionPagerAdapterFactoryProvider = pagerAdapterFactoryProvider;
        this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
        this.subscriptionProductFetcherProvider = subscriptionProductFetcherProvider;
        this.eligibilityUtilProvider = eligibilityUtilProvider;
        this.inAppNotificationProvider = inAppNotificationProvider;
        this.primeLinkingRouterProvider = primeLinkingRouterProvider;
        this.commercePurchaseTrackerProvider = purchaseTrackerProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.subModalLandscapeExperimentProvider = subModalLandscapeExperimentProvider;
        this.experienceProvider = experienceProvider;
        this.overlaySubscriptionExperienceInLandscapeSupportedProvider = overlaySubscriptionExperienceInLandscapeSupportedProvider;
        this.subscriptionChannelProvider = subscriptionChannelProvider;
        this.theatreCommerceRequestProvider = theatreCommerceRequestProvider;
        this.theatreChatRequestUpdaterProvider = theatreChatRequestUpdaterProvider;
        this.theatreOverlayRequestUpdaterProvider = theatreOverlayRequestUpdaterProvider;
        this.theatreInitTierProvider = theatreInitTierProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionPagerPresenter get() {
        // Providers are resolved left to right in newInstance's parameter order. If any one
        // throws, the exception propagates and no presenter is returned, even though earlier
        // dependencies may already have been created. For example, a Boolean provider yielding
        // Boolean.TRUE gives the presenter the primitive true.
        return newInstance(this.activityProvider.get(), this.subscriptionPagerAdapterFactoryProvider.get(), this.viewDelegateFactoryProvider.get(), this.subscriptionProductFetcherProvider.get(), this.eligibilityUtilProvider.get(), this.inAppNotificationProvider.get(), this.primeLinkingRouterProvider.get(), this.commercePurchaseTrackerProvider.get(), this.eventDispatcherProvider.get(), this.subModalLandscapeExperimentProvider.get(), this.experienceProvider.get(), this.overlaySubscriptionExperienceInLandscapeSupportedProvider.get().booleanValue(), this.subscriptionChannelProvider.get(), this.theatreCommerceRequestProvider.get(), this.theatreChatRequestUpdaterProvider.get(), this.theatreOverlayRequestUpdaterProvider.get(), this.theatreInitTierProvider.get());
    }

    /**
     * Static entry point with the same arguments as the constructor, in the same order. It exists
     * so callers can obtain the factory without using the constructor directly.
     */
    public static SubscriptionPagerPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<SubscriptionPagerAdapterFactory> pagerAdapterFactoryProvider, Provider<SubscriptionPagerViewDelegateFactory> viewDelegateFactoryProvider, Provider<SubscriptionProductFetcher> subscriptionProductFetcherProvider, Provider<SubscriptionEligibilityUtil> eligibilityUtilProvider, Provider<InAppNotificationProvider> inAppNotificationProvider, Provider<PrimeLinkingRouter> primeLinkingRouterProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<EventDispatcher<ITheatreSubscriptionPresenter.Event>> eventDispatcherProvider, Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider, Provider<Experience> experienceProvider, Provider<Boolean> overlaySubscriptionExperienceInLandscapeSupportedProvider, Provider<DataProvider<SubscriptionChannelModel>> subscriptionChannelProvider, Provider<DataProvider<TheatreCommerceRequest>> theatreCommerceRequestProvider, Provider<DataUpdater<TheatreChatRequest>> theatreChatRequestUpdaterProvider, Provider<DataUpdater<TheatreOverlayRequest>> theatreOverlayRequestUpdaterProvider, Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        return new SubscriptionPagerPresenter_Factory(activityProvider, pagerAdapterFactoryProvider, viewDelegateFactoryProvider, subscriptionProductFetcherProvider, eligibilityUtilProvider, inAppNotificationProvider, primeLinkingRouterProvider, purchaseTrackerProvider, eventDispatcherProvider, subModalLandscapeExperimentProvider, experienceProvider, overlaySubscriptionExperienceInLandscapeSupportedProvider, subscriptionChannelProvider, theatreCommerceRequestProvider, theatreChatRequestUpdaterProvider, theatreOverlayRequestUpdaterProvider, theatreInitTierProvider);
    }

    /**
     * Builds the presenter straight from concrete values without any provider. It is the single
     * place get() uses to construct, so a change to the presenter's constructor is mirrored here
     * and in get(). The overlay flag is already primitive here, so the unboxing failure described
     * above cannot occur on this path.
     */
    public static SubscriptionPagerPresenter newInstance(FragmentActivity activity, SubscriptionPagerAdapterFactory subscriptionPagerAdapterFactory, SubscriptionPagerViewDelegateFactory viewDelegateFactory, SubscriptionProductFetcher subscriptionProductFetcher, SubscriptionEligibilityUtil eligibilityUtil, InAppNotificationProvider inAppNotificationProvider, PrimeLinkingRouter primeLinkingRouter, CommercePurchaseTracker commercePurchaseTracker, EventDispatcher<ITheatreSubscriptionPresenter.Event> eventDispatcher, SubModalLandscapeExperiment subModalLandscapeExperiment, Experience experience, boolean overlaySubscriptionExperienceInLandscapeSupported, DataProvider<SubscriptionChannelModel> subscriptionChannelProvider, DataProvider<TheatreCommerceRequest> theatreCommerceRequestProvider, DataUpdater<TheatreChatRequest> theatreChatRequestUpdater, DataUpdater<TheatreOverlayRequest> theatreOverlayRequestUpdater, TheatreInitializationTierProvider theatreInitTierProvider) {
        return new SubscriptionPagerPresenter(activity, subscriptionPagerAdapterFactory, viewDelegateFactory, subscriptionProductFetcher, eligibilityUtil, inAppNotificationProvider, primeLinkingRouter, commercePurchaseTracker, eventDispatcher, subModalLandscapeExperiment, experience, overlaySubscriptionExperienceInLandscapeSupported, subscriptionChannelProvider, theatreCommerceRequestProvider, theatreChatRequestUpdater, theatreOverlayRequestUpdater, theatreInitTierProvider);
    }
}
