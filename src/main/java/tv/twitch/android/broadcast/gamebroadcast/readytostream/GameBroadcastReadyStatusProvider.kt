package tv.twitch.android.broadcast.gamebroadcast.readytostream

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.app.broadcast.StreamKeyProvider
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer

/**
 * Provides the ready status for starting a game broadcast.
 */
class GameBroadcastReadyStatusProvider @Inject constructor(
    private val broadcastingSolution: GameBroadcastingSolution,
    private val screenCaptureParams: ScreenCaptureParamsConsumer,
    private val gameBroadcastEventConsumer: GameBroadcastEventConsumer,
    private val streamKeyProvider: StreamKeyProvider,
    private val mapper: StartBroadcastRequirementsMapper
) {

    /**
     * Combines the latest surface status, stream key response, screen capture params and broadcast event
     * and maps them to a [GameBroadcastReadyStatus], emitting only when the status changes.
     *
     * @return A Flowable of the current ready status
     */
    fun observeBroadcastStartRequests(): Flowable<GameBroadcastReadyStatus> {
        // All statuses but StartStreamRequested are singletons. Upstream emissions that map to the
        // same status are therefore dropped.
        return observeResourcesRequiredToStartBroadcasting()
            .map { mapper.mapToBroadcastReadyStatus(it) }
            .distinctUntilChanged()
    }

    private fun observeResourcesRequiredToStartBroadcasting(): Flowable<GameBroadcastStartDataSources> {
        // Emits nothing until all four sources have emitted at least once. After that, any one
        // emitting re-evaluates the status with the latest of the others.
        return Flowable.combineLatest(
            broadcastingSolution.observeSurfaceStatus(),
            streamKeyProvider.observeStreamKeyResponse(),
            screenCaptureParams.stateObserver(),
            gameBroadcastEventConsumer.eventObserver()
        ) { surfaceStatus, streamKeyResponse, screenCaptureParams, systemMediaProjection ->
            GameBroadcastStartDataSources(surfaceStatus, streamKeyResponse, screenCaptureParams, systemMediaProjection)
        }
    }
}
