/*
 * Turns an intent action string into a confirmation dialog or a permission request, then finishes
 * the host activity once the user responds. Screen capture is requested with request code 130, and
 * onActivityResult sends that result to the game broadcasting router to start or cancel capture.
 * Camera requests go through BroadcastPermissionHelper. The permission result comes back through
 * onRequestPermissionsResult, and the helper publishes a CameraPermissionChanged event that the
 * subscription made in init handles. Both routers are Lazy, so neither is resolved until a dialog,
 * result or event needs it.
 */
package tv.twitch.android.broadcast.permission

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper.PermissionChangedEvent.CameraPermissionChanged
import tv.twitch.android.broadcast.routers.GameBroadcastingRouter
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.routing.routers.DialogRouter

class BroadcastActionConfirmationPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogRouter: Lazy<DialogRouter>,
    private val gameBroadcastRouter: Lazy<GameBroadcastingRouter>,
    private val broadcastPermissionHelper: BroadcastPermissionHelper
) : BasePresenter() {

    /**
     * The subscription is made at construction, so camera events pushed by the helper later reach
     * this presenter. Microphone events are filtered out by the type check.
     */
    init {
        broadcastPermissionHelper
            .getPermissionEventDispatcher()
            .ofType(CameraPermissionChanged::class.java)
            .let { directSubscribe(it, onNext = ::handleCameraPermissionUpdated) }
    }

    /**
     * A null or unrecognized action shows nothing and does not finish the activity here.
     */
    fun handleIntentAction(action: String?) {
        action?.apply {
            when (this) {
                "confirm_dismiss_overlay" -> showDismissOverlayDialog()
                "camera_permission" -> requestCameraPermission()
                "screen_capture_permission" -> requestScreenCapturePermission()
                "screen_locked_ended_stream" -> showScreenLockEndedStreamDialog()
            }
        }
    }

    /**
     * The activity is finished for every request code, including codes other than 130, after any
     * result handling.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            130 -> handleScreenCapturePermissions(resultCode, intent)
        }
        activity.finish()
    }

    /**
     * Passing true asks the helper to show its rationale or settings dialog on denial. The
     * resulting camera event then arrives at handleCameraPermissionUpdated.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        broadcastPermissionHelper.onRequestPermissionResult(requestCode, grantResults, true)
    }

    /**
     * If the service is missing or is not a MediaProjectionManager, nothing is launched and the
     * activity is not finished by this path.
     */
    private fun requestScreenCapturePermission() {
        activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
            ?.let { screenCapturePermissionService ->
                (screenCapturePermissionService as? MediaProjectionManager)?.run {
                    val intent = createScreenCaptureIntent()
                    activity.startActivityForResult(intent, 130)
                }
            }
    }

    private fun requestCameraPermission() {
        broadcastPermissionHelper.requestCameraPermission()
    }

    /**
     * Confirm, cancel and dismiss all finish the activity, but only confirm ends screen capture.
     */
    private fun showDismissOverlayDialog() {
        dialogRouter.get().run {
            showAlertDialog(
                activity,
                true,
                activity.getString(R.string.close_overlay_title),
                activity.getString(R.string.close_overlay_message),
                activity.getString(R.string.yes_prompt),
                activity.getString(R.string.cancel),
                DialogInterface.OnClickListener { _, _ ->
                    gameBroadcastRouter.get().endScreenCapture()
                    activity.finish()
                },
                DialogInterface.OnClickListener { _, _ ->
                    activity.finish()
                },
                DialogInterface.OnDismissListener {
                    activity.finish()
                }
            )
        }
    }

    /**
     * Both the OK button and dismissal finish the activity, so it never stays open behind the
     * dialog.
     */
    private fun showScreenLockEndedStreamDialog() {
        dialogRouter.get().run {
            showTwitchAlertDialog(
                activity = activity,
                title = activity.getString(R.string.stream_disconnected_title),
                message = activity.getString(R.string.stream_disconnected_message),
                primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                    text = activity.getString(R.string.ok_confirmation),
                    textColorResId = tv.twitch.android.core.resources.R.color.white,
                    clickListener = { activity.finish() }
                ),
                onDismissListener = { activity.finish() }
            )
        }
    }

    /**
     * Capture starts only with RESULT_OK and non-null data. For example, RESULT_OK with a null
     * intent still cancels.
     */
    private fun handleScreenCapturePermissions(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            gameBroadcastRouter.get().startScreenCapture(intent)
        } else {
            gameBroadcastRouter.get().cancelScreenCapture()
        }
    }

    /**
     * The router is told the new state first. A grant closes the activity, while a denial leaves
     * it open and asks for the overlay to collapse instead.
     */
    private fun handleCameraPermissionUpdated(event: CameraPermissionChanged) {
        gameBroadcastRouter.get().notifyCameraPermissionUpdate(event.isGranted)
        if (event.isGranted) {
            activity.finish()
        } else {
            gameBroadcastRouter.get().requestBroadcastOverlayCollapse()
        }
    }
}
