/*
 * Dagger factory that assembles SubscriptionProductPresenter from 26 dependencies covering product
 * fetching, Google Play and Prime purchasing, dialogs, analytics, routing, emote utilities, postal
 * code capture, and the section presenters with their update channels. The constructor stores one
 * provider per dependency. get asks every provider for a value and forwards them to newInstance,
 * which passes them straight to the presenter constructor. The constructor, create, get and
 * newInstance all list dependencies in the presenter constructor's order, while the fields are
 * declared in a different order.
 */
package tv.twitch.android.shared.subscriptions.iap;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.commerce.SubscriptionScreen;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesPresenterUtils;
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.SubscriptionProductFetcher;
import tv.twitch.android.shared.subscriptions.SubscriptionTracker;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher;
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory;
import tv.twitch.android.shared.subscriptions.models.SubscriberBadgeContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionCtaContainerUpdate;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPageAction;
import tv.twitch.android.shared.subscriptions.models.SubscriptionPresenterModel;
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent;
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser;
import tv.twitch.android.shared.subscriptions.purchasers.PrimeSubscriptionPurchaser;
import tv.twitch.android.shared.subscriptions.sections.SubscriberBadgeSectionPresenter;
import tv.twitch.android.shared.subscriptions.sections.SubscriptionCtaSectionPresenter;

public final class SubscriptionProductPresenter_Factory implements Factory<SubscriptionProductPresenter> {
    /**
     * Only get reads these fields, so their declaration order has no effect on wiring; the
     * argument order in get decides which presenter parameter each value reaches.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AmazonAccountConnectionFetcher> amazonAccountConnectionFetcherProvider;
    private final Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider;
    private final Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider;
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;
    /**
     * The CTA and subscriber badge sections each come as a presenter plus a matching DataUpdater
     * of container updates. get passes each pair side by side, presenter then updater, near the
     * end of the argument list.
     */
    private final Provider<SubscriptionCtaSectionPresenter> ctaSectionPresenterProvider;
    /**
     * The three DataUpdater providers differ only in their type argument, so swapping two of them
     * in a call fails to compile instead of silently miswiring.
     */
    private final Provider<DataUpdater<SubscriptionCtaContainerUpdate>> ctaContainerUpdaterProvider;
    private final Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider;
    private final Provider<LocaleUtil> localeUtilProvider;
    /**
     * Despite its name, this field is a Provider of a LoggedInUserInfoProvider and is read in get
     * like every other provider.
     */
    private final Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider;
    private final Provider<LoginRouter> loginRouterProvider;
    /**
     * The Google Play purchaser is passed third, right after the product fetcher, and the Prime
     * purchaser follows it as fourth.
     */
    private final Provider<GooglePlaySubscriptionPurchaser> mainPurchaserProvider;
    /**
     * The page event dispatcher goes to the presenter as its eighth argument, between the locale
     * util and the account manager.
     */
    private final Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider;
    private final Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider;
    private final Provider<PrimeSubscriptionPurchaser> primePurchaserProvider;
    private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;
    /**
     * The screen is resolved when get runs, so the presenter receives whatever SubscriptionScreen
     * the binding supplies at that moment.
     */
    private final Provider<SubscriptionScreen> screenProvider;
    private final Provider<DataUpdater<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdaterProvider;
    private final Provider<SubscriberBadgeSectionPresenter> subBadgeSectionPresenterProvider;
    /**
     * The product fetcher is the second presenter argument, directly after the activity.
     */
    private final Provider<SubscriptionProductFetcher> subscriptionFetcherProvider;
    private final Provider<DataUpdater<SubscriptionPresenterModel>> subscriptionModelUpdaterProvider;
    /**
     * Unlike the three updaters, this supplies a DataProvider of page actions, which is a
     * different type from the DataUpdater channels.
     */
    private final Provider<DataProvider<SubscriptionPageAction>> subscriptionPageActionProvider;
    private final Provider<SubscriptionTracker> subscriptionTrackerProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    /**
     * The user subscriptions manager is passed fourteenth, just before the Amazon account
     * connection fetcher.
     */
    private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;
    private final Provider<WebViewRouter> webViewRouterProvider;

    /**
     * Takes providers in the presenter constructor's order, not the field order above. Adding or
     * removing a dependency means editing the fields, this constructor, create, get and
     * newInstance together so all five stay aligned.
     */
    public SubscriptionProductPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<SubscriptionProductFetcher> subscriptionFetcherProvider, Provider<GooglePlaySubscriptionPurchaser> mainPurchaserProvider, Provider<PrimeSubscriptionPurchaser> primePurchaserProvider, Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider, Provider<SubscriptionTracker> subscriptionTrackerProvider, Provider<LocaleUtil> localeUtilProvider, Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<LoginRouter> loginRouterProvider, Provider<SubscriptionScreen> screenProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<WebViewRouter> webViewRouterProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<AmazonAccountConnectionFetcher> amazonAccountConnectionFetcherProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider, Provider<AvailabilityTracker> availabilityTrackerProvider, Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider, Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider, Provider<SubscriptionCtaSectionPresenter> ctaSectionPresenterProvider, Provider<DataUpdater<SubscriptionPresenterModel>> subscriptionModelUpdaterProvider, Provider<DataProvider<SubscriptionPageAction>> subscriptionPageActionProvider, Provider<DataUpdater<SubscriptionCtaContainerUpdate>> ctaContainerUpdaterProvider, Provider<SubscriberBadgeSectionPresenter> subBadgeSectionPresenterProvider, Provider<DataUpdater<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdaterProvider) {
        this.activityProvider = activityProvider;
        this.subscriptionFetcherProvider = subscriptionFetcherProvider;
        this.mainPurchaserProvider = mainPurchaserProvider;
        this.primePurchaserProvider = primePurchaserProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.subscriptionTrackerProvider = subscriptionTrackerProvider;
        this.localeUtilProvider = localeUtilProvider;
        this.pageEventDispatcherProvider = pageEventDispatcherProvider;
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.loginRouterProvider = loginRouterProvider;
        this.screenProvider = screenProvider;
        this.purchaseTrackerProvider = purchaseTrackerProvider;
        this.webViewRouterProvider = webViewRouterProvider;
        this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
        this.amazonAccountConnectionFetcherProvider = amazonAccountConnectionFetcherProvider;
        this.animatedEmotesUrlUtilProvider = animatedEmotesUrlUtilProvider;
        this.animatedEmotesPresenterUtilsProvider = animatedEmotesPresenterUtilsProvider;
        this.availabilityTrackerProvider = availabilityTrackerProvider;
        this.postalCodeCapturePresenterProvider = postalCodeCapturePresenterProvider;
        this.loggedInUserInfoProvider = loggedInUserInfoProvider;
        this.ctaSectionPresenterProvider = ctaSectionPresenterProvider;
        this.subscriptionModelUpdaterProvider = subscriptionModelUpdaterProvider;
        this.subscriptionPageActionProvider = subscriptionPageActionProvider;
        this.ctaContainerUpdaterProvider = ctaContainerUpdaterProvider;
        this.subBadgeSectionPresenterProvider = subBadgeSectionPresenterProvider;
        this.subBadgeContainerUpdaterProvider = subBadgeContainerUpdaterProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionProductPresenter get() {
        // All 26 providers are evaluated left to right before construction begins. If any throws,
        // no presenter is built, and the providers before it have already been called. Each call
        // yields a new presenter, since newInstance always invokes the constructor.
        return newInstance(this.activityProvider.get(), this.subscriptionFetcherProvider.get(), this.mainPurchaserProvider.get(), this.primePurchaserProvider.get(), this.dialogFactoryProvider.get(), this.subscriptionTrackerProvider.get(), this.localeUtilProvider.get(), this.pageEventDispatcherProvider.get(), this.twitchAccountManagerProvider.get(), this.loginRouterProvider.get(), this.screenProvider.get(), this.purchaseTrackerProvider.get(), this.webViewRouterProvider.get(), this.userSubscriptionsManagerProvider.get(), this.amazonAccountConnectionFetcherProvider.get(), this.animatedEmotesUrlUtilProvider.get(), this.animatedEmotesPresenterUtilsProvider.get(), this.availabilityTrackerProvider.get(), this.postalCodeCapturePresenterProvider.get(), this.loggedInUserInfoProvider.get(), this.ctaSectionPresenterProvider.get(), this.subscriptionModelUpdaterProvider.get(), this.subscriptionPageActionProvider.get(), this.ctaContainerUpdaterProvider.get(), this.subBadgeSectionPresenterProvider.get(), this.subBadgeContainerUpdaterProvider.get());
    }

    public static SubscriptionProductPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<SubscriptionProductFetcher> subscriptionFetcherProvider, Provider<GooglePlaySubscriptionPurchaser> mainPurchaserProvider, Provider<PrimeSubscriptionPurchaser> primePurchaserProvider, Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider, Provider<SubscriptionTracker> subscriptionTrackerProvider, Provider<LocaleUtil> localeUtilProvider, Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<LoginRouter> loginRouterProvider, Provider<SubscriptionScreen> screenProvider, Provider<CommercePurchaseTracker> purchaseTrackerProvider, Provider<WebViewRouter> webViewRouterProvider, Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider, Provider<AmazonAccountConnectionFetcher> amazonAccountConnectionFetcherProvider, Provider<AnimatedEmotesUrlUtil> animatedEmotesUrlUtilProvider, Provider<AnimatedEmotesPresenterUtils> animatedEmotesPresenterUtilsProvider, Provider<AvailabilityTracker> availabilityTrackerProvider, Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider, Provider<LoggedInUserInfoProvider> loggedInUserInfoProvider, Provider<SubscriptionCtaSectionPresenter> ctaSectionPresenterProvider, Provider<DataUpdater<SubscriptionPresenterModel>> subscriptionModelUpdaterProvider, Provider<DataProvider<SubscriptionPageAction>> subscriptionPageActionProvider, Provider<DataUpdater<SubscriptionCtaContainerUpdate>> ctaContainerUpdaterProvider, Provider<SubscriberBadgeSectionPresenter> subBadgeSectionPresenterProvider, Provider<DataUpdater<SubscriberBadgeContainerUpdate>> subBadgeContainerUpdaterProvider) {
        // Static counterpart of the constructor with an identical parameter list. It caches
        // nothing and returns a new factory on each call.
        return new SubscriptionProductPresenter_Factory(activityProvider, subscriptionFetcherProvider, mainPurchaserProvider, primePurchaserProvider, dialogFactoryProvider, subscriptionTrackerProvider, localeUtilProvider, pageEventDispatcherProvider, twitchAccountManagerProvider, loginRouterProvider, screenProvider, purchaseTrackerProvider, webViewRouterProvider, userSubscriptionsManagerProvider, amazonAccountConnectionFetcherProvider, animatedEmotesUrlUtilProvider, animatedEmotesPresenterUtilsProvider, availabilityTrackerProvider, postalCodeCapturePresenterProvider, loggedInUserInfoProvider, ctaSectionPresenterProvider, subscriptionModelUpdaterProvider, subscriptionPageActionProvider, ctaContainerUpdaterProvider, subBadgeSectionPresenterProvider, subBadgeContainerUpdaterProvider);
    }

    /**
     * Lets callers that already hold every dependency build a presenter without providers.
     * Arguments must follow the presenter constructor's order, from the FragmentActivity first to
     * the subscriber badge container updater last.
     */
    public static SubscriptionProductPresenter newInstance(FragmentActivity fragmentActivity, SubscriptionProductFetcher subscriptionProductFetcher, GooglePlaySubscriptionPurchaser googlePlaySubscriptionPurchaser, PrimeSubscriptionPurchaser primeSubscriptionPurchaser, SubscriptionAlertDialogFactory subscriptionAlertDialogFactory, SubscriptionTracker subscriptionTracker, LocaleUtil localeUtil, EventDispatcher<SubscriptionPageEvent> eventDispatcher, TwitchAccountManager twitchAccountManager, LoginRouter loginRouter, SubscriptionScreen subscriptionScreen, CommercePurchaseTracker commercePurchaseTracker, WebViewRouter webViewRouter, UserSubscriptionsManager userSubscriptionsManager, AmazonAccountConnectionFetcher amazonAccountConnectionFetcher, AnimatedEmotesUrlUtil animatedEmotesUrlUtil, AnimatedEmotesPresenterUtils animatedEmotesPresenterUtils, AvailabilityTracker availabilityTracker, PostalCodeCapturePresenter postalCodeCapturePresenter, LoggedInUserInfoProvider loggedInUserInfoProvider, SubscriptionCtaSectionPresenter subscriptionCtaSectionPresenter, DataUpdater<SubscriptionPresenterModel> subscriptionModelUpdater, DataProvider<SubscriptionPageAction> subscriptionPageActionProvider, DataUpdater<SubscriptionCtaContainerUpdate> ctaContainerUpdater, SubscriberBadgeSectionPresenter subscriberBadgeSectionPresenter, DataUpdater<SubscriberBadgeContainerUpdate> subBadgeContainerUpdater) {
        return new SubscriptionProductPresenter(fragmentActivity, subscriptionProductFetcher, googlePlaySubscriptionPurchaser, primeSubscriptionPurchaser, subscriptionAlertDialogFactory, subscriptionTracker, localeUtil, eventDispatcher, twitchAccountManager, loginRouter, subscriptionScreen, commercePurchaseTracker, webViewRouter, userSubscriptionsManager, amazonAccountConnectionFetcher, animatedEmotesUrlUtil, animatedEmotesPresenterUtils, availabilityTracker, postalCodeCapturePresenter, loggedInUserInfoProvider, subscriptionCtaSectionPresenter, subscriptionModelUpdater, subscriptionPageActionProvider, ctaContainerUpdater, subscriberBadgeSectionPresenter, subBadgeContainerUpdater);
    }
}
