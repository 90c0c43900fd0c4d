package tv.twitch.android.shared.follow.button

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.DialogRouter

/**
 * Whether the system lets the app post notifications, and a prompt that leads to the app's
 * notification settings when it does not (following a channel turns its notifications on).
 */
class NotificationsHelper @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogRouter: DialogRouter
) {
    fun getSystemNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(activity).areNotificationsEnabled()

    /**
     * Shows the prompt when notifications are off; returns whether it was shown.
     */
    fun showDialogIfNotificationsDisabled(): Boolean {
        if (getSystemNotificationsEnabled()) {
            return false
        }
        dialogRouter.showAlertDialog(
            activity = activity,
            cancelable = true,
            title = activity.getString(R.string.notifications_disabled_title),
            message = activity.getString(R.string.notifications_disabled_message),
            positiveButtonLabel = activity.getString(R.string.notifications_open_settings),
            negativeButtonLabel = activity.getString(R.string.notifications_not_now),
            onPositiveButtonClickListener = { _, _ -> openNotificationSettings() }
        )
        return true
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
