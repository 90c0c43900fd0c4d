package tv.twitch.android.shared.api.pub.chatsettings

import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier

/**
 * How the user appears in one channel's chat: names, colour, roles, and the badges they have and
 * have chosen. [subStatus] is null when the user is not subscribed to the channel.
 */
data class ChatIdentityModel(
    val userId: String,
    val channelId: String,
    val userHandle: String,
    val userDisplayName: String,
    val channelHandle: String,
    val userNameColor: String?,
    val isFounder: Boolean,
    @get:JvmName("getIsModerator")
    val isModerator: Boolean,
    @get:JvmName("getIsVIP")
    val isVIP: Boolean,
    val roleBadge: BadgeModel?,
    val subBadge: BadgeModel?,
    val selectedBadges: List<BadgeModel>,
    val availableGlobalBadges: List<BadgeModel>,
    val availableChannelBadges: List<BadgeModel>,
    val selectedGlobalBadge: BadgeModel?,
    val selectedChannelBadge: BadgeModel?,
    val isSubFlairHidden: Boolean,
    val isSubFlairSelectable: Boolean,
    val subStatus: SubStatus?
) {
    data class SubStatus(
        val subTier: SubscriptionProductTier,
        val subTenure: Int
    ) {
        val tier: SubscriptionProductTier
            get() = subTier

        val tenureMonths: Int
            get() = subTenure
    }

    val username: String
        get() = userDisplayName

    val channelName: String
        get() = channelHandle

    /** The user shows a role badge (broadcaster, moderator or VIP) in this channel. */
    val hasRole: Boolean
        get() = roleBadge != null

    /** The channel lets subscribers choose whether their badge shows its flair. */
    val channelSubFlairEnabled: Boolean
        get() = isSubFlairSelectable

    fun isBroadcaster(): Boolean = userId == channelId

    fun isModerator(): Boolean = isModerator

    fun isVIP(): Boolean = isVIP
}
