/*
 * Supplies the GameBroadcastUpdater that the service module builds from the game broadcast
 * coordinator, through a method named for an event producer. Each get resolves the coordinator,
 * passes it to the module and checks the result for null. Events written through this updater
 * reach a consumer built by the sibling factory only when both get the same coordinator instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastCoordinator;
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater;

public final class GameBroadcastServiceModule_ProvideGameBroadcastEventProducerFactory implements Factory<GameBroadcastUpdater> {
    /**
     * Resolved lazily on every get, so the coordinator provider decides whether updaters share one
     * coordinator.
     */
    private final Provider<GameBroadcastCoordinator> coordinatorProvider;
    private final GameBroadcastServiceModule module;

    public GameBroadcastServiceModule_ProvideGameBroadcastEventProducerFactory(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public GameBroadcastUpdater get() {
        return provideGameBroadcastEventProducer(this.module, this.coordinatorProvider.get());
    }

    public static GameBroadcastServiceModule_ProvideGameBroadcastEventProducerFactory create(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        return new GameBroadcastServiceModule_ProvideGameBroadcastEventProducerFactory(module, coordinatorProvider);
    }

    public static GameBroadcastUpdater provideGameBroadcastEventProducer(GameBroadcastServiceModule module, GameBroadcastCoordinator coordinator) {
        // A null updater from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideGameBroadcastEventProducer(coordinator));
    }
}
