/*
 * Checks how SceneState maps a scene, the camera permission and the chosen camera to the five
 * flags of SceneDevicesState. Each case builds a state and compares whole values, so a change in
 * any one flag fails the test.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SceneDevicesState
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SelectedCamera

/**
 * Which capture surfaces and cameras each broadcast scene binds.
 */
class SceneStateTest {

    @Test
    fun gamingSceneUsesOnlyTheGameSurface() {
        val devices = SceneState(Scene.GAMING, isCameraPermissionEnabled = true, selectedCamera = SelectedCamera.FrontCamera)
            .toSceneDevicesState()

        // The gaming scene sets only the first flag; the granted permission and the front camera
        // leave the other four false.
        assertEquals(SceneDevicesState(true, false, false, false, false), devices)
    }

    @Test
    fun chattingSceneShowsTheOverlayUntilCameraIsAllowedThenTheChosenCamera() {
        assertEquals(
            SceneDevicesState(false, true, true, false, false),
            SceneState(Scene.CHATTING, isCameraPermissionEnabled = null, selectedCamera = SelectedCamera.FrontCamera)
                .toSceneDevicesState(),
        )
        // Granted permission with the back camera sets the fifth flag in place of the third.
        assertEquals(
            SceneDevicesState(false, true, false, false, true),
            SceneState(Scene.CHATTING, isCameraPermissionEnabled = true, selectedCamera = SelectedCamera.BackCamera)
                .toSceneDevicesState(),
        )
        // The BRB scene, though granted and given a camera, yields the same flags as chatting with
        // no answer on permission.
        assertEquals(
            SceneDevicesState(false, true, true, false, false),
            SceneState(Scene.BRB, isCameraPermissionEnabled = true, selectedCamera = SelectedCamera.FrontCamera)
                .toSceneDevicesState(),
        )
    }
}
