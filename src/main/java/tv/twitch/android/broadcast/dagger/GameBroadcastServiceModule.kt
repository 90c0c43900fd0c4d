/*
 * Supplies the objects injected into the game broadcast service: system services, a dark-themed
 * context built on the service, and single coordinator or repository objects exposed under several
 * interfaces. GameBroadcastCoordinator is returned as updater, event consumer, state consumer and
 * a named presenter, so code that writes through one interface and code that reads through another
 * reach the same object. ScreenCaptureParamsCoordinator and the three StateObserverRepository
 * bindings are shared in the same way. Bindings marked GamecastingServiceScope are built once per
 * service component. The unscoped ones only hand back an argument they receive.
 */
package tv.twitch.android.broadcast.dagger

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService
import tv.twitch.android.broadcast.gamebroadcast.OnGameBroadcastExitedListener
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.IvsGameBroadcasting
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SdkGameBroadcasting
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastCoordinator
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsCoordinator
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsUpdater
import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus

@Module
@Suppress("TooManyFunctions")
class GameBroadcastServiceModule {
    @GamecastingServiceScope
    @Provides
    fun provideWindowManager(context: Context): WindowManager {
        // The cast is unchecked: if getSystemService returns null, this line throws instead of
        // returning null.
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    @GamecastingServiceScope
    @Provides
    fun provideMediaProjectionManager(context: Context): MediaProjectionManager {
        // ContextCompat looks the service up by class. A null result becomes an
        // IllegalStateException, so the graph fails when it is built instead of handing out null.
        return ContextCompat.getSystemService(
            context,
            MediaProjectionManager::class.java
        ) ?: throw IllegalStateException("Can't obtain MediaProjectionManager")
    }

    @GamecastingServiceScope
    @Provides
    fun provideGameBroadcastEventProducer(coordinator: GameBroadcastCoordinator): GameBroadcastUpdater {
        // The coordinator itself is returned, so events pushed through GameBroadcastUpdater reach
        // whoever holds the consumer interfaces below.
        return coordinator
    }

    @GamecastingServiceScope
    @Provides
    fun provideGameBroadcastEventConsumer(coordinator: GameBroadcastCoordinator): GameBroadcastEventConsumer {
        return coordinator
    }

    @GamecastingServiceScope
    @Provides
    fun provideGameBroadcastStateConsumer(coordinator: GameBroadcastCoordinator): GameBroadcastStateConsumer {
        return coordinator
    }

    /**
     * The name keeps this apart from other BasePresenter bindings. It has no scope of its own, so
     * its lifetime follows the coordinator binding.
     */
    @Provides
    @Named("GameBroadcastPresenter")
    fun provideBasePresenter(coordinator: GameBroadcastCoordinator): BasePresenter {
        return coordinator
    }

    @Provides
    fun provideOnGameBroadcastExitedListener(service: GameBroadcastService): OnGameBroadcastExitedListener {
        // The service itself receives the exit callback, so listeners in this graph notify the
        // service that owns the component.
        return service
    }

    @Provides
    fun provideScreenCaptureParamsUpdater(
        coordinator: ScreenCaptureParamsCoordinator,
    ): ScreenCaptureParamsUpdater = coordinator

    @Provides
    fun provideScreenCaptureParamsConsumer(
        coordinator: ScreenCaptureParamsCoordinator,
    ): ScreenCaptureParamsConsumer = coordinator

    @GamecastingServiceScope
    @Provides
    fun provideContextWrapper(service: GameBroadcastService): ContextWrapper {
        // Wrapping the service in the app theme gives themed attributes to views inflated outside
        // an activity.
        val contextWrapper = ContextThemeWrapper(service, R.style.Theme_Twitch)
        val configuration = Configuration()
        // Only night mode is set in uiMode, which makes resource lookups pick night (dark)
        // variants whatever the device setting is.
        configuration.uiMode = Configuration.UI_MODE_NIGHT_YES
        // The override is applied right after construction, before anything reads the wrapper's
        // resources, as applyOverrideConfiguration requires.
        contextWrapper.applyOverrideConfiguration(configuration)
        return contextWrapper
    }

    @GamecastingServiceScope
    @Provides
    fun provideGameBroadcastingSolution(
        gameBroadcastExperiment: MobileBroadcastingExperiment,
        ivs: Provider<IvsGameBroadcasting>,
        twitchSdk: Provider<SdkGameBroadcasting>,
    ): GameBroadcastingSolution =
        if (gameBroadcastExperiment.isIvsGameBroadcastingEnabled()) ivs.get() else twitchSdk.get()

    @GamecastingServiceScope
    @Provides
    fun providePreviewCreationStatusRepository(): StateObserverRepository<PreviewCreationStatus> =
        StateObserverRepository()

    @GamecastingServiceScope
    @Provides
    fun providePreviewCreationStatusProvider(
        repository: StateObserverRepository<PreviewCreationStatus>,
    ): DataProvider<PreviewCreationStatus> = repository

    @GamecastingServiceScope
    @Provides
    fun providePreviewCreationStatusUpdater(
        repository: StateObserverRepository<PreviewCreationStatus>,
    ): DataUpdater<PreviewCreationStatus> = repository

    @GamecastingServiceScope
    @Provides
    fun providePreviewLifecycleRequestRepository(): StateObserverRepository<PreviewLifecycleRequest> =
        StateObserverRepository()

    @GamecastingServiceScope
    @Provides
    fun providePreviewLifecycleRequestProvider(
        repository: StateObserverRepository<PreviewLifecycleRequest>,
    ): DataProvider<PreviewLifecycleRequest> = repository

    @GamecastingServiceScope
    @Provides
    fun providePreviewLifecycleRequestUpdater(
        repository: StateObserverRepository<PreviewLifecycleRequest>,
    ): DataUpdater<PreviewLifecycleRequest> = repository

    @GamecastingServiceScope
    @Provides
    fun provideCameraPermissionStateRepository(): StateObserverRepository<Any> = StateObserverRepository()

    /**
     * Unscoped, but it returns the scoped repository, so readers and writers still share one
     * object.
     */
    @Provides
    fun provideCameraPermissionStateProvider(
        repository: StateObserverRepository<Any>,
    ): DataProvider<Any> = repository

    @Provides
    fun provideCameraPermissionStateUpdater(
        repository: StateObserverRepository<Any>,
    ): DataUpdater<Any> = repository
}
