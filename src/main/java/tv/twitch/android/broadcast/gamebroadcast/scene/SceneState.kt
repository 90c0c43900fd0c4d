/*
 * Turns the current scene, camera permission and selected camera into the device flags passed to
 * SceneDevicesState. Only GAMING enables the microphone, and BRB and CHATTING enable the camera.
 * Each scene also picks which audio cue to play.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SceneDevicesState
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SelectedCamera

data class SceneState(
    val scene: Scene,
    val isCameraPermissionEnabled: Boolean?,
    val selectedCamera: SelectedCamera
) {
    fun toSceneDevicesState(): SceneDevicesState {
        val enableMicrophone = scene == Scene.GAMING
        val enableCamera = scene in setOf(Scene.BRB, Scene.CHATTING)
        // A null permission counts as not granted, so CHATTING with unknown permission plays the
        // mute cue.
        val playMuteAudio =
            scene == Scene.BRB || (scene == Scene.CHATTING && isCameraPermissionEnabled != true)
        val playUnmuteAudio =
            scene == Scene.CHATTING && isCameraPermissionEnabled == true && selectedCamera == SelectedCamera.FrontCamera
        val playChangeCameraAudio =
            scene == Scene.CHATTING && isCameraPermissionEnabled == true && selectedCamera == SelectedCamera.BackCamera

        return SceneDevicesState(
            enableMicrophone,
            enableCamera,
            playMuteAudio,
            playUnmuteAudio,
            playChangeCameraAudio
        )
    }
}
