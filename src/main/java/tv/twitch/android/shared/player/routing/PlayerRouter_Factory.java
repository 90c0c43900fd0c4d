/*
 * Supplies PlayerRouter objects to the dependency graph by reading an IFragmentRouter from the
 * stored provider at the moment get runs. Every call to get builds a new PlayerRouter.
 */
package tv.twitch.android.shared.player.routing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class PlayerRouter_Factory implements Factory<PlayerRouter> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public PlayerRouter_Factory(Provider<IFragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public PlayerRouter get() {
    return newInstance(fragmentRouterProvider.get());
  }

  /**
   * Only stores the provider. The fragment router is not looked up until get is called.
   */
  public static PlayerRouter_Factory create(Provider<IFragmentRouter> fragmentRouterProvider) {
    return new PlayerRouter_Factory(fragmentRouterProvider);
  }

  public static PlayerRouter newInstance(IFragmentRouter fragmentRouter) {
    return new PlayerRouter(fragmentRouter);
  }
}
