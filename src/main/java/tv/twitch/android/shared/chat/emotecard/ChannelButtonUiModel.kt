/*
 * Data for a channel button: its display name, live flag and channel info.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo

data class ChannelButtonUiModel(val channelName: StringResource, val isChannelLive: Boolean, val channelInfo: ChannelInfo)
