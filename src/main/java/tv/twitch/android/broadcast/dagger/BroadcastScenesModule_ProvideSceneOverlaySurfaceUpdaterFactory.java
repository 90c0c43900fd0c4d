/*
 * Produces the DataUpdater that writes the scene overlay surface into a state observer repository.
 * The factory holds the module and a repository provider. Each get resolves the repository and
 * passes it to the module, so an updater and the overlay data provider interact only when they
 * receive the same repository.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneOverlaySurfaceUpdaterFactory implements Factory<DataUpdater<Surface>> {
    private final BroadcastScenesModule module;
    /**
     * Called on every get, so whether two updaters target the same repository depends on this
     * provider.
     */
    private final Provider<StateObserverRepository<Surface>> repositoryProvider;

    public BroadcastScenesModule_ProvideSceneOverlaySurfaceUpdaterFactory(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataUpdater<Surface> get() {
        return provideSceneOverlaySurfaceUpdater(this.module, this.repositoryProvider.get());
    }

    public static BroadcastScenesModule_ProvideSceneOverlaySurfaceUpdaterFactory create(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        return new BroadcastScenesModule_ProvideSceneOverlaySurfaceUpdaterFactory(module, repositoryProvider);
    }

    public static DataUpdater<Surface> provideSceneOverlaySurfaceUpdater(BroadcastScenesModule module, StateObserverRepository<Surface> repository) {
        // A null updater from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSceneOverlaySurfaceUpdater(repository));
    }
}
