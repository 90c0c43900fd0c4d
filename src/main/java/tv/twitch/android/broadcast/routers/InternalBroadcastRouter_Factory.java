/*
 * Builds InternalBroadcastRouter objects for Dagger's Factory interface, holding one Provider for
 * each router constructor argument. Each call to get() asks every provider for a value and hands
 * the values to newInstance, which calls the router constructor directly, so each call returns a
 * new router. create wraps a set of providers in a new factory. newInstance lets a caller that
 * already holds the values skip the providers entirely. The factory keeps no state besides its
 * providers, so whether two routers share dependencies depends only on what those providers
 * return.
 */
package tv.twitch.android.broadcast.routers;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper;
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IrlBroadcastRouter;
import tv.twitch.android.routing.routers.TwoFactorAuthRouter;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

public final class InternalBroadcastRouter_Factory implements Factory<InternalBroadcastRouter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<IrlBroadcastRouter> irlBroadcastRouterProvider;

  private final Provider<TwoFactorAuthRouter> twoFactorAuthRouterProvider;

  private final Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider;

  private final Provider<BroadcastingSharedPreferences> sharedPrefsProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider;

  /**
   * The Provider yields a boxed Boolean but newInstance takes a primitive boolean, so get()
   * unboxes it; a provider that returned null would throw NullPointerException at that point.
   */
  private final Provider<Boolean> gameBroadcastingEnabledProvider;

  /**
   * The providers are only stored here and none is called, so nothing is resolved until get()
   * runs.
   */
  public InternalBroadcastRouter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IrlBroadcastRouter> irlBroadcastRouterProvider,
      Provider<TwoFactorAuthRouter> twoFactorAuthRouterProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider,
      Provider<BroadcastingSharedPreferences> sharedPrefsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider,
      Provider<Boolean> gameBroadcastingEnabledProvider) {
    this.activityProvider = activityProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.irlBroadcastRouterProvider = irlBroadcastRouterProvider;
    this.twoFactorAuthRouterProvider = twoFactorAuthRouterProvider;
    this.broadcastPermissionHelperProvider = broadcastPermissionHelperProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.broadcastingExperimentProvider = broadcastingExperimentProvider;
    this.gameBroadcastingEnabledProvider = gameBroadcastingEnabledProvider;
  }

  @Override
  public InternalBroadcastRouter get() {
    // The providers are queried left to right in constructor argument order, each exactly once per
    // call, so a provider that creates values gives every router built here its own fresh
    // instance.
    return newInstance(activityProvider.get(), fragmentRouterProvider.get(), irlBroadcastRouterProvider.get(), twoFactorAuthRouterProvider.get(), broadcastPermissionHelperProvider.get(), sharedPrefsProvider.get(), packageManagerProvider.get(), broadcastingExperimentProvider.get(), gameBroadcastingEnabledProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same nine providers in the same order.
   */
  public static InternalBroadcastRouter_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IrlBroadcastRouter> irlBroadcastRouterProvider,
      Provider<TwoFactorAuthRouter> twoFactorAuthRouterProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider,
      Provider<BroadcastingSharedPreferences> sharedPrefsProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<MobileBroadcastingExperiment> broadcastingExperimentProvider,
      Provider<Boolean> gameBroadcastingEnabledProvider) {
    return new InternalBroadcastRouter_Factory(activityProvider, fragmentRouterProvider, irlBroadcastRouterProvider, twoFactorAuthRouterProvider, broadcastPermissionHelperProvider, sharedPrefsProvider, packageManagerProvider, broadcastingExperimentProvider, gameBroadcastingEnabledProvider);
  }

  /**
   * Builds the router from already resolved values with no provider lookup, and is the single
   * place where get() reaches the router constructor.
   */
  public static InternalBroadcastRouter newInstance(FragmentActivity activity,
      IFragmentRouter fragmentRouter, IrlBroadcastRouter irlBroadcastRouter,
      TwoFactorAuthRouter twoFactorAuthRouter,
      BroadcastPermissionHelper broadcastPermissionHelper,
      BroadcastingSharedPreferences sharedPrefs, PackageManager packageManager,
      MobileBroadcastingExperiment broadcastingExperiment, boolean gameBroadcastingEnabled) {
    return new InternalBroadcastRouter(activity, fragmentRouter, irlBroadcastRouter, twoFactorAuthRouter, broadcastPermissionHelper, sharedPrefs, packageManager, broadcastingExperiment, gameBroadcastingEnabled);
  }
}
