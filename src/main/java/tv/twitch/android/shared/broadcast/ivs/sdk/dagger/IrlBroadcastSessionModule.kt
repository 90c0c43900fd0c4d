/*
 * Supplies Dagger bindings for an IRL broadcast session. The two surface updaters are filled with
 * empty updaters. The preview creation status comes from one repository per fragment scope, which
 * is handed out both for reading and for writing.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger

import android.view.Surface
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus

@Module
class IrlBroadcastSessionModule {

    /**
     * This binding is unscoped, so each injection gets a new EmptyDataUpdater.
     */
    @Provides
    @Named("SceneOverlaySurface")
    fun provideSceneOverlaySurfaceUpdater(): DataUpdater<Surface> {
        return EmptyDataUpdater()
    }

    @Provides
    @Named("SceneBackgroundSurface")
    fun provideSceneBackgroundSurfaceUpdater(): DataUpdater<Surface> {
        return EmptyDataUpdater()
    }

    /**
     * Fragment scope means one repository per fragment component. Because of that, the provider
     * and updater bindings below both point to that same instance.
     */
    @Provides
    @FragmentScope
    fun providePreviewCreationStatusRepository(): StateObserverRepository<PreviewCreationStatus> {
        return StateObserverRepository()
    }

    @Provides
    fun providePreviewCreationStatusProvider(
        repository: StateObserverRepository<PreviewCreationStatus>
    ): DataProvider<PreviewCreationStatus> {
        // Anything pushed through the updater binding is seen by whoever observes this provider,
        // because both are the same repository.
        return repository
    }

    @Provides
    fun providePreviewCreationStatusUpdater(
        repository: StateObserverRepository<PreviewCreationStatus>
    ): DataUpdater<PreviewCreationStatus> {
        return repository
    }
}
