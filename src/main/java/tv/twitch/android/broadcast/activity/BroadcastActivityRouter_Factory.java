/*
 * Builds BroadcastActivityRouter instances for the dependency graph by holding one Provider per
 * constructor argument. Each get() call reads every provider once and passes the values, in a
 * fixed order, to newInstance, which calls the router constructor. The component uses create to
 * wire the providers. Callers that already hold the values can call newInstance directly. Nothing
 * is cached here, so whether a router or any of its arguments is shared depends only on how each
 * Provider is scoped.
 */
package tv.twitch.android.broadcast.activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper;
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IrlBroadcastRouter;

public final class BroadcastActivityRouter_Factory implements Factory<BroadcastActivityRouter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  /**
   * Yields a boxed Boolean that is auto-unboxed into newInstance's boolean parameter, so a null
   * from this provider would throw NullPointerException inside get().
   */
  private final Provider<Boolean> gameBroadcastingEnabledProvider;

  private final Provider<IrlBroadcastRouter> irlBroadcastRouterProvider;

  private final Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider;

  /**
   * Passed through unchanged with no null check, unlike the module factories that wrap their
   * results in checkNotNullFromProvides.
   */
  private final Provider<String> preSelectedGameIdProvider;

  public BroadcastActivityRouter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<Boolean> gameBroadcastingEnabledProvider,
      Provider<IrlBroadcastRouter> irlBroadcastRouterProvider,
      Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider,
      Provider<String> preSelectedGameIdProvider) {
    this.activityProvider = activityProvider;
    this.broadcastPermissionHelperProvider = broadcastPermissionHelperProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.gameBroadcastingEnabledProvider = gameBroadcastingEnabledProvider;
    this.irlBroadcastRouterProvider = irlBroadcastRouterProvider;
    this.mobileBroadcastingExperimentProvider = mobileBroadcastingExperimentProvider;
    this.preSelectedGameIdProvider = preSelectedGameIdProvider;
  }

  @Override
  public BroadcastActivityRouter get() {
    // Every provider is read on every call, so each unscoped dependency becomes a new object for
    // each router built.
    return newInstance(activityProvider.get(), broadcastPermissionHelperProvider.get(), fragmentRouterProvider.get(), gameBroadcastingEnabledProvider.get(), irlBroadcastRouterProvider.get(), mobileBroadcastingExperimentProvider.get(), preSelectedGameIdProvider.get());
  }

  public static BroadcastActivityRouter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastPermissionHelper> broadcastPermissionHelperProvider,
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<Boolean> gameBroadcastingEnabledProvider,
      Provider<IrlBroadcastRouter> irlBroadcastRouterProvider,
      Provider<MobileBroadcastingExperiment> mobileBroadcastingExperimentProvider,
      Provider<String> preSelectedGameIdProvider) {
    return new BroadcastActivityRouter_Factory(activityProvider, broadcastPermissionHelperProvider, fragmentRouterProvider, gameBroadcastingEnabledProvider, irlBroadcastRouterProvider, mobileBroadcastingExperimentProvider, preSelectedGameIdProvider);
  }

  /**
   * Plain constructor call with no graph lookups, giving the same result as get() once the
   * arguments are already resolved.
   */
  public static BroadcastActivityRouter newInstance(FragmentActivity activity,
      BroadcastPermissionHelper broadcastPermissionHelper, IFragmentRouter fragmentRouter,
      boolean gameBroadcastingEnabled, IrlBroadcastRouter irlBroadcastRouter,
      MobileBroadcastingExperiment mobileBroadcastingExperiment, String preSelectedGameId) {
    return new BroadcastActivityRouter(activity, broadcastPermissionHelper, fragmentRouter, gameBroadcastingEnabled, irlBroadcastRouter, mobileBroadcastingExperiment, preSelectedGameId);
  }
}
