package tv.twitch.android.broadcast.gamebroadcast.readytostream

import tv.twitch.android.app.broadcast.GameBroadcastStartData

/**
 * Represents the states of the game broadcast before the stream can be started.
 */
sealed class GameBroadcastReadyStatus {

    /**
     * The mapper checks these in declaration order: surface, stream key, then user action.
     */
    object SurfaceNotReady : GameBroadcastReadyStatus()

    object StreamKeyMissing : GameBroadcastReadyStatus()

    object AwaitingUserAction : GameBroadcastReadyStatus()

    /**
     * The only status that carries data, so equality depends on startData.
     */
    data class StartStreamRequested(val startData: GameBroadcastStartData) : GameBroadcastReadyStatus()
}
