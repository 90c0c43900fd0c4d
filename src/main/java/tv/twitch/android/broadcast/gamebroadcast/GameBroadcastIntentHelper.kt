/*
 * Builds the ongoing notification for a game broadcast, its buttons, and the intents that the
 * buttons and the notification body fire. Each GameBroadcastAction entry supplies both a button's
 * label and the action string its PendingIntent carries. REQUEST_PERMISSIONS opens
 * BroadcastActionConfirmationActivity for screen capture. Every other entry is sent to
 * GameBroadcastService, and GameBroadcastPresenter.onStartCommand matches that action string back
 * to its entry. Tapping the notification body opens the primary activity aimed at the dashboard
 * destination. The class keeps no state between calls.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

import javax.inject.Inject

import tv.twitch.android.broadcast.permission.BroadcastActionConfirmationActivity
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.util.R as utilR
import tv.twitch.android.util.getPendingIntentForActivity
import tv.twitch.android.util.getPendingIntentForService

class GameBroadcastIntentHelper @Inject constructor() {

    fun buildPersistentNotification(
        context: Context,
        @StringRes textResId: Int,
        actions: List<NotificationCompat.Action>,
    ): Notification {
        // The title is the app name and the body text comes from textResId, so callers pass a
        // string resource, not text. Tapping the body fires the dashboard PendingIntent built
        // below.
        val builder = NotificationCompat.Builder(context, PushNotificationChannel.ONGOING_CHANNEL_ID.id)
            .setSmallIcon(ResourcesR.drawable.ic_twitch_glitch_uv_alpha_only)
            .setContentTitle(context.getString(utilR.string.app_name))
            .setContentText(context.getString(textResId))
            .setContentIntent(createPendingIntentForDashboard(context))
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Buttons appear in list order. An empty list gives a notification with no buttons, as the
        // starting and setup-error states in GameBroadcastPresenter use.
        for (action in actions) {
            builder.addAction(action)
        }

        return builder.build()
    }

    /**
     * The label comes from the entry's contentText resource, and the icon reuses the
     * notification's small-icon glyph.
     */
    fun getNotificationAction(context: Context, action: GameBroadcastAction): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            ResourcesR.drawable.ic_twitch_glitch_uv_alpha_only,
            context.getString(action.contentText),
            createPendingIntentForAction(context, action),
        ).build()
    }

    /**
     * The dashboard is requested by its Destinations ordinal, so reordering that enum changes
     * which screen this intent points at.
     */
    fun createIntentForDashboard(context: Context) = PrimaryFragmentActivityType.getInstance()
        .createPrimaryActivityIntent(context).apply {
            // NEW_TASK lets the activity start from a non-activity context such as a notification.
            // CLEAR_TOP brings back an existing instance instead of stacking another one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("destinationOrdinal", Destinations.Dashboard.ordinal)
        }

    /**
     * The four confirmation intents below differ only in their action string, which is the only
     * thing that tells their launches of the same activity apart.
     */
    fun createIntentForScreenCapturePermissions(context: Context) =
        Intent(context, BroadcastActionConfirmationActivity::class.java).apply {
            action = "screen_capture_permission"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    fun createIntentForCameraPermission(context: Context) =
        Intent(context, BroadcastActionConfirmationActivity::class.java).apply {
            action = "camera_permission"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    fun createIntentForOverlayDismiss(context: Context) =
        Intent(context, BroadcastActionConfirmationActivity::class.java).apply {
            action = "confirm_dismiss_overlay"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    fun createIntentForScreenLockEndedStreamDismiss(context: Context) =
        Intent(context, BroadcastActionConfirmationActivity::class.java).apply {
            action = "screen_locked_ended_stream"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    /**
     * Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT. The system treats
     * intents that match by component and action as the same PendingIntent, so the distinct action
     * strings keep the buttons separate while each rebuild reuses the existing entry.
     */
    private fun createPendingIntentForAction(context: Context, action: GameBroadcastAction): PendingIntent =
        if (action == GameBroadcastAction.REQUEST_PERMISSIONS) {
            getPendingIntentForActivity(
                context,
                0,
                createIntentForScreenCapturePermissions(context),
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        } else {
            getPendingIntentForService(
                context,
                0,
                getIntentForAction(context, action),
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

    private fun createPendingIntentForDashboard(context: Context) =
        getPendingIntentForActivity(
            context,
            0,
            createIntentForDashboard(context),
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /**
     * The intent carries no extras, so the action string alone tells the service which button was
     * tapped.
     */
    private fun getIntentForAction(context: Context, action: GameBroadcastAction) =
        Intent(context, GameBroadcastService::class.java).apply {
            this.action = action.actionString
        }

    /**
     * Each entry pairs the intent action a button sends with the string resource used as its
     * label. Mute and unmute are separate entries so the streaming notification can show whichever
     * one fits the current mute state.
     */
    enum class GameBroadcastAction(val actionString: String, @StringRes val contentText: Int) {
        REQUEST_PERMISSIONS(
            "tv.twitch.android.broadcast.REQUEST_PERMISSIONS",
            R.string.start_stream,
        ),
        END_BROADCAST(
            "tv.twitch.android.broadcast.END_BROADCAST",
            R.string.end_stream,
        ),
        MUTE_MICROPHONE(
            "tv.twitch.android.broadcast.MUTE_MICROPHONE",
            R.string.mute_microphone,
        ),
        UNMUTE_MICROPHONE(
            "tv.twitch.android.broadcast.UNMUTE_MICROPHONE",
            R.string.unmute_microphone,
        ),
    }
}
