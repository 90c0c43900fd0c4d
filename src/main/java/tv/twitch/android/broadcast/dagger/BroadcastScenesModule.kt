/*
 * Binds BroadcastSceneManager as SceneManager and sets up two named Surface holders, one for the
 * scene overlay and one for the background, each a scoped repository exposed through read and
 * write interfaces.
 */
package tv.twitch.android.broadcast.dagger

import android.view.Surface
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.broadcast.gamebroadcast.scene.BroadcastSceneManager
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneManager
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository

@Module
class BroadcastScenesModule {
    @Provides
    fun provideSceneManager(broadcastSceneManager: BroadcastSceneManager): SceneManager = broadcastSceneManager

    /**
     * The qualifier on both the method and its parameter keeps the overlay and background
     * repositories apart; without it the two Surface bindings would conflict.
     */
    @Provides
    @Named("SceneOverlaySurface")
    fun provideSceneOverlaySurfaceProvider(@Named("SceneOverlaySurface") repository: StateObserverRepository<Surface>): DataProvider<Surface> = repository

    @Provides
    @Named("SceneOverlaySurface")
    fun provideSceneOverlaySurfaceUpdater(@Named("SceneOverlaySurface") repository: StateObserverRepository<Surface>): DataUpdater<Surface> = repository

    /**
     * One scoped instance per component lets a surface published through the updater reach every
     * reader of the provider.
     */
    @GamecastingServiceScope
    @Provides
    @Named("SceneOverlaySurface")
    fun provideSceneOverlaySurfaceRepository(): StateObserverRepository<Surface> = StateObserverRepository()

    @Provides
    @Named("SceneBackgroundSurface")
    fun provideSceneBackgroundSurfaceProvider(@Named("SceneBackgroundSurface") repository: StateObserverRepository<Surface>): DataProvider<Surface> = repository

    @Provides
    @Named("SceneBackgroundSurface")
    fun provideSceneBackgroundSurfaceUpdater(@Named("SceneBackgroundSurface") repository: StateObserverRepository<Surface>): DataUpdater<Surface> = repository

    @GamecastingServiceScope
    @Provides
    @Named("SceneBackgroundSurface")
    fun provideSceneBackgroundSurfaceRepository(): StateObserverRepository<Surface> = StateObserverRepository()
}
