/*
 * Dagger Factory that builds a BillingRouterImpl from an IFragmentRouter provider. create only
 * wraps the provider and does not read it. Each get() reads the provider and builds a fresh router
 * through newInstance, which callers can also use directly with an IFragmentRouter they already
 * hold.
 */
package tv.twitch.android.shared.billing.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class BillingRouterImpl_Factory implements Factory<BillingRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public BillingRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public BillingRouterImpl get() {
    return newInstance(fragmentRouterProvider.get());
  }

  public static BillingRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new BillingRouterImpl_Factory(fragmentRouterProvider);
  }

  public static BillingRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new BillingRouterImpl(fragmentRouter);
  }
}
