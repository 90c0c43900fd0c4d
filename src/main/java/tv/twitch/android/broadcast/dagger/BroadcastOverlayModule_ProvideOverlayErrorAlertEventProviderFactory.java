/*
 * Exposes error-alert events as a DataProvider of BroadcastOverlayErrorAlert built on a
 * SharedEventDispatcher. get() resolves the dispatcher from its Provider and passes it to
 * BroadcastOverlayModule.provideOverlayErrorAlertEventProvider, and the static helper throws
 * NullPointerException on a null result. Its counterpart factory for DataUpdater takes the same
 * dispatcher type.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;

public final class BroadcastOverlayModule_ProvideOverlayErrorAlertEventProviderFactory implements Factory<DataProvider<BroadcastOverlayErrorAlert>> {
    /**
     * Resolved on each get(), just before the module method runs, so the dispatcher used is
     * whatever this Provider returns at request time.
     */
    private final Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider;
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideOverlayErrorAlertEventProviderFactory(BroadcastOverlayModule module, Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // javax.inject.Provider
    public DataProvider<BroadcastOverlayErrorAlert> get() {
        return provideOverlayErrorAlertEventProvider(this.module, this.dispatcherProvider.get());
    }

    public static BroadcastOverlayModule_ProvideOverlayErrorAlertEventProviderFactory create(BroadcastOverlayModule module, Provider<SharedEventDispatcher<BroadcastOverlayErrorAlert>> dispatcherProvider) {
        return new BroadcastOverlayModule_ProvideOverlayErrorAlertEventProviderFactory(module, dispatcherProvider);
    }

    /**
     * The dispatcher is handed to the module as given, and only the returned DataProvider is
     * checked for null.
     */
    public static DataProvider<BroadcastOverlayErrorAlert> provideOverlayErrorAlertEventProvider(BroadcastOverlayModule instance, SharedEventDispatcher<BroadcastOverlayErrorAlert> dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayErrorAlertEventProvider(dispatcher));
    }
}
