/*
 * Exposes error-alert events as a DataUpdater of BroadcastOverlayErrorAlert built on a
 * SharedEventDispatcher. get() resolves the dispatcher from its Provider and passes it to
 * BroadcastOverlayModule.provideOverlayErrorAlertEventUpdater, and the static helper throws
 * NullPointerException on a null result. It mirrors the DataProvider factory, which takes the same
 * dispatcher type.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class BroadcastOverlayModule_ProvideOverlayErrorAlertEventUpdaterFactory implements Factory<DataUpdater<BroadcastOverlayErrorAlert>> {
    /**
     * Fetched inside get(), not in the constructor, so building this factory does not obtain a
     * dispatcher.
     */
    private final Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider;
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideOverlayErrorAlertEventUpdaterFactory(BroadcastOverlayModule module, Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public DataUpdater<BroadcastOverlayErrorAlert> get() {
        return provideOverlayErrorAlertEventUpdater(this.module, this.dispatcherProvider.get());
    }

    public static BroadcastOverlayModule_ProvideOverlayErrorAlertEventUpdaterFactory create(BroadcastOverlayModule module, Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider) {
        return new BroadcastOverlayModule_ProvideOverlayErrorAlertEventUpdaterFactory(module, dispatcherProvider);
    }

    /**
     * Passes the dispatcher through unchanged and null-checks only the returned updater.
     */
    public static DataUpdater<BroadcastOverlayErrorAlert> provideOverlayErrorAlertEventUpdater(BroadcastOverlayModule instance, SharedEventDispatcher<BroadcastOverlayErrorAlert> dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayErrorAlertEventUpdater(dispatcher));
    }
}
