/*
 * Builds a BrowseRouterImpl for Dagger from three dependencies: a fragment router, an esports
 * router and a player router. The constructor only stores one Provider per dependency, and nothing
 * is resolved until get() runs. get() then takes one value from each provider and passes them to
 * newInstance, which calls the BrowseRouterImpl constructor. create is a static wrapper over the
 * constructor, and newInstance lets code that already holds the three routers skip providers.
 */
package tv.twitch.android.feature.browse.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.EsportsRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.player.routing.PlayerRouter;

public final class BrowseRouterImpl_Factory implements Factory<BrowseRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<EsportsRouter> esportsRouterProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  public BrowseRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<EsportsRouter> esportsRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.esportsRouterProvider = esportsRouterProvider;
    this.playerRouterProvider = playerRouterProvider;
  }

  @Override
  public BrowseRouterImpl get() {
    // Each call builds a new BrowseRouterImpl. Java evaluates the three get() calls left to right,
    // so the providers are asked in field order, and one that throws stops construction before any
    // object exists.
    return newInstance(fragmentRouterProvider.get(), esportsRouterProvider.get(), playerRouterProvider.get());
  }

  public static BrowseRouterImpl_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider, Provider<EsportsRouter> esportsRouterProvider,
      Provider<PlayerRouter> playerRouterProvider) {
    return new BrowseRouterImpl_Factory(fragmentRouterProvider, esportsRouterProvider, playerRouterProvider);
  }

  public static BrowseRouterImpl newInstance(IFragmentRouter fragmentRouter,
      EsportsRouter esportsRouter, PlayerRouter playerRouter) {
    return new BrowseRouterImpl(fragmentRouter, esportsRouter, playerRouter);
  }
}
