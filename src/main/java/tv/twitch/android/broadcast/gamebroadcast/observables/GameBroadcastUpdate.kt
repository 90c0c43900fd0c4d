/*
 * Lists every update the game broadcast flow can receive, from initialization through start,
 * streaming, errors and end, plus microphone, scene and camera changes. Being sealed, a `when`
 * over it can cover each case without an else branch.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import android.content.Intent
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

sealed class GameBroadcastUpdate {
    object GameBroadcastInitializationStarted : GameBroadcastUpdate()
    object GameBroadcastResourcesInitialized : GameBroadcastUpdate()
    object GameBroadcastStartCancelled : GameBroadcastUpdate()
    data class GameBroadcastStartRequested(val systemCaptureGrantedIntent: Intent) : GameBroadcastUpdate()
    /**
     * The error is nullable, so a failed start may arrive with no error attached.
     */
    data class GameBroadcastStartFailed(val error: BroadcastSolutionError?) : GameBroadcastUpdate()
    object GameBroadcastStreamStarted : GameBroadcastUpdate()
    object GameBroadcastStopRequested : GameBroadcastUpdate()
    object GameBroadcastStreamEnded : GameBroadcastUpdate()
    object GameBroadcastButtonClicked : GameBroadcastUpdate()
    object MicrophoneToggled : GameBroadcastUpdate()
    data class MicrophoneAudioStateUpdated(val isMuted: Boolean) : GameBroadcastUpdate()
    /**
     * The error is private, so callers cannot read it, yet the generated equals, hashCode and
     * toString still include it.
     */
    data class BandwidthWarningReceived(private val error: BroadcastSolutionError) : GameBroadcastUpdate()
    object StreamStabilized : GameBroadcastUpdate()
    /**
     * Unlike the bandwidth warning, this error is public for handlers to inspect.
     */
    data class FatalErrorReceived(val error: BroadcastSolutionError) : GameBroadcastUpdate()
    object ExitStreamRequested : GameBroadcastUpdate()
    object ScreenLocked : GameBroadcastUpdate()
    data class BroadcastSceneChanged(val scene: Scene) : GameBroadcastUpdate()
    data class CameraPermissionChanged(val isGranted: Boolean) : GameBroadcastUpdate()
    object SwapCameraRequested : GameBroadcastUpdate()
}
