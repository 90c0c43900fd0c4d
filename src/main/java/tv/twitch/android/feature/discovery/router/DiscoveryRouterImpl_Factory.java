/*
 * Builds DiscoveryRouterImpl objects for Dagger by holding three Providers and, on each get()
 * call, asking every one of them for a value and passing the three results, in constructor order,
 * to newInstance. The static create method wraps ready providers in a new factory, while
 * newInstance builds the router straight from values already in hand.
 */
package tv.twitch.android.feature.discovery.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.shared.player.routing.PlayerRouter;

public final class DiscoveryRouterImpl_Factory implements Factory<DiscoveryRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<IntentRouter> intentRouterProvider;

  private final Provider<PlayerRouter> playerRouterProvider;

  public DiscoveryRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IntentRouter> intentRouterProvider, Provider<PlayerRouter> playerRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.intentRouterProvider = intentRouterProvider;
    this.playerRouterProvider = playerRouterProvider;
  }

  @Override
  public DiscoveryRouterImpl get() {
    // Each provider is queried on every call, so whether two routers share a collaborator depends
    // on how that Provider is scoped, not on this factory.
    return newInstance(fragmentRouterProvider.get(), intentRouterProvider.get(), playerRouterProvider.get());
  }

  public static DiscoveryRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<IntentRouter> intentRouterProvider, Provider<PlayerRouter> playerRouterProvider) {
    return new DiscoveryRouterImpl_Factory(fragmentRouterProvider, intentRouterProvider, playerRouterProvider);
  }

  public static DiscoveryRouterImpl newInstance(IFragmentRouter fragmentRouter,
      IntentRouter intentRouter, PlayerRouter playerRouter) {
    return new DiscoveryRouterImpl(fragmentRouter, intentRouter, playerRouter);
  }
}
