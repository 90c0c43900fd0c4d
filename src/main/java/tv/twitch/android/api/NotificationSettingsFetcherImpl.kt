/*
 * Refreshes the user's notification settings and keeps the time of the last successful fetch in a
 * private SharedPreferences file. updateNotificationSettingsIfNeeded checks that stored time with
 * CoreDateUtil and fetches only when the day count is above zero. getNotificationSettings runs the
 * request through async(). On success it stores a new timestamp, updates the account manager's
 * push flag, and then notifies the callback.
 */
package tv.twitch.android.api

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlEmptyCallback
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher
import tv.twitch.android.shared.api.pub.settings.NotificationSettingsApi
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.async

class NotificationSettingsFetcherImpl @Inject constructor(
    context: Context,
    private val coreDateUtil: CoreDateUtil,
    private val twitchAccountManager: TwitchAccountManager,
    private val notificationSettingsApi: NotificationSettingsApi
) : NotificationSettingsFetcher{

    companion object {
        private const val NOTIFICATIONS_LAST_UPDATED = "notifications_last_updated"
    }

    private val lastUpdatedPreferencesFile: SharedPreferences = context.getSharedPreferences(
        "notifications_last_updated_preferences_file",
        Context.MODE_PRIVATE
    )

    override fun updateNotificationSettingsIfNeeded() {
        // A missing key reads as 0, which is the epoch time.
        val lastUpdated = lastUpdatedPreferencesFile.getLong(NOTIFICATIONS_LAST_UPDATED, 0L)
        if (coreDateUtil.daysBetweenTodayAnd(Date(lastUpdated)) > 0) {
            // The result goes to an empty callback and the returned Disposable is not kept.
            getNotificationSettings(GraphQlEmptyCallback())
        }
    }

    override fun getNotificationSettings(callback: GraphQlCallback<in UserNotificationSettingsQueryResponse>): Disposable {
        val disposable = this.notificationSettingsApi.getNotificationSettings()
            .async()
            .subscribe({
                // The timestamp is written only on success, so a failed fetch leaves the old value
                // and the next check tries again.
                this.lastUpdatedPreferencesFile.edit().apply {
                    this.putLong(NOTIFICATIONS_LAST_UPDATED, Calendar.getInstance().timeInMillis)
                    this.apply()
                }
                // Push counts as enabled only when both the all-push and live-push settings are
                // on. For example, pushAllOn true with pushLiveOn false gives false.
                this.twitchAccountManager.setPushNotificationsEnabled(
                    it.pushAllOn && it.pushLiveOn
                )
                callback.onRequestSucceeded(it)
            }, { e: Throwable? ->
                callback.onRequestFailed()
            })
        // Disposing this before the request succeeds also skips the timestamp write and the
        // push-flag update.
        return disposable
    }
}
