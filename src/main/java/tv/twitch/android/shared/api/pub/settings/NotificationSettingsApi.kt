/*
 * Declares an Rx Single that emits the user's notification settings once or fails.
 */
package tv.twitch.android.shared.api.pub.settings

import io.reactivex.Single

interface NotificationSettingsApi {
    fun getNotificationSettings(): Single<UserNotificationSettingsQueryResponse>
}
