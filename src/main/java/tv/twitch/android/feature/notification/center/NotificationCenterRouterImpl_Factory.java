/*
 * Supplies NotificationCenterRouterImpl objects, each wrapping the IFragmentRouter that the stored
 * provider returns when get is called. newInstance is the one place that calls the router's
 * constructor.
 */
package tv.twitch.android.feature.notification.center;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class NotificationCenterRouterImpl_Factory implements Factory<NotificationCenterRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public NotificationCenterRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public NotificationCenterRouterImpl get() {
    // The fragment router is looked up per call, so two routers from this factory can hold
    // different fragment routers if the provider is unscoped.
    return newInstance(fragmentRouterProvider.get());
  }

  public static NotificationCenterRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new NotificationCenterRouterImpl_Factory(fragmentRouterProvider);
  }

  public static NotificationCenterRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new NotificationCenterRouterImpl(fragmentRouter);
  }
}
