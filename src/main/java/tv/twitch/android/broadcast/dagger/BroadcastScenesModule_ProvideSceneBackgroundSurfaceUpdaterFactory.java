/*
 * Produces the writing side for the scene background surface. A state observer repository of the
 * same type that the background provider factory reads from is passed to the module, which returns
 * a DataUpdater. get resolves the repository first and only then calls the module, so a repository
 * must be obtainable before any updater can exist.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneBackgroundSurfaceUpdaterFactory implements Factory<DataUpdater<Surface>> {
    private final BroadcastScenesModule module;
    /**
     * Called on every get, so two updaters share state only if this provider hands back the same
     * repository each time.
     */
    private final Provider<StateObserverRepository<Surface>> repositoryProvider;

    public BroadcastScenesModule_ProvideSceneBackgroundSurfaceUpdaterFactory(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataUpdater<Surface> get() {
        return provideSceneBackgroundSurfaceUpdater(this.module, this.repositoryProvider.get());
    }

    public static BroadcastScenesModule_ProvideSceneBackgroundSurfaceUpdaterFactory create(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        return new BroadcastScenesModule_ProvideSceneBackgroundSurfaceUpdaterFactory(module, repositoryProvider);
    }

    public static DataUpdater<Surface> provideSceneBackgroundSurfaceUpdater(BroadcastScenesModule module, StateObserverRepository<Surface> repository) {
        // The module's updater is checked here, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSceneBackgroundSurfaceUpdater(repository));
    }
}
