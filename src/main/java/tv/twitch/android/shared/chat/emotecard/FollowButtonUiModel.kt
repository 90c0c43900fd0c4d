/*
 * Immutable follow-button state: enabled and selected flags, a label, whether following, and the
 * target channel.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo

data class FollowButtonUiModel(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val text: StringResource,
    val isFollowing: Boolean,
    val channelInfo: ChannelInfo
)
