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
    /**
     * Dependents ask for SceneManager, and BroadcastSceneManager is bound as its implementation.
     */
    @Provides
    fun provideSceneManager(broadcastSceneManager: BroadcastSceneManager): SceneManager = broadcastSceneManager

    @Provides
    @Named
    fun provideSceneOverlaySurfaceProvider(@Named repository: StateObserverRepository<Surface>): DataProvider<Surface> = repository

    @Provides
    @Named
    fun provideSceneOverlaySurfaceUpdater(@Named repository: StateObserverRepository<Surface>): DataUpdater<Surface> = repository

    @Provides
    @Named
    fun provideSceneOverlaySurfaceRepository(): StateObserverRepository<Surface> = StateObserverRepository()

    @Provides
    @Named
    fun provideSceneBackgroundSurfaceProvider(@Named repository: StateObserverRepository<Surface>): DataProvider<Surface> = repository

    @Provides
    @Named
    fun provideSceneBackgroundSurfaceUpdater(@Named repository: StateObserverRepository<Surface>): DataUpdater<Surface> = repository

    @Provides
    @Named
    fun provideSceneBackgroundSurfaceRepository(): StateObserverRepository<Surface> = StateObserverRepository()
}
