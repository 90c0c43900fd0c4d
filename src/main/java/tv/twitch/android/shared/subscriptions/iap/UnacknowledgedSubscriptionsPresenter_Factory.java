/*
 * Supplies UnacknowledgedSubscriptionsPresenter instances by storing eleven Providers and turning
 * them into constructor arguments on demand. The flow is create, then get, then newInstance, which
 * calls the presenter constructor with the resolved values in the same order as its parameters.
 * Ten dependencies are resolved eagerly on each get. The user subscriptions manager is instead
 * handed over as a Lazy, so the presenter decides whether and when it is obtained. The activity
 * comes from the surrounding graph like every other dependency.
 */
package tv.twitch.android.shared.subscriptions.iap;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.api.SubscriptionProductPlatform;
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory;
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi;
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser;
import tv.twitch.android.shared.subscriptions.router.GooglePlayStoreRouter;

public final class UnacknowledgedSubscriptionsPresenter_Factory implements Factory<UnacknowledgedSubscriptionsPresenter> {
  /**
   * The activity comes through a Provider like the rest, so the presenter receives whichever
   * FragmentActivity the provider returns at the moment get runs.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<GooglePlaySubscriptionPurchaser> subscriptionPurchaserProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<RefreshPolicy> refreshPolicyProvider;

  /**
   * This is kept as a raw Provider rather than resolved in get, because get wraps it in a Lazy
   * instead of calling it directly.
   */
  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GooglePlayStoreRouter> googlePlayRouterProvider;

  private final Provider<SubscriptionOnHoldDialogTracker> onHoldDialogTrackerProvider;

  private final Provider<SubscriptionProductPlatform> subscriptionProductPlatformProvider;

  /**
   * Every argument is stored unchanged, and the factory does no work until get is called.
   */
  public UnacknowledgedSubscriptionsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<GooglePlaySubscriptionPurchaser> subscriptionPurchaserProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GooglePlayStoreRouter> googlePlayRouterProvider,
      Provider<SubscriptionOnHoldDialogTracker> onHoldDialogTrackerProvider,
      Provider<SubscriptionProductPlatform> subscriptionProductPlatformProvider) {
    this.activityProvider = activityProvider;
    this.subscriptionPurchaserProvider = subscriptionPurchaserProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.googlePlayRouterProvider = googlePlayRouterProvider;
    this.onHoldDialogTrackerProvider = onHoldDialogTrackerProvider;
    this.subscriptionProductPlatformProvider = subscriptionProductPlatformProvider;
  }

  @Override
  public UnacknowledgedSubscriptionsPresenter get() {
    // Each call wraps userSubscriptionsManagerProvider with DoubleCheck.lazy. That yields a Lazy
    // which calls the provider at most once, on the Lazy's first get, and returns the same value
    // afterwards, so the manager is obtained only if the presenter asks for it. The other ten
    // providers are called right here, in parameter order, before the presenter is constructed,
    // and an exception from any of them stops construction.
    return newInstance(activityProvider.get(), subscriptionPurchaserProvider.get(), subscriptionApiProvider.get(), dialogFactoryProvider.get(), twitchAccountManagerProvider.get(), refreshPolicyProvider.get(), DoubleCheck.lazy(userSubscriptionsManagerProvider), experimentHelperProvider.get(), googlePlayRouterProvider.get(), onHoldDialogTrackerProvider.get(), subscriptionProductPlatformProvider.get());
  }

  public static UnacknowledgedSubscriptionsPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<GooglePlaySubscriptionPurchaser> subscriptionPurchaserProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<RefreshPolicy> refreshPolicyProvider,
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GooglePlayStoreRouter> googlePlayRouterProvider,
      Provider<SubscriptionOnHoldDialogTracker> onHoldDialogTrackerProvider,
      Provider<SubscriptionProductPlatform> subscriptionProductPlatformProvider) {
    return new UnacknowledgedSubscriptionsPresenter_Factory(activityProvider, subscriptionPurchaserProvider, subscriptionApiProvider, dialogFactoryProvider, twitchAccountManagerProvider, refreshPolicyProvider, userSubscriptionsManagerProvider, experimentHelperProvider, googlePlayRouterProvider, onHoldDialogTrackerProvider, subscriptionProductPlatformProvider);
  }

  /**
   * This takes the manager already wrapped as a Lazy. A caller outside the graph must therefore
   * supply a Lazy, such as one returning a prepared object, rather than a plain
   * UserSubscriptionsManager.
   */
  public static UnacknowledgedSubscriptionsPresenter newInstance(FragmentActivity activity,
      GooglePlaySubscriptionPurchaser subscriptionPurchaser, SubscriptionApi subscriptionApi,
      SubscriptionAlertDialogFactory dialogFactory, TwitchAccountManager twitchAccountManager,
      RefreshPolicy refreshPolicy, Lazy<UserSubscriptionsManager> userSubscriptionsManager,
      ExperimentHelper experimentHelper, GooglePlayStoreRouter googlePlayRouter,
      SubscriptionOnHoldDialogTracker onHoldDialogTracker,
      SubscriptionProductPlatform subscriptionProductPlatform) {
    return new UnacknowledgedSubscriptionsPresenter(activity, subscriptionPurchaser, subscriptionApi, dialogFactory, twitchAccountManager, refreshPolicy, userSubscriptionsManager, experimentHelper, googlePlayRouter, onHoldDialogTracker, subscriptionProductPlatform);
  }
}
