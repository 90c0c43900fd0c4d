/*
 * Supplies a GameBroadcastStateConsumer to the dependency graph. Each get() resolves a
 * GameBroadcastCoordinator from its provider and hands it to the module's
 * provideGameBroadcastStateConsumer method. The static create method builds the factory. The
 * static provide method holds the module call and its null check, so code without a factory
 * instance gets the same result and the same check.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastCoordinator;
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer;

public final class GameBroadcastServiceModule_ProvideGameBroadcastStateConsumerFactory implements Factory<GameBroadcastStateConsumer> {
  private final GameBroadcastServiceModule module;

  private final Provider<GameBroadcastCoordinator> coordinatorProvider;

  public GameBroadcastServiceModule_ProvideGameBroadcastStateConsumerFactory(
      GameBroadcastServiceModule module,
      Provider<GameBroadcastCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GameBroadcastStateConsumer get() {
    // The coordinator is fetched again on each call, so the consumer is built around whatever
    // instance the provider returns at that moment.
    return provideGameBroadcastStateConsumer(module, coordinatorProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideGameBroadcastStateConsumerFactory create(
      GameBroadcastServiceModule module,
      Provider<GameBroadcastCoordinator> coordinatorProvider) {
    return new GameBroadcastServiceModule_ProvideGameBroadcastStateConsumerFactory(module, coordinatorProvider);
  }

  public static GameBroadcastStateConsumer provideGameBroadcastStateConsumer(
      GameBroadcastServiceModule module, GameBroadcastCoordinator coordinator) {
    // A null from the module makes Dagger's check throw here, at resolution time, rather than
    // later where the consumer is used.
    return Preconditions.checkNotNullFromProvides(module.provideGameBroadcastStateConsumer(coordinator));
  }
}
