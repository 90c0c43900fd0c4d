/*
 * Supplies a SharedEventDispatcher of BroadcastOverlayErrorAlert from BroadcastOverlayModule. The
 * provider and updater factories for the same alert type each take a dispatcher of this type as
 * their input.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert;
import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class BroadcastOverlayModule_ProvideOverlayErrorAlertEventDispatcherFactory implements Factory<SharedEventDispatcher<BroadcastOverlayErrorAlert>> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideOverlayErrorAlertEventDispatcherFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here: each get() calls the module method, and a null result throws
     * NullPointerException.
     */
    @Override // javax.inject.Provider
    public SharedEventDispatcher<BroadcastOverlayErrorAlert> get() {
        return provideOverlayErrorAlertEventDispatcher(this.module);
    }

    public static BroadcastOverlayModule_ProvideOverlayErrorAlertEventDispatcherFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideOverlayErrorAlertEventDispatcherFactory(module);
    }

    /**
     * Static form for callers that already hold the module.
     */
    public static SharedEventDispatcher<BroadcastOverlayErrorAlert> provideOverlayErrorAlertEventDispatcher(BroadcastOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayErrorAlertEventDispatcher());
    }
}
