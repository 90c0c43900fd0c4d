package tv.twitch.android.broadcast.gamebroadcast.readytostream

import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SurfaceCreationStatus
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent

/**
 * Data class representing the latest information about the state(s) needed to start broadcasting.
 */
data class GameBroadcastStartDataSources(
    val surfaceStatus: SurfaceCreationStatus,
    val streamKeyResponse: StreamKeyResponse,
    val screenCaptureParams: ScreenCaptureParams,
    val broadcastEvent: GameBroadcastEvent
)
