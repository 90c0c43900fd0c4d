/*
 * Models chat notice events as a closed set of cases, each carrying its channel id plus the notice
 * payload for its kind.
 */
package tv.twitch.android.provider.chat.events

import tv.twitch.android.provider.chat.model.ChannelNotice
import tv.twitch.android.provider.chat.model.ChatRewardGiftNotice
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatRaidNotice
import tv.twitch.chat.ChatSubscriptionNotice

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch; channelId is
 * open so each data class redeclares it as a constructor property, which puts it into equals,
 * hashCode and toString.
 */
sealed class ChatNoticeEvent(open val channelId: Int) {
    data class SubscriptionNoticeEvent(
        override val channelId: Int,
        val displayName: String,
        val notice: ChatSubscriptionNotice,
    ) : ChatNoticeEvent(channelId)

    /**
     * Unraid carries only the channel id and no notice payload.
     */
    data class UnraidNoticeEvent(override val channelId: Int) : ChatNoticeEvent(channelId)
    data class FirstTimeChatterNoticeEvent(override val channelId: Int, val userId: Int, val notice: ChatFirstTimeChatterNotice) : ChatNoticeEvent(channelId)
    data class RaidNoticeEvent(override val channelId: Int, val notice: ChatRaidNotice) : ChatNoticeEvent(channelId)
    data class ChannelNoticeEvent(override val channelId: Int, val channelNotice: ChannelNotice) : ChatNoticeEvent(channelId)
    data class RewardGiftNoticeEvent(override val channelId: Int, val notice: ChatRewardGiftNotice) : ChatNoticeEvent(channelId)
}
