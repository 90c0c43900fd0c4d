/*
 * Defines the closed set of game broadcast events, so a `when` over them can be exhaustive; object
 * members carry no data, while each data class carries the value its event reports.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import android.content.Intent
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState

sealed class GameBroadcastEvent {
    object GameBroadcastPermissionsRequested : GameBroadcastEvent()
    data class GameBroadcastStartRequested(val systemCaptureGrantedIntent: Intent) : GameBroadcastEvent()
    data class GameBroadcastStopRequested(val cause: GameBroadcastStopCause) : GameBroadcastEvent()
    data class MicrophoneAudioStateUpdated(val isMuted: Boolean) : GameBroadcastEvent()
    data class GameBroadcastSceneStateChanged(val sceneState: SceneState) : GameBroadcastEvent()
    object GameBroadcastExited : GameBroadcastEvent()

    /**
     * Unlike GameBroadcastStopRequested, this abort request carries no stop cause.
     */
    object AbortStreamRequested : GameBroadcastEvent()
}
