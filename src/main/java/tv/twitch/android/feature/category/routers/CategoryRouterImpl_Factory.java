/*
 * Builds CategoryRouterImpl instances for Dagger. The factory holds providers for a fragment
 * router and a games API. Each get call pulls a value from both and passes them to the constructor
 * through newInstance.
 */
package tv.twitch.android.feature.category.routers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.api.pub.GamesApi;

public final class CategoryRouterImpl_Factory implements Factory<CategoryRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<GamesApi> gamesApiProvider;

  public CategoryRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<GamesApi> gamesApiProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.gamesApiProvider = gamesApiProvider;
  }

  @Override
  public CategoryRouterImpl get() {
    // A new router is built on every call, and the providers are asked in order: fragment router
    // first, then games API.
    return newInstance(fragmentRouterProvider.get(), gamesApiProvider.get());
  }

  public static CategoryRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<GamesApi> gamesApiProvider) {
    return new CategoryRouterImpl_Factory(fragmentRouterProvider, gamesApiProvider);
  }

  public static CategoryRouterImpl newInstance(IFragmentRouter fragmentRouter, GamesApi gamesApi) {
    return new CategoryRouterImpl(fragmentRouter, gamesApi);
  }
}
