/*
 * Immutable subscribe-button state: enabled and selected flags, a label, and channel info, without
 * a following flag.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo

data class SubscribeButtonUiModel(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val text: StringResource,
    val channelInfo: ChannelInfo
)
