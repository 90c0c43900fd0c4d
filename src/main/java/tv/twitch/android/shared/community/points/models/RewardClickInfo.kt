/*
 * Bundles the data for one reward click into a single immutable value: the points balance, the
 * free-redemption and subscription flags, the channel and chat status, the emote variants, a
 * transaction id and the points name.
 */
package tv.twitch.android.shared.community.points.models

import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.models.communitypoints.EmoteVariant

data class RewardClickInfo(
    val balance: Int,
    val canRedeemForFree: Boolean,
    val communityPointsIconUrl: String,
    val channelDisplayName: String,
    val channelInfo: ChannelInfo,
    val chatUserStatus: ChatUserStatus,
    val isSubOnlyModeEnabled: Boolean,
    val isSubscribedToChannel: Boolean,
    val emotes: List<EmoteVariant>,
    val transactionId: String,
    val pointsName: String
)
