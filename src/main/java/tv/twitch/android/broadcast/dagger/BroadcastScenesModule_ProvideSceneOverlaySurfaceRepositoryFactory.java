/*
 * Creates the state observer repository for the scene overlay surface. The module method takes no
 * arguments, and each get call asks the module again. The overlay provider and updater factories
 * only share surface state if they are given one repository instance.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneOverlaySurfaceRepositoryFactory implements Factory<StateObserverRepository<Surface>> {
    private final BroadcastScenesModule module;

    public BroadcastScenesModule_ProvideSceneOverlaySurfaceRepositoryFactory(BroadcastScenesModule module) {
        this.module = module;
    }

    @Override
    public StateObserverRepository<Surface> get() {
        return provideSceneOverlaySurfaceRepository(this.module);
    }

    public static BroadcastScenesModule_ProvideSceneOverlaySurfaceRepositoryFactory create(BroadcastScenesModule module) {
        return new BroadcastScenesModule_ProvideSceneOverlaySurfaceRepositoryFactory(module);
    }

    public static StateObserverRepository<Surface> provideSceneOverlaySurfaceRepository(BroadcastScenesModule module) {
        // NullPointerException is thrown when the module returns no repository.
        return Preconditions.checkNotNullFromProvides(module.provideSceneOverlaySurfaceRepository());
    }
}
