/*
 * Turns stream-control actions into activity launches. Permission prompts, the overlay-dismiss
 * confirmation and the screen-lock alert each start an Intent built by the injected
 * GameBroadcastIntentHelper. The settings screen is the one Intent built here.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity

class StreamControlsRouter @Inject constructor(
    private val gameBroadcastIntentHelper: GameBroadcastIntentHelper
) {
    fun requestScreenCapturePermissions(context: Context) {
        context.startActivity(gameBroadcastIntentHelper.createIntentForScreenCapturePermissions(context))
    }

    fun requestCameraPermission(context: Context) {
        context.startActivity(gameBroadcastIntentHelper.createIntentForCameraPermission(context))
    }

    fun confirmOverlayDismiss(context: Context) {
        context.startActivity(gameBroadcastIntentHelper.createIntentForOverlayDismiss(context))
    }

    fun openStreamControlsSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as a service.
        // CLEAR_TOP brings an existing settings instance to the front instead of stacking a new
        // copy.
        val intent = Intent(context, StreamControlsSettingsActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    /**
     * Launch an activity to show an alert dialog to the user when the stream has ended because the display has been locked
     */
    fun showScreenLockEndedStreamAlert(context: Context) {
        context.startActivity(gameBroadcastIntentHelper.createIntentForScreenLockEndedStreamDismiss(context))
    }
}
