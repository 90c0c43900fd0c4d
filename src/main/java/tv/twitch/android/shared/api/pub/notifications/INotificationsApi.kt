/*
 * Changes channel notification settings: updates of one or several named settings return nothing,
 * while the channel-wide status returns a Boolean.
 */
package tv.twitch.android.shared.api.pub.notifications

import io.reactivex.Single

interface INotificationsApi {
    fun setNotificationSetting(channelId: String, notificationEnabled: Boolean, settingName: String)
    fun setNotificationSettings(channelId: String, settingsToUpdate: Map<String, Boolean?>)
    fun setChannelNotificationStatus(channelId: String, enabled: Boolean): Single<Boolean>
}
