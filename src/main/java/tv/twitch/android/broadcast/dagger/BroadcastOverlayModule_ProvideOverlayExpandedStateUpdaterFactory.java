/*
 * Exposes overlay state as a DataUpdater of BroadcastOverlayState backed by a
 * StateObserverRepository. get() resolves the repository from its Provider and hands it to
 * BroadcastOverlayModule.provideOverlayExpandedStateUpdater, and the static helper throws
 * NullPointerException on a null result. It mirrors the DataProvider factory, which takes a
 * repository of the same type.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayState;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastOverlayModule_ProvideOverlayExpandedStateUpdaterFactory implements Factory<DataUpdater<BroadcastOverlayState>> {
    private final BroadcastOverlayModule module;
    /**
     * Queried only when get() runs, so creating the factory does not yet obtain a repository.
     */
    private final Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider;

    public BroadcastOverlayModule_ProvideOverlayExpandedStateUpdaterFactory(BroadcastOverlayModule module, Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public DataUpdater<BroadcastOverlayState> get() {
        return provideOverlayExpandedStateUpdater(this.module, this.repositoryProvider.get());
    }

    public static BroadcastOverlayModule_ProvideOverlayExpandedStateUpdaterFactory create(BroadcastOverlayModule module, Provider<StateObserverRepository<BroadcastOverlayState>> repositoryProvider) {
        return new BroadcastOverlayModule_ProvideOverlayExpandedStateUpdaterFactory(module, repositoryProvider);
    }

    /**
     * The repository reaches the module unchanged. Only the returned updater is null-checked, and
     * nothing is cached between calls.
     */
    public static DataUpdater<BroadcastOverlayState> provideOverlayExpandedStateUpdater(BroadcastOverlayModule instance, StateObserverRepository<BroadcastOverlayState> repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideOverlayExpandedStateUpdater(repository));
    }
}
