/*
 * Exposes the game broadcast coordinator as a GameBroadcastEventConsumer via the service module.
 * Each get resolves the coordinator through its provider and passes it to the module, and the
 * result is checked for null. The producer factory in this package takes a coordinator provider of
 * the same type; consumer and updater reach one coordinator only if that provider returns the same
 * instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastCoordinator;
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer;

public final class GameBroadcastServiceModule_ProvideGameBroadcastEventConsumerFactory implements Factory<GameBroadcastEventConsumer> {
    /**
     * Asked for a coordinator on every get call rather than once at construction.
     */
    private final Provider<GameBroadcastCoordinator> coordinatorProvider;
    private final GameBroadcastServiceModule module;

    public GameBroadcastServiceModule_ProvideGameBroadcastEventConsumerFactory(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        this.module = module;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public GameBroadcastEventConsumer get() {
        return provideGameBroadcastEventConsumer(this.module, this.coordinatorProvider.get());
    }

    public static GameBroadcastServiceModule_ProvideGameBroadcastEventConsumerFactory create(GameBroadcastServiceModule module, Provider<GameBroadcastCoordinator> coordinatorProvider) {
        return new GameBroadcastServiceModule_ProvideGameBroadcastEventConsumerFactory(module, coordinatorProvider);
    }

    public static GameBroadcastEventConsumer provideGameBroadcastEventConsumer(GameBroadcastServiceModule module, GameBroadcastCoordinator coordinator) {
        // NullPointerException is thrown if the module returns null for the consumer.
        return Preconditions.checkNotNullFromProvides(module.provideGameBroadcastEventConsumer(coordinator));
    }
}
