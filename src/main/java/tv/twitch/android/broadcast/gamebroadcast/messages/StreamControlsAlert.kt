/*
 * Models the two alert variants pushed by PendingStreamControlsAlerts, a chat message or an
 * activity feed item. Each variant carries whether the user's bubble preferences filter it, and
 * the base class stores its alert type.
 */
package tv.twitch.android.broadcast.gamebroadcast.messages

import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType
import tv.twitch.chat.ChatLiveMessage

sealed class StreamControlsAlert(
    private val type: StreamControlsAlertType
) {
    abstract val isFiltered: Boolean

    data class ChatMessage(
        val channelId: Int,
        val message: ChatLiveMessage,
        override val isFiltered: Boolean
    ) : StreamControlsAlert(StreamControlsAlertType.ChatMessages)

    /**
     * The alert type passed in here is also handed to the base class, whereas ChatMessage always
     * uses ChatMessages.
     */
    data class ActivityFeedAlert(
        val alert: ActivityFeedItemModel,
        override val isFiltered: Boolean,
        val type: StreamControlsAlertType
    ) : StreamControlsAlert(type)
}
