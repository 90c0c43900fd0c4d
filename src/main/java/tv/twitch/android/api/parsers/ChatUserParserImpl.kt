/*
 * Turns chat user queries into ChatUser values. Both query paths build the user through
 * createChatUser. The lookup adds gift eligibility from the channel's subscription products, while
 * the status query uses NO_GIFT and then sets the moderator, ban and timeout flags. The interface
 * override copies an existing user with those flags taken from a ChatStatusModel.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.ChatStatusModel
import tv.twitch.android.models.social.ChatUser
import tv.twitch.android.models.subscriptions.StandardGiftEligibility
import tv.twitch.android.provider.chat.ChatUserParser
import tv.twitch.android.util.ColorUtil
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.ChatUserQuery
import tv.twitch.gql.ChatUserStatusQuery
import tv.twitch.gql.fragment.UserModelFragment

class ChatUserParserImpl @Inject constructor(
    private val userModelParser: UserModelParser,
    private val coreDateUtil: CoreDateUtil,
    private val colorUtil: ColorUtil,
    private val giftSubscriptionModelParser: GiftSubscriptionModelParser
) : ChatUserParser {

    /**
     * The user looked up in a channel's chat, with whether the channel's gift offers let them
     * receive a gift. Throws when the user is missing, so the request fails.
     */
    fun parseChatUser(data: ChatUserQuery.Data): ChatUser {
        val fragment = data.user?.userModelFragment ?: throw IllegalStateException("Chat user missing")
        // A channel without subscription products passes null, which the gift parser treats as
        // empty and answers with no gift.
        val eligibility = giftSubscriptionModelParser.parseStandardGiftEligibility(
            data.channel?.subscriptionProducts?.map { it.standardGiftSubscriptionProductFragment }
        )
        return createChatUser(fragment, eligibility)
    }

    /**
     * The user with their standing in the channel: moderator, banned or timed out.
     */
    fun parseChatUserStatus(data: ChatUserStatusQuery.Data): ChatUser {
        val user = data.user ?: throw IllegalStateException("Chat user missing")
        val banStatus = data.chatRoomBanStatus
        // Ban status decides both flags. No status gives neither; isPermanent true gives banned
        // only; false gives timed out only, so the two are never both true.
        return createChatUser(user.userModelFragment, NO_GIFT).apply {
            isMod = user.isModerator
            isBanned = banStatus?.isPermanent ?: false
            isTimedOut = banStatus != null && !banStatus.isPermanent
        }
    }

    /**
     * Returns a new copy, so the given user is left as it was and only the three flags differ.
     */
    override fun parseChatUser(chatUser: ChatUser, chatStatus: ChatStatusModel): ChatUser =
        chatUser.copy(
            isMod = chatStatus.isModerator,
            isBanned = chatStatus.isBanned,
            isTimedOut = chatStatus.isTimedOut
        )

    /**
     * The creation date becomes null when the date util returns 0 or less, so callers see no date
     * rather than the epoch.
     */
    private fun createChatUser(fragment: UserModelFragment, eligibility: StandardGiftEligibility): ChatUser {
        val user = userModelParser.fromUserModelFragment(fragment)
        return ChatUser(
            username = user.name,
            displayName = user.displayName,
            chatColor = colorUtil.safeParseColor(fragment.chatColor),
            userId = user.id,
            standardGiftEligibility = eligibility,
            createDateMillis = coreDateUtil.getDateInMillis(fragment.createdAt).takeIf { it > 0L }
        )
    }

    private companion object {
        /**
         * The same value the gift parser returns when no product has a standard gift offer.
         */
        val NO_GIFT = StandardGiftEligibility(canReceiveGift = false, eligibleProductId = null)
    }
}
