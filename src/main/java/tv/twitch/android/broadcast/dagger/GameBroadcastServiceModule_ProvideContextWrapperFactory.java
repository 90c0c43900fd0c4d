/*
 * Supplies a ContextWrapper derived from the game broadcast service through the service module.
 * Each get fetches the service from its provider and hands it to the module, whose result must not
 * be null. A service instance must therefore be obtainable from the provider before any
 * ContextWrapper can be injected.
 */
package tv.twitch.android.broadcast.dagger;

import android.content.ContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService;

public final class GameBroadcastServiceModule_ProvideContextWrapperFactory implements Factory<ContextWrapper> {
    private final GameBroadcastServiceModule module;
    /**
     * Resolved on each get call; this factory never stores the service itself.
     */
    private final Provider<GameBroadcastService> serviceProvider;

    public GameBroadcastServiceModule_ProvideContextWrapperFactory(GameBroadcastServiceModule module, Provider<GameBroadcastService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ContextWrapper get() {
        return provideContextWrapper(this.module, this.serviceProvider.get());
    }

    public static GameBroadcastServiceModule_ProvideContextWrapperFactory create(GameBroadcastServiceModule module, Provider<GameBroadcastService> serviceProvider) {
        return new GameBroadcastServiceModule_ProvideContextWrapperFactory(module, serviceProvider);
    }

    public static ContextWrapper provideContextWrapper(GameBroadcastServiceModule module, GameBroadcastService service) {
        // A null ContextWrapper from the module throws NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideContextWrapper(service));
    }
}
