/*
 * Defines the list view's single event: a followed channel paired with the notification state the
 * user toggled it to.
 */
package tv.twitch.android.settings.notifications.channels

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.FollowedUserModel

sealed class ChannelNotificationSettingsListEvent : ViewDelegateEvent {
    data class ChannelToggled(val channel: FollowedUserModel, val notificationsOn: Boolean) :
            ChannelNotificationSettingsListEvent()
}
