/*
 * Sends commands from an activity to GameBroadcastService, building a new explicit Intent per call
 * and delivering it with startService. The service tells commands apart by the intent action and
 * reads each payload from a named extra. Two calls differ: openStreamControls sets no action, and
 * closeStreamControls stops the service instead of sending it a command. No state is kept besides
 * the activity.
 */
package tv.twitch.android.broadcast.routers

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService
import tv.twitch.android.broadcast.gamebroadcast.StreamControlsParams
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayUpdateRequest

class GameBroadcastingRouter @Inject constructor(
    private val activity: FragmentActivity
) {

    fun startScreenCapture(data: Intent) {
        val service = Intent(activity, GameBroadcastService::class.java)
        service.action = "tv.twitch.android.broadcast.START_BROADCAST"
        // The caller's intent is nested whole as an extra, so the service can read it back under
        // this key.
        service.putExtra("recordingData", data)
        activity.startService(service)
    }

    fun cancelScreenCapture() {
        val service = Intent(activity, GameBroadcastService::class.java)
        service.action = "tv.twitch.android.broadcast_CANCEL_BROADCAST"
        activity.startService(service)
    }

    fun endScreenCapture() {
        val service = Intent(activity, GameBroadcastService::class.java)
        service.action = "tv.twitch.android.broadcast_BROADCAST_CANCELLED"
        activity.startService(service)
    }

    fun openStreamControls(params: StreamControlsParams) {
        val service = Intent(activity, GameBroadcastService::class.java)
        // With no action set, this extra is the only thing identifying the request.
        service.putExtra("streamControlsParams", params)
        activity.startService(service)
    }

    fun closeStreamControls() {
        val service = Intent(activity, GameBroadcastService::class.java)
        // Stops the started service itself, so any broadcast it is running ends with it.
        activity.stopService(service)
    }

    fun notifyCameraPermissionUpdate(isGranted: Boolean) {
        val service = Intent(activity, GameBroadcastService::class.java)
        service.action = "tv.twitch.android.broadcast.RECEIVE_CAMERA_PERMISSION_UPDATE"
        service.putExtra("isCameraPermissionGranted", isGranted)
        activity.startService(service)
    }

    fun requestBroadcastOverlayCollapse() {
        val service = Intent(activity, GameBroadcastService::class.java)
        service.action = "tv.twitch.android.broadcast.RECEIVE_OVERLAY_UPDATE_REQUEST"
        // The collapse request object travels as an extra under this key, alongside the matching
        // action.
        service.putExtra(
            "BroadcastOverlayUpdateRequest",
            BroadcastOverlayUpdateRequest.CollapseOverlayRequest
        )
        activity.startService(service)
    }
}
