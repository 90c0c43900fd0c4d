/*
 * Supplies an OnGameBroadcastExitedListener that the module builds from a GameBroadcastService.
 * Each get() resolves the service from its provider and passes it to the module's
 * provideOnGameBroadcastExitedListener. The listener is therefore tied to whatever service
 * instance the provider returns at that moment. Whether that is one shared instance depends on how
 * the service binding is scoped, which this factory does not handle.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService;
import tv.twitch.android.broadcast.gamebroadcast.OnGameBroadcastExitedListener;

public final class GameBroadcastServiceModule_ProvideOnGameBroadcastExitedListenerFactory implements Factory<OnGameBroadcastExitedListener> {
  private final GameBroadcastServiceModule module;

  private final Provider<GameBroadcastService> serviceProvider;

  public GameBroadcastServiceModule_ProvideOnGameBroadcastExitedListenerFactory(
      GameBroadcastServiceModule module,
      Provider<GameBroadcastService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OnGameBroadcastExitedListener get() {
    return provideOnGameBroadcastExitedListener(module, serviceProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideOnGameBroadcastExitedListenerFactory create(
      GameBroadcastServiceModule module,
      Provider<GameBroadcastService> serviceProvider) {
    return new GameBroadcastServiceModule_ProvideOnGameBroadcastExitedListenerFactory(module, serviceProvider);
  }

  public static OnGameBroadcastExitedListener provideOnGameBroadcastExitedListener(
      GameBroadcastServiceModule module, GameBroadcastService service) {
    // The null check turns a missing listener into a NullPointerException at injection time, not
    // at the moment of exit.
    return Preconditions.checkNotNullFromProvides(module.provideOnGameBroadcastExitedListener(service));
  }
}
