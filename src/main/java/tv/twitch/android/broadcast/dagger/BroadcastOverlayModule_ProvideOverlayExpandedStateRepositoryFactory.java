/*
 * Supplies a StateObserverRepository of BroadcastOverlayState, the type the overlay state provider
 * and updater factories take as input. get() calls
 * BroadcastOverlayModule.provideOverlayExpandedStateRepository through a static helper that throws
 * NullPointerException on null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayState;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastOverlayModule_ProvideOverlayExpandedStateRepositoryFactory implements Factory<StateObserverRepository<BroadcastOverlayState>> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideOverlayExpandedStateRepositoryFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    /**
     * No instance is kept here, so each get() calls the module again.
     */
    @Override // javax.inject.Provider
    public StateObserverRepository<BroadcastOverlayState> get() {
        return provideOverlayExpandedStateRepository(this.module);
    }

    public static BroadcastOverlayModule_ProvideOverlayExpandedStateRepositoryFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideOverlayExpandedStateRepositoryFactory(module);
    }

    /**
     * Static form usable with any module instance without creating a factory.
     */
    public static StateObserverRepository<BroadcastOverlayState> provideOverlayExpandedStateRepository(BroadcastOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayExpandedStateRepository());
    }
}
