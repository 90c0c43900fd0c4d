/*
 * Builds PendingIntents that notifications use to open a screen in the primary activity, or to
 * report a dismissal to NotificationDismissTrackerReceiver. Most builders start from the primary
 * activity intent and set a NotificationIntentAction value as the action and a Destinations
 * ordinal as an extra. They add the notification ID and type, then wrap the intent with
 * FLAG_UPDATE_CURRENT. Notification intents draw a fresh request code from shared preferences
 * through getRequestCode, so earlier pending intents are not overwritten, while the two debug
 * intents use request code 0. Builders missing required data return null instead of an intent.
 */
package tv.twitch.android.shared.notifications.impl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.PushNotificationType
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.notifications.pub.NotificationIntentAction
import tv.twitch.android.util.getPendingIntentForActivity
import tv.twitch.android.util.getPendingIntentForBroadcast

/**
 * For generating pending intents for start activity events
 */
class NotificationIntentFactory @Inject constructor() {
    /**
     * Opens the dashboard, tagging the intent as a SELF_LIVE_UP notification with the given ID.
     * getNotificationIntent adds the NEW_TASK and CLEAR_TOP flags.
     */
    fun createDashboardIntent(context: Context, id: String): PendingIntent {
        val intent = getNotificationIntent(
            context,
            NotificationIntentAction.OPEN_DASHBOARD_ACTION,
            Destinations.Dashboard,
            id,
            PushNotificationType.SELF_LIVE_UP
        )

        return getPendingIntentForActivity(context, getRequestCode(context), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Same as createDashboardIntent except for the action and destination, which point at creator
     * mode.
     */
    fun createCreatorModeIntent(context: Context, id: String): PendingIntent {
        val intent = getNotificationIntent(
            context,
            NotificationIntentAction.OPEN_CREATOR_MODE_ACTION,
            Destinations.CreatorMode,
            id,
            PushNotificationType.SELF_LIVE_UP
        )

        return getPendingIntentForActivity(context, getRequestCode(context), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Returns null when the destination needs destinationValue (BrowseGame, ExternalLink,
     * WhisperThread) and it is null. Only the Stream case puts channelId, which may itself be
     * null. Destinations that fall to the else branch get an intent with neither an action nor a
     * destinationOrdinal extra.
     */
    fun createGenericNotificationIntent(
        context: Context,
        twitchNotificationId: String,
        notificationType: String,
        destination: NotificationDestination,
        channelId: Int?,
        destinationValue: String?
    ): PendingIntent? {

        // NEW_TASK lets the activity start from a notification tap outside any activity, and
        // CLEAR_TOP reuses an existing primary activity by finishing any activities above it.
        val intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notificationId", twitchNotificationId)
            .putExtra("notificationType", notificationType)

        when (destination) {
            NotificationDestination.Stream -> {
                intent.action = NotificationIntentAction.OPEN_CHANNEL_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.Stream.ordinal)
                intent.putExtra("forceLaunchPlayer", true)
                intent.putExtra("fromPushNotification", true)
                intent.putExtra("channelId", channelId)
            }
            NotificationDestination.Discover -> {
                intent.action = NotificationIntentAction.OPEN_DISCOVER_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.Discover.ordinal)
            }
            NotificationDestination.BroadcasterDashboard -> {
                intent.action = NotificationIntentAction.OPEN_DASHBOARD_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.Dashboard.ordinal)
            }
            NotificationDestination.NotificationSettings -> {
                intent.action = NotificationIntentAction.OPEN_NOTIFICATION_SETTINGS_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.NotificationSettings.ordinal)
            }
            NotificationDestination.BrowseGame -> {
                // Returning here exits the whole function, so no pending intent is created and no
                // request code is used up for this notification.
                if (destinationValue == null) {
                    return null
                }

                intent.action = NotificationIntentAction.OPEN_CATEGORY_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.Game.ordinal)
                intent.putExtra("categoryId", destinationValue)
            }
            NotificationDestination.ExternalLink -> {
                if (destinationValue == null) {
                    return null
                }

                intent.action = NotificationIntentAction.OPEN_EXTERNAL_LINK.value
                intent.putExtra("destinationOrdinal", Destinations.ExternalLink.ordinal)
                intent.putExtra("url", destinationValue)
            }
            NotificationDestination.WhisperThread -> {
                if (destinationValue == null) {
                    return null
                }

                intent.action = NotificationIntentAction.OPEN_WHISPER_ACTION.value
                intent.putExtra("destinationOrdinal", Destinations.Whisper.ordinal)
                intent.putExtra("threadId", destinationValue)
            }
            else -> {}
        }
        // A request code is consumed only here, after every check above has passed.
        return getPendingIntentForActivity(
            context,
            getRequestCode(context),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createReportIntent(
        context: Context,
        notificationId: String,
        notificationType: String,
        channelId: String?,
        channelName: String?,
        reportContentId: String?,
        notificationText: String?
    ): PendingIntent? {
        // channelId arrives as a string and must parse as an Int. For example "123" goes on as
        // 123, while null or "abc" sends the elvis branch to return null. A parsed ID still yields
        // null if channelName or reportContentId is null, though notificationText may be null.
        channelId?.toIntOrNull()?.let {
            if (channelName == null || reportContentId == null) {
                return null
            }

            val intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context).apply {
                putExtra("notificationId", notificationId)
                putExtra("notificationType", notificationType)
                action = NotificationIntentAction.OPEN_REPORT_ACTION.value
                putExtra("destinationOrdinal", Destinations.Default.ordinal)
                putExtra("showReportFragment", true)
                putExtra("channelId", it)
                putExtra("channelName", channelName)
                putExtra("reportContentId", reportContentId)
                putExtra("notificationText", notificationText)
            }

            return getPendingIntentForActivity(
                context,
                getRequestCode(context),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } ?: return null
    }

    /**
     * Targets NotificationDismissTrackerReceiver as an explicit broadcast with DISMISS_ACTION. The
     * extras use the same keys the receiver reads back.
     */
    fun createDismissAction(context: Context, notificationType: String, notificationId: String, channelId: Int?): PendingIntent {
        val requestCode = getRequestCode(context)
        val intent = Intent(context, NotificationDismissTrackerReceiver::class.java)
        intent.action = NotificationIntentAction.DISMISS_ACTION.value
        intent.putExtra("notificationId", notificationId)
        intent.putExtra("notificationType", notificationType)
        intent.putExtra("channelId", channelId)
        return getPendingIntentForBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Uses the fixed request code 0 and a fixed action, so with FLAG_UPDATE_CURRENT each call
     * refers to the same pending intent rather than adding a new one.
     */
    fun getSpadeIntent(context: Context): PendingIntent {
        val intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context).apply {
                action = "tv.twitch.android.singletons.analytics.spadedebug"
                putExtra("destinationOrdinal", Destinations.SpadeDebugger.ordinal)
            }

        return getPendingIntentForActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Built like getSpadeIntent but for the experiment debugger. Its different action keeps its
     * pending intent apart from the spade one, even though both use request code 0.
     */
    fun getExperimentIntent(context: Context): PendingIntent {
        val intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context).apply {
            action = "tv.twitch.android.singletons.analytics.experiments"
            putExtra("destinationOrdinal", Destinations.ExperimentDebugger.ordinal)
        }

        return getPendingIntentForActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Shared by the dashboard and creator mode builders. notificationType is stored as its
     * stringVal, so readers get a string, the same form the generic builder puts.
     */
    private fun getNotificationIntent(
        context: Context,
        action: NotificationIntentAction,
        destinations: Destinations,
        notificationId: String?,
        notificationType: PushNotificationType
    ): Intent {
        return PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(context).apply {
            this.action = action.value
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("destinationOrdinal", destinations.ordinal)
            putExtra("notificationId", notificationId)
            putExtra("notificationType", notificationType.stringVal)
        }
    }

    /**
     * Returns the stored request code and stores the next one, so that each pending intent
     * gets its own request code.
     */
    private fun getRequestCode(context: Context): Int {
        val pushRequestCodePrefs = SharedPrefsUtil.getPushRequestCodePrefs(context)
        // With nothing stored yet, the default Int.MIN_VALUE is returned and Int.MIN_VALUE + 1 is
        // saved, so the next call returns that value. After Int.MAX_VALUE the addition wraps back
        // to Int.MIN_VALUE. apply() writes to disk asynchronously but updates the in-memory value
        // at once, so later reads in this process see the new code.
        val mostRecentRequestCode = pushRequestCodePrefs.getInt("request_code_shared_prefs_tag", Int.MIN_VALUE)
        pushRequestCodePrefs.edit().putInt("request_code_shared_prefs_tag", mostRecentRequestCode + 1).apply()

        return mostRecentRequestCode
    }
}
