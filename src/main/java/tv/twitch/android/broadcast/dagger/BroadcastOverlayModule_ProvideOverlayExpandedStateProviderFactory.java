/*
 * Exposes overlay state as a DataProvider of BroadcastOverlayState backed by a
 * StateObserverRepository. get() resolves the repository from its Provider and hands it to
 * BroadcastOverlayModule.provideOverlayExpandedStateProvider, and the static helper throws
 * NullPointerException on a null result. The matching updater factory takes a repository of the
 * same type.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayState;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastOverlayModule_ProvideOverlayExpandedStateProviderFactory implements Factory<DataProvider<BroadcastOverlayState>> {
    private final BroadcastOverlayModule module;
    /**
     * Read in get() each time, so the repository is obtained when the DataProvider is requested,
     * not at construction.
     */
    private final Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider;

    public BroadcastOverlayModule_ProvideOverlayExpandedStateProviderFactory(BroadcastOverlayModule module, Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public DataProvider<BroadcastOverlayState> get() {
        return provideOverlayExpandedStateProvider(this.module, this.repositoryProvider.get());
    }

    public static BroadcastOverlayModule_ProvideOverlayExpandedStateProviderFactory create(BroadcastOverlayModule module, Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider) {
        return new BroadcastOverlayModule_ProvideOverlayExpandedStateProviderFactory(module, repositoryProvider);
    }

    /**
     * The repository goes to the module unchanged, and the module's result is returned after the
     * null check.
     */
    public static DataProvider<BroadcastOverlayState> provideOverlayExpandedStateProvider(BroadcastOverlayModule instance, StateObserverRepository<BroadcastOverlayState> repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayExpandedStateProvider(repository));
    }
}
