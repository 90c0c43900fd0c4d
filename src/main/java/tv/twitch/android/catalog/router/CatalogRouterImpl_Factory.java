/*
 * Creates a new CatalogRouterImpl on every get() by resolving the fragment router provider and
 * passing the result to newInstance, which calls the constructor. create is the static counterpart
 * of the constructor and takes the same provider.
 */
package tv.twitch.android.catalog.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class CatalogRouterImpl_Factory implements Factory<CatalogRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public CatalogRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public CatalogRouterImpl get() {
    return newInstance(fragmentRouterProvider.get());
  }

  public static CatalogRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new CatalogRouterImpl_Factory(fragmentRouterProvider);
  }

  public static CatalogRouterImpl newInstance(IFragmentRouter fragmentRouter) {
    return new CatalogRouterImpl(fragmentRouter);
  }
}
