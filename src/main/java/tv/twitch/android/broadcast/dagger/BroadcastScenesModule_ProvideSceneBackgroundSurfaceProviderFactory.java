/*
 * Builds the data provider for the scene background surface from a state observer repository. The
 * factory keeps the module and a provider for the repository. Each get first resolves the
 * repository through that provider and then hands it to the module. Whether several readers share
 * one repository therefore depends on what that provider returns.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneBackgroundSurfaceProviderFactory implements Factory<DataProvider<Surface>> {
    private final BroadcastScenesModule module;
    /**
     * Not resolved in the constructor; it is queried on each get, so the repository is fetched
     * only when a surface provider is requested.
     */
    private final Provider<StateObserverRepository<Surface>> repositoryProvider;

    public BroadcastScenesModule_ProvideSceneBackgroundSurfaceProviderFactory(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DataProvider<Surface> get() {
        // The repository is obtained before the module call because the module method needs it as
        // its argument.
        return provideSceneBackgroundSurfaceProvider(this.module, this.repositoryProvider.get());
    }

    public static BroadcastScenesModule_ProvideSceneBackgroundSurfaceProviderFactory create(BroadcastScenesModule module, Provider<StateObserverRepository<Surface>> repositoryProvider) {
        return new BroadcastScenesModule_ProvideSceneBackgroundSurfaceProviderFactory(module, repositoryProvider);
    }

    public static DataProvider<Surface> provideSceneBackgroundSurfaceProvider(BroadcastScenesModule module, StateObserverRepository<Surface> repository) {
        // A null data provider from the module causes NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSceneBackgroundSurfaceProvider(repository));
    }
}
