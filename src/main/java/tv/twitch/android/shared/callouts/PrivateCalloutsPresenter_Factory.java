/*
 * Builds PrivateCalloutsPresenter instances for Dagger from sixteen providers. They cover the
 * activity, the callouts queue manager, the experiment, the view factory, the debug presenter and
 * its flag, the banner and chat widget observers, the date utility, theatre ads state, the
 * tracker, user preferences, chat properties, the community moments API, the moment-claim
 * confirmation presenter and the toast utility. The constructor and create only store providers,
 * so nothing is resolved until get runs. get resolves fourteen providers immediately, wraps the
 * debug presenter and the toast utility in Lazy handles, and passes everything to newInstance in
 * constructor order.
 */
package tv.twitch.android.shared.callouts;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.provider.chat.IChatWidgetVisibilityObserver;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.api.pub.CommunityMomentsApi;
import tv.twitch.android.shared.callouts.debug.PrivateCalloutsDebugPresenter;
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager;
import tv.twitch.android.util.CoreDateUtil;
import tv.twitch.android.util.ToastUtil;

/**
 * Holds only final provider references that are set once, so a single factory instance can serve
 * repeated get calls.
 */
public final class PrivateCalloutsPresenter_Factory implements Factory<PrivateCalloutsPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PrivateCalloutsQueueManager> privateCalloutsQueueManagerProvider;

  private final Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider;

  private final Provider<PrivateCalloutsViewFactory> viewDelegateFactoryProvider;

  /**
   * get never calls this provider directly; it only wraps it with DoubleCheck.lazy. The debug
   * presenter is therefore built only when something asks that Lazy for its value.
   */
  private final Provider<PrivateCalloutsDebugPresenter> privateCalloutsDebugPresenterProvider;

  /**
   * Its value is unboxed to a primitive boolean when passed to newInstance. A null from this
   * provider would throw NullPointerException inside get.
   */
  private final Provider<Boolean> privateCalloutDebugEventsEnabledProvider;

  private final Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider;

  private final Provider<IChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<PrivateCalloutsTracker> privateCalloutsTrackerProvider;

  private final Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider;

  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<CommunityMomentsApi> communityMomentsApiProvider;

  private final Provider<ConfirmMomentClaimPresenter> confirmMomentClaimPresenterProvider;

  /**
   * Like the debug presenter provider, this is wrapped in a Lazy rather than resolved, so
   * obtaining a ToastUtil is deferred until its first use.
   */
  private final Provider<ToastUtil> toastUtilProvider;

  /**
   * Assigns the providers without calling any of them, so building the factory creates no
   * dependencies.
   */
  public PrivateCalloutsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<PrivateCalloutsQueueManager> privateCalloutsQueueManagerProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<PrivateCalloutsViewFactory> viewDelegateFactoryProvider,
      Provider<PrivateCalloutsDebugPresenter> privateCalloutsDebugPresenterProvider,
      Provider<Boolean> privateCalloutDebugEventsEnabledProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider,
      Provider<IChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PrivateCalloutsTracker> privateCalloutsTrackerProvider,
      Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityMomentsApi> communityMomentsApiProvider,
      Provider<ConfirmMomentClaimPresenter> confirmMomentClaimPresenterProvider,
      Provider<ToastUtil> toastUtilProvider) {
    this.activityProvider = activityProvider;
    this.privateCalloutsQueueManagerProvider = privateCalloutsQueueManagerProvider;
    this.privateCalloutsExperimentProvider = privateCalloutsExperimentProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.privateCalloutsDebugPresenterProvider = privateCalloutsDebugPresenterProvider;
    this.privateCalloutDebugEventsEnabledProvider = privateCalloutDebugEventsEnabledProvider;
    this.primaryFragmentActivityBannerProvider = primaryFragmentActivityBannerProvider;
    this.chatWidgetVisibilityObserverProvider = chatWidgetVisibilityObserverProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.privateCalloutsTrackerProvider = privateCalloutsTrackerProvider;
    this.userPreferencesServiceManagerProvider = userPreferencesServiceManagerProvider;
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.communityMomentsApiProvider = communityMomentsApiProvider;
    this.confirmMomentClaimPresenterProvider = confirmMomentClaimPresenterProvider;
    this.toastUtilProvider = toastUtilProvider;
  }

  /**
   * Each call builds a new presenter. Java evaluates arguments left to right, so the providers run
   * in parameter order. Each of the two DoubleCheck.lazy calls creates a new Lazy, so cached
   * values belong to one presenter and are not shared across calls.
   */
  @Override
  public PrivateCalloutsPresenter get() {
    // DoubleCheck.lazy returns a Lazy that calls the wrapped provider at most once, on its first
    // get, and caches the result with double-checked locking. The debug presenter and ToastUtil
    // are therefore not built while the other fourteen dependencies are resolved here.
    return newInstance(activityProvider.get(), privateCalloutsQueueManagerProvider.get(), privateCalloutsExperimentProvider.get(), viewDelegateFactoryProvider.get(), DoubleCheck.lazy(privateCalloutsDebugPresenterProvider), privateCalloutDebugEventsEnabledProvider.get(), primaryFragmentActivityBannerProvider.get(), chatWidgetVisibilityObserverProvider.get(), coreDateUtilProvider.get(), theatreAdsStateProvider.get(), privateCalloutsTrackerProvider.get(), userPreferencesServiceManagerProvider.get(), chatPropertiesProvider.get(), communityMomentsApiProvider.get(), confirmMomentClaimPresenterProvider.get(), DoubleCheck.lazy(toastUtilProvider));
  }

  /**
   * Takes the same sixteen providers in the same order as the constructor and just forwards them.
   * No resolution happens here.
   */
  public static PrivateCalloutsPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<PrivateCalloutsQueueManager> privateCalloutsQueueManagerProvider,
      Provider<PrivateCalloutsExperiment> privateCalloutsExperimentProvider,
      Provider<PrivateCalloutsViewFactory> viewDelegateFactoryProvider,
      Provider<PrivateCalloutsDebugPresenter> privateCalloutsDebugPresenterProvider,
      Provider<Boolean> privateCalloutDebugEventsEnabledProvider,
      Provider<PrimaryFragmentActivityBannerProvider> primaryFragmentActivityBannerProvider,
      Provider<IChatWidgetVisibilityObserver> chatWidgetVisibilityObserverProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PrivateCalloutsTracker> privateCalloutsTrackerProvider,
      Provider<UserPreferencesServiceManager> userPreferencesServiceManagerProvider,
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<CommunityMomentsApi> communityMomentsApiProvider,
      Provider<ConfirmMomentClaimPresenter> confirmMomentClaimPresenterProvider,
      Provider<ToastUtil> toastUtilProvider) {
    return new PrivateCalloutsPresenter_Factory(activityProvider, privateCalloutsQueueManagerProvider, privateCalloutsExperimentProvider, viewDelegateFactoryProvider, privateCalloutsDebugPresenterProvider, privateCalloutDebugEventsEnabledProvider, primaryFragmentActivityBannerProvider, chatWidgetVisibilityObserverProvider, coreDateUtilProvider, theatreAdsStateProvider, privateCalloutsTrackerProvider, userPreferencesServiceManagerProvider, chatPropertiesProvider, communityMomentsApiProvider, confirmMomentClaimPresenterProvider, toastUtilProvider);
  }

  /**
   * Accepts the debug presenter and ToastUtil as Lazy handles and the debug flag as a primitive,
   * matching the presenter constructor. Callers building the presenter by hand must supply the
   * Lazy wrappers themselves, for example by applying DoubleCheck.lazy to a provider.
   */
  public static PrivateCalloutsPresenter newInstance(FragmentActivity activity,
      PrivateCalloutsQueueManager privateCalloutsQueueManager,
      PrivateCalloutsExperiment privateCalloutsExperiment,
      PrivateCalloutsViewFactory viewDelegateFactory,
      Lazy<PrivateCalloutsDebugPresenter> privateCalloutsDebugPresenterLazy,
      boolean privateCalloutDebugEventsEnabled,
      PrimaryFragmentActivityBannerProvider primaryFragmentActivityBannerProvider,
      IChatWidgetVisibilityObserver chatWidgetVisibilityObserver, CoreDateUtil coreDateUtil,
      TheatreAdsStateProvider theatreAdsStateProvider, PrivateCalloutsTracker privateCalloutsTracker,
      UserPreferencesServiceManager userPreferencesServiceManager,
      IChatPropertiesProvider chatPropertiesProvider, CommunityMomentsApi communityMomentsApi,
      ConfirmMomentClaimPresenter confirmMomentClaimPresenter, Lazy<ToastUtil> toastUtilLazy) {
    // Arguments are forwarded unchanged and in the same order. Adding or reordering a presenter
    // constructor parameter therefore needs matching edits to the fields, the constructor, create,
    // get and this method.
    return new PrivateCalloutsPresenter(activity, privateCalloutsQueueManager, privateCalloutsExperiment, viewDelegateFactory, privateCalloutsDebugPresenterLazy, privateCalloutDebugEventsEnabled, primaryFragmentActivityBannerProvider, chatWidgetVisibilityObserver, coreDateUtil, theatreAdsStateProvider, privateCalloutsTracker, userPreferencesServiceManager, chatPropertiesProvider, communityMomentsApi, confirmMomentClaimPresenter, toastUtilLazy);
  }
}
