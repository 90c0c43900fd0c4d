/*
 * Converts GraphQL results about a viewer's chat identity in a channel into app models: the full
 * identity, a preview of how the viewer appears, and the results of color, sub-flair and
 * badge-selection updates. Each parser walks nullable response fields and either falls back to a
 * default or yields null when the data it needs is absent. Every badge fragment goes through one
 * shared converter to BadgeModel. The selected display badges are then scanned by set id to pick
 * out a role badge and a subscription badge.
 */
package tv.twitch.android.shared.api.two.chatidentity

import javax.inject.Inject
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityModel
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityPreviewSettings
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.ChatIdentityPreviewQuery
import tv.twitch.gql.ChatIdentityQuery
import tv.twitch.gql.SelectChannelBadgeMutation
import tv.twitch.gql.SelectGlobalBadgeMutation
import tv.twitch.gql.UpdateChatColorMutation
import tv.twitch.gql.UpdateSubFlairHiddenMutation
import tv.twitch.gql.fragment.UserBadgeFragment
import tv.twitch.gql.type.CreatorBadgeFlairSetting

internal class ChatIdentityParser @Inject constructor() {

    companion object {
        /**
         * Both sets are only checked for membership, so when several badges match, the one that
         * comes first in the badge list wins, whatever order the ids have here.
         */
        private val ROLE_SET_IDS = setOf("moderator", "vip", "broadcaster")
        private val SUB_SET_IDS = setOf("founder", "subscriber")
    }

    fun parseChatIdentityResponse(data: ChatIdentityQuery.Data) = data.run {
        val userId = user?.id
        val channelId = channel?.id
        val handle = user?.login
        val displayName = user?.displayName
        val channelHandle = channel?.displayName
        val nameColor = user?.chatColor
        // When the channel or its self data is missing, the viewer counts as not a founder,
        // moderator or VIP.
        val isFounder = channel?.self?.isFounder ?: false
        val isModerator = channel?.self?.isModerator ?: false
        val isVIP = channel?.self?.isVIP ?: false
        // Null entries and null fragments are dropped, and a missing list becomes empty, so the
        // badge lists passed to the model are never null.
        val selectedBadges = channel?.self?.displayBadges
            ?.mapNotNull { it?.userBadgeFragment?.toModel() }
            .orEmpty()
        val availableGlobalBadges = user?.availableBadges
            ?.mapNotNull { it?.userBadgeFragment?.toModel() }
            ?.toList()
            .orEmpty()
        val availableChannelBadges = channel?.self?.availableBadges
            ?.mapNotNull { it?.userBadgeFragment?.toModel() }
            ?.toList()
            .orEmpty()
        val selectedGlobalBadge = user?.selectedBadge?.userBadgeFragment?.toModel()
        val selectedChannelBadge = channel?.self?.selectedBadge?.userBadgeFragment?.toModel()
        val subStatus = channel?.self?.getSubStatus()
        // Missing subscription settings default to hidden flair, unlike the role flags above,
        // which default to false.
        val isSubFlairHidden = user?.subscriptionSettings?.isBadgeModifierHidden ?: true
        // Only CUSTOM or DEFAULT makes flair selectable. A missing channel flair gives a null
        // setting, which is not in the list and so yields false.
        val isSubFlairSelectable = channelFlair?.creatorBadgeFlair?.setting in listOf(
            CreatorBadgeFlairSetting.CUSTOM,
            CreatorBadgeFlairSetting.DEFAULT
        )

        // The five identifiers are handed to the builder as one group. Name color and sub status
        // stay nullable and pass into the model as they are.
        NullableUtils.ifNotNull(
            userId,
            handle,
            displayName,
            channelId,
            channelHandle,
        ) { _userId, _userHandle, _userDisplayName, _channelId, _channelHandle ->
            ChatIdentityModel(
                userId = _userId,
                channelId = _channelId,
                userHandle = _userHandle,
                userDisplayName = _userDisplayName,
                channelHandle = _channelHandle,
                userNameColor = nameColor,
                isFounder = isFounder,
                isModerator = isModerator,
                isVIP = isVIP,
                roleBadge = selectedBadges.getRoleBadge(),
                subBadge = selectedBadges.getSubBadge(),
                selectedBadges = selectedBadges,
                availableGlobalBadges = availableGlobalBadges,
                availableChannelBadges = availableChannelBadges,
                selectedGlobalBadge = selectedGlobalBadge,
                selectedChannelBadge = selectedChannelBadge,
                isSubFlairHidden = isSubFlairHidden,
                isSubFlairSelectable = isSubFlairSelectable,
                subStatus = subStatus,
            )
        }
    }

    fun parseIdentityPreviewResponse(data: ChatIdentityPreviewQuery.Data) = data.run {
        val selectedBadges = channel?.self?.displayBadges
            ?.mapNotNull { it?.userBadgeFragment?.toModel() }
            .orEmpty()
        // With no user the result is null, while the badges come from the channel side and may be
        // an empty list.
        user?.run {
            ChatIdentityPreviewSettings(
                username = login,
                displayName = displayName,
                chatColorHex = chatColor,
                badges = selectedBadges,
            )
        }
    }

    /**
     * Yields null if the mutation payload, its user or the color is absent.
     */
    fun parseColorResponse(data: UpdateChatColorMutation.Data) = data.updateChatColor?.user?.chatColor

    fun parseSubFlairResponse(data: UpdateSubFlairHiddenMutation.Data) = data.updateUserSubscriptionSettings?.subscriptionSettings?.isBadgeModifierHidden

    /**
     * For badges [subscriber, moderator, vip], the role badge is moderator and the sub badge is
     * subscriber; with no match either one is null.
     */
    internal fun List<BadgeModel>.getRoleBadge() = firstOrNull { it.setId in ROLE_SET_IDS }

    internal fun List<BadgeModel>.getSubBadge() = firstOrNull { it.setId in SUB_SET_IDS }

    private fun ChatIdentityQuery.Self.getSubStatus(): ChatIdentityModel.SubStatus? {
        // A missing benefit or tier leaves the tier null, so no SubStatus is produced even when
        // tenure months are present.
        val subTier = subscriptionBenefit?.tier?.run(SubscriptionProductTier::from)
        val subTenure = subscriptionTenure?.months ?: 0 // 0 if not subscribed
        return subTier?.run { ChatIdentityModel.SubStatus(subTier = subTier, subTenure = subTenure) }
    }

    /**
     * Yields Unit only when isSuccessful is exactly true. A false or null flag, or a missing
     * payload, yields null, which callers can treat as failure.
     */
    fun checkSuccess(data: SelectChannelBadgeMutation.Data) = data.selectChannelBadge?.takeIf { it.isSuccessful == true }?.run { }

    fun checkSuccess(data: SelectGlobalBadgeMutation.Data) = data.selectGlobalBadge?.takeIf { it.isSuccessful == true }?.run { }

    /**
     * The quadruple-size image URL is the one stored as the badge image.
     */
    private fun UserBadgeFragment.toModel() = BadgeModel(
        setId = setID,
        version = version,
        imageUrl = imageUrlQuadruple,
        title = title,
    )
}
