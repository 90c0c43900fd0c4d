package tv.twitch.android.shared.subscriptions.parsers

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.subscriptions.models.GiftSubscriptionNoticeInfo
import tv.twitch.android.shared.subscriptions.models.MassGiftSubscriptionNoticeInfo
import tv.twitch.android.shared.subscriptions.models.TierType
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatSubscriptionNoticePlan

/**
 * Reads the gift notices of chat: one gifted subscription (to a named recipient) or a batch of
 * gifts to the community.
 */
class GiftSubscriptionNoticeInfoParser @Inject constructor(private val context: Context) {

    /**
     * Null when the notice names no recipient.
     */
    fun parseGiftSubscriptionNoticeInfo(userDisplayName: String, notice: ChatSubscriptionNotice): GiftSubscriptionNoticeInfo? {
        val recipient = notice.recipient ?: return null
        val recipientName = recipient.displayName?.takeIf { it.isNotEmpty() } ?: recipient.userName ?: return null
        return GiftSubscriptionNoticeInfo(
            userDisplayName,
            recipientName,
            tierType(notice.plan, context),
            notice.senderCount,
            notice.giftMonths
        )
    }

    fun parseMassGiftSubscriptionNoticeInfo(
        userDisplayName: String,
        channelDisplayName: String,
        notice: ChatSubscriptionNotice
    ): MassGiftSubscriptionNoticeInfo = MassGiftSubscriptionNoticeInfo(
        userDisplayName,
        channelDisplayName,
        tierType(notice.plan, context),
        notice.senderCount,
        notice.massGiftCount
    )

    companion object {
        /**
         * The three paid tiers are named; Prime and unknown plans have no tier.
         */
        fun tierType(plan: ChatSubscriptionNoticePlan?, context: Context): TierType = when (plan) {
            ChatSubscriptionNoticePlan.Sub1000 -> TierType.Tiered(context.getString(R.string.tier_1))
            ChatSubscriptionNoticePlan.Sub2000 -> TierType.Tiered(context.getString(R.string.tier_2))
            ChatSubscriptionNoticePlan.Sub3000 -> TierType.Tiered(context.getString(R.string.tier_3))
            else -> TierType.Tierless
        }
    }
}
