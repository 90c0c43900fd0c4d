/*
 * Creates the state observer repository that holds the scene background surface. The module method
 * takes no inputs, and each get call invokes it again. The provider and updater factories in this
 * package receive a repository from their own providers; they see the same surface state only if
 * those providers supply one instance.
 */
package tv.twitch.android.broadcast.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;

public final class BroadcastScenesModule_ProvideSceneBackgroundSurfaceRepositoryFactory implements Factory<StateObserverRepository<Surface>> {
    private final BroadcastScenesModule module;

    public BroadcastScenesModule_ProvideSceneBackgroundSurfaceRepositoryFactory(BroadcastScenesModule module) {
        this.module = module;
    }

    @Override
    public StateObserverRepository<Surface> get() {
        return provideSceneBackgroundSurfaceRepository(this.module);
    }

    public static BroadcastScenesModule_ProvideSceneBackgroundSurfaceRepositoryFactory create(BroadcastScenesModule module) {
        return new BroadcastScenesModule_ProvideSceneBackgroundSurfaceRepositoryFactory(module);
    }

    public static StateObserverRepository<Surface> provideSceneBackgroundSurfaceRepository(BroadcastScenesModule module) {
        // NullPointerException is thrown if the module returns no repository.
        return Preconditions.checkNotNullFromProvides(module.provideSceneBackgroundSurfaceRepository());
    }
}
