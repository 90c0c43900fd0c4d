/*
 * Builds LivePlayerOverlayVideoControlsViewModelProvider objects from a PlayerModeProvider and a
 * PlayerPresenterState data source. get() resolves both providers on each call and passes them to
 * newInstance, which calls the constructor, and create wraps a given pair of providers in a new
 * factory.
 */
package tv.twitch.android.shared.player.overlay.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.models.PlayerPresenterState;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class LivePlayerOverlayVideoControlsViewModelProvider_Factory implements Factory<LivePlayerOverlayVideoControlsViewModelProvider> {
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider;

  public LivePlayerOverlayVideoControlsViewModelProvider_Factory(
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider) {
    this.playerModeProvider = playerModeProvider;
    this.playerPresenterStateProvider = playerPresenterStateProvider;
  }

  @Override
  public LivePlayerOverlayVideoControlsViewModelProvider get() {
    // Resolves the providers in constructor order and returns a new instance on each call; the
    // same mode and state objects reach it only if the providers return them.
    return newInstance(playerModeProvider.get(), playerPresenterStateProvider.get());
  }

  public static LivePlayerOverlayVideoControlsViewModelProvider_Factory create(
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider) {
    return new LivePlayerOverlayVideoControlsViewModelProvider_Factory(playerModeProvider, playerPresenterStateProvider);
  }

  public static LivePlayerOverlayVideoControlsViewModelProvider newInstance(
      PlayerModeProvider playerModeProvider,
      DataProvider<PlayerPresenterState> playerPresenterStateProvider) {
    return new LivePlayerOverlayVideoControlsViewModelProvider(playerModeProvider, playerPresenterStateProvider);
  }
}
