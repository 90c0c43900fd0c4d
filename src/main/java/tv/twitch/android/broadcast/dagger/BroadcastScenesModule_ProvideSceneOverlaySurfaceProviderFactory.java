/*
 * Builds the data provider that reads the scene overlay surface from a state observer repository.
 * The factory stores the module and a repository provider. Each get resolves the repository and
 * passes it to the module, so the returned provider reads whatever surface state that repository
 * instance holds.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneOverlaySurfaceProviderFactory implements Factory<DataProvider<Surface>> {
    private final BroadcastScenesModule module;
    /**
     * Resolved lazily on every get rather than once at construction.
     */
    private final Provider<StateObserverRepository<Surface>> repositoryProvider;

    public BroadcastScenesModule_ProvideSceneOverlaySurfaceProviderFactory(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataProvider<Surface> get() {
        // The repository must be fetched first, since the module builds the data provider around
        // it.
        return provideSceneOverlaySurfaceProvider(this.module, this.repositoryProvider.get());
    }

    public static BroadcastScenesModule_ProvideSceneOverlaySurfaceProviderFactory create(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        return new BroadcastScenesModule_ProvideSceneOverlaySurfaceProviderFactory(module, repositoryProvider);
    }

    public static DataProvider<Surface> provideSceneOverlaySurfaceProvider(BroadcastScenesModule module, StateObserverRepository<Surface> repository) {
        // A null result from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideSceneOverlaySurfaceProvider(repository));
    }
}
