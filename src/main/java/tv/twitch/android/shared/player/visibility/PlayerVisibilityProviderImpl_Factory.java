/*
 * Supplies PlayerVisibilityProviderImpl objects by reading a PlayerRouter from the stored provider
 * each time get runs. That router is the only dependency passed to the constructor.
 */
package tv.twitch.android.shared.player.visibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.routing.PlayerRouter;

public final class PlayerVisibilityProviderImpl_Factory implements Factory<PlayerVisibilityProviderImpl> {
  private final Provider<PlayerRouter> playerRouterProvider;

  public PlayerVisibilityProviderImpl_Factory(Provider<PlayerRouter> playerRouterProvider) {
    this.playerRouterProvider = playerRouterProvider;
  }

  @Override
  public PlayerVisibilityProviderImpl get() {
    // Builds a new implementation on every call. Whether the PlayerRouter is shared depends on
    // what the provider returns.
    return newInstance(playerRouterProvider.get());
  }

  public static PlayerVisibilityProviderImpl_Factory create(
      Provider<PlayerRouter> playerRouterProvider) {
    return new PlayerVisibilityProviderImpl_Factory(playerRouterProvider);
  }

  /**
   * Builds the implementation directly from a PlayerRouter the caller already holds, bypassing the
   * provider.
   */
  public static PlayerVisibilityProviderImpl newInstance(PlayerRouter playerRouter) {
    return new PlayerVisibilityProviderImpl(playerRouter);
  }
}
