/*
 * Turns chat subscription notices into localized, HTML-styled Spannable text for display. The
 * public entry point routes each notice by its type to a builder for mass gifts, single or
 * multi-month gifts, sub extensions, or purchases and resubs. The gift and purchase paths first
 * turn the raw notice into a model through the injected parsers. Each builder picks a string or
 * plural resource from the tier type or plan and from the sender, gift or month counts. It formats
 * that resource with display names and counts and converts the HTML result to spans. The
 * purchase-and-resub builder is also public, so a caller holding a parsed SubscriptionNoticeInfo
 * can use it directly.
 */
package tv.twitch.android.shared.subscriptions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import javax.inject.Inject
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.social.SubPlan
import tv.twitch.android.models.social.SubscriptionNoticeInfo
import tv.twitch.android.shared.subscriptions.models.GiftSubscriptionNoticeInfo
import tv.twitch.android.shared.subscriptions.models.TierType
import tv.twitch.android.shared.subscriptions.parsers.GiftSubscriptionNoticeInfoParser
import tv.twitch.android.shared.subscriptions.parsers.SubscriptionNoticeInfoParser
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatSubscriptionNoticeType

/**
 * Holds no mutable state; every call reads its text from the injected context's resources.
 */
class SubNoticeSpannableFactory @Inject constructor(
    private val context: Context,
    private val subscriptionNoticeParser: SubscriptionNoticeInfoParser,
    private val giftSubNoticeParser: GiftSubscriptionNoticeInfoParser,
) {
    /**
     * Returns null only when the chosen builder cannot produce text: a gift notice the parser
     * rejects, or an extend notice with an unknown end month or a tierless plan. The mass-gift and
     * purchase paths always return text.
     */
    fun subNoticeSpannable(
        channelDisplayName: String,
        userDisplayName: String,
        subNotice: ChatSubscriptionNotice,
    ): Spannable? {
        // Resub and every type not listed take the same purchase-and-resub path, where the parsed
        // info's subclass, rather than the notice type, picks the wording.
        return when (subNotice.type) {
            ChatSubscriptionNoticeType.SubGift ->
                subGiftNoticeSpannable(userDisplayName, subNotice)
            ChatSubscriptionNoticeType.SubMassGift ->
                subMassGiftNoticeSpannable(userDisplayName, channelDisplayName, subNotice)
            ChatSubscriptionNoticeType.ExtendSub ->
                subExtendNoticeSpannable(userDisplayName, subNotice)
            ChatSubscriptionNoticeType.Resub ->
                subPurchaseAndResubNoticeSpannable(
                    userDisplayName,
                    subscriptionNoticeParser.toSubscriptionNoticeInfo(subNotice)
                )
            else ->
                subPurchaseAndResubNoticeSpannable(
                    userDisplayName,
                    subscriptionNoticeParser.toSubscriptionNoticeInfo(subNotice)
                )
        }
    }

    /**
     * The plural form is always chosen by massGiftCount, while senderCount only picks the
     * template. Exactly 1 gives the first-gift wording, above 1 adds the count as a trailing
     * format argument, and 0 or a negative value falls to the generic wording.
     */
    private fun subMassGiftNoticeSpannable(
        userDisplayName: String,
        channelDisplayName: String,
        notice: ChatSubscriptionNotice,
    ): Spannable {
        val giftInfo = giftSubNoticeParser.parseMassGiftSubscriptionNoticeInfo(
            userDisplayName,
            channelDisplayName,
            notice
        )

        // The tiered and tierless branches differ only in whether the tier label is passed before
        // the channel name; changing the order of any branch's arguments means changing its
        // matching resource too.
        val htmlString = when (val tierType = giftInfo.tierType) {
            is TierType.Tiered -> {
                when {
                    giftInfo.senderCount == 1 -> context.resources.getQuantityString(
                        R.plurals.sub_mass_gift_first_notice_tiered_html,
                        giftInfo.massGiftCount,
                        userDisplayName,
                        giftInfo.massGiftCount,
                        tierType.tierString,
                        channelDisplayName,
                    )
                    // Example: 5 gifts with senderCount 3 selects the plural form for 5 and fills
                    // in name, 5, tier, channel and 3.
                    giftInfo.senderCount > 1 -> context.resources.getQuantityString(
                        R.plurals.sub_mass_gift_multiple_notice_tiered_html,
                        giftInfo.massGiftCount,
                        userDisplayName,
                        giftInfo.massGiftCount,
                        tierType.tierString,
                        channelDisplayName,
                        giftInfo.senderCount,
                    )
                    else -> context.resources.getQuantityString(
                        R.plurals.sub_mass_gift_generic_notice_tiered_html,
                        giftInfo.massGiftCount,
                        userDisplayName,
                        giftInfo.massGiftCount,
                        tierType.tierString,
                        channelDisplayName,
                    )
                }
            }
            is TierType.Tierless -> when {
                giftInfo.senderCount == 1 -> context.resources.getQuantityString(
                    R.plurals.sub_mass_gift_first_notice_tierless_html,
                    giftInfo.massGiftCount,
                    userDisplayName,
                    giftInfo.massGiftCount,
                    channelDisplayName,
                )
                giftInfo.senderCount > 1 -> context.resources.getQuantityString(
                    R.plurals.sub_mass_gift_multiple_notice_tierless_html,
                    giftInfo.massGiftCount,
                    userDisplayName,
                    giftInfo.massGiftCount,
                    channelDisplayName,
                    giftInfo.senderCount,
                )
                else -> context.resources.getQuantityString(
                    R.plurals.sub_mass_gift_generic_notice_tierless_html,
                    giftInfo.massGiftCount,
                    userDisplayName,
                    giftInfo.massGiftCount,
                    channelDisplayName,
                )
            }
        }
        // The HTML markup becomes spans, and wrapping the result in SpannableString gives the
        // declared Spannable return type.
        return SpannableString(htmlString.toHtmlSpanned())
    }

    /**
     * Returns null when the parser yields no info. More than one month goes to the multi-month
     * text; exactly one month, or a zero or negative count, uses the single-month text.
     */
    private fun subGiftNoticeSpannable(
        userDisplayName: String,
        notice: ChatSubscriptionNotice,
    ): Spannable? {
        return giftSubNoticeParser.parseGiftSubscriptionNoticeInfo(userDisplayName, notice)?.let {
            when {
                it.giftMonths > 1 -> subGiftMultiMonthText(it)
                else -> subGiftSingleMonthText(it)
            }
        }
    }

    private fun subGiftSingleMonthText(giftInfo: GiftSubscriptionNoticeInfo): Spannable {
        val htmlString = when (val tierType = giftInfo.tierType) {
            is TierType.Tiered -> {
                when {
                    // Unlike the mass-gift path, the single-sender and generic cases use plain
                    // strings, and only the multiple-sender case is a plural, with its quantity
                    // taken from senderCount. For example, senderCount 4 picks the plural form for
                    // 4 and passes 4 after the recipient.
                    giftInfo.senderCount == 1 -> context.resources.getString(
                        R.string.sub_single_gift_first_notice_tiered_html,
                        giftInfo.userDisplayName,
                        tierType.tierString,
                        giftInfo.recipientDisplayName,
                    )
                    giftInfo.senderCount > 1 -> context.resources.getQuantityString(
                        R.plurals.sub_single_gift_multiple_notice_tiered_html,
                        giftInfo.senderCount,
                        giftInfo.userDisplayName,
                        tierType.tierString,
                        giftInfo.recipientDisplayName,
                        giftInfo.senderCount,
                    )
                    else -> context.getString(
                        R.string.sub_single_gift_notice_tiered_html,
                        giftInfo.userDisplayName,
                        tierType.tierString,
                        giftInfo.recipientDisplayName,
                    )
                }
            }
            is TierType.Tierless -> when {
                giftInfo.senderCount == 1 -> context.getString(
                    R.string.sub_single_gift_first_notice_tierless_html,
                    giftInfo.userDisplayName,
                    giftInfo.recipientDisplayName,
                )
                giftInfo.senderCount > 1 -> context.resources.getQuantityString(
                    R.plurals.sub_single_gift_multiple_notice_tierless_html,
                    giftInfo.senderCount,
                    giftInfo.userDisplayName,
                    giftInfo.recipientDisplayName,
                    giftInfo.senderCount,
                )
                else -> context.getString(
                    R.string.sub_single_gift_notice_tierless_html,
                    giftInfo.userDisplayName,
                    giftInfo.recipientDisplayName,
                )
            }
        }
        return SpannableString(htmlString.toHtmlSpanned())
    }

    /**
     * Builds the gift sentence with its plural chosen by giftMonths, then appends a separate
     * sender-count phrase. A builder is used so the two pieces can be joined after formatting.
     */
    private fun subGiftMultiMonthText(giftInfo: GiftSubscriptionNoticeInfo): Spannable {
        val spannableBuilder = SpannableStringBuilder()
        val htmlString = when (val tierType = giftInfo.tierType) {
            is TierType.Tiered -> {
                context.resources.getQuantityString(
                    R.plurals.sub_multi_month_gift_notice_tiered_html,
                    giftInfo.giftMonths,
                    giftInfo.userDisplayName,
                    giftInfo.giftMonths,
                    tierType.tierString,
                    giftInfo.recipientDisplayName,
                )
            }
            is TierType.Tierless -> {
                context.resources.getQuantityString(
                    R.plurals.sub_multi_month_gift_notice_tierless_html,
                    giftInfo.giftMonths,
                    giftInfo.userDisplayName,
                    giftInfo.giftMonths,
                    giftInfo.recipientDisplayName,
                )
            }
        }
        // Spans from the HTML conversion are kept in the builder; the sender phrase appended after
        // it is plain text with no markup.
        spannableBuilder.append(htmlString.toHtmlSpanned())

        // 0 adds nothing, 1 adds the first-gift phrase, and any other value, negative included,
        // uses the plural. Example: 3 months from 4 senders gives the 3-month gift text, a space,
        // then the plural phrase for 4.
        val senderCountText = when (giftInfo.senderCount) {
            0 -> null
            1 -> context.getString(R.string.sub_gift_sender_count_first)
            else -> context.resources.getQuantityString(
                R.plurals.sub_gift_sender_count_multiple,
                giftInfo.senderCount,
                giftInfo.senderCount
            )
        }
        senderCountText?.let {
            spannableBuilder.append(" $it")
        }

        return spannableBuilder
    }

    /**
     * The info's subclass picks the sentence shape: streak with cumulative, cumulative only, or
     * first sub. The plan picks the wording: the three paid tiers include the tier label, Prime
     * has its own template, and any other or null plan uses tierless text.
     */
    fun subPurchaseAndResubNoticeSpannable(
        userDisplayName: String,
        subNoticeInfo: SubscriptionNoticeInfo,
    ): Spannable {
        // Computed once for every notice. It is empty for Prime and other plans, but only the
        // tiered branches use it.
        val tierString = tierString(subNoticeInfo.plan)
        val htmlString = when (subNoticeInfo) {
            is SubscriptionNoticeInfo.StreakAndCumulativeSubNoticeInfo -> {
                // The streak phrase is formatted first and nested as the last argument of the
                // cumulative template. Example: 12 cumulative months with a 5-month streak selects
                // the plural form for 12 and inserts the phrase built for 5.
                val streakMonthCountString =
                    context.resources.getQuantityString(
                        R.plurals.sub_notice_streak,
                        subNoticeInfo.subStreakMonthCount,
                        subNoticeInfo.subStreakMonthCount
                    )
                when (subNoticeInfo.plan) {
                    SubPlan.Tier1000, SubPlan.Tier2000, SubPlan.Tier3000 ->
                        context.resources.getQuantityString(
                            R.plurals.sub_purchase_cumulative_streak_notice_tiered_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            tierString,
                            subNoticeInfo.subCumulativeMonthCount,
                            streakMonthCountString
                        )
                    SubPlan.Prime ->
                        context.resources.getQuantityString(
                            R.plurals.sub_prime_cumulative_streak_notice_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            subNoticeInfo.subCumulativeMonthCount,
                            streakMonthCountString
                        )
                    else ->
                        context.resources.getQuantityString(
                            R.plurals.sub_purchase_cumulative_streak_notice_tierless_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            subNoticeInfo.subCumulativeMonthCount,
                            streakMonthCountString
                        )
                }
            }
            is SubscriptionNoticeInfo.CumulativeSubNoticeInfo -> {
                when (subNoticeInfo.plan) {
                    SubPlan.Tier1000, SubPlan.Tier2000, SubPlan.Tier3000 ->
                        context.resources.getQuantityString(
                            R.plurals.sub_purchase_cumulative_notice_tiered_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            tierString,
                            subNoticeInfo.subCumulativeMonthCount
                        )
                    SubPlan.Prime ->
                        context.resources.getQuantityString(
                            R.plurals.sub_prime_cumulative_notice_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            subNoticeInfo.subCumulativeMonthCount
                        )
                    else ->
                        context.resources.getQuantityString(
                            R.plurals.sub_purchase_cumulative_notice_tierless_html,
                            subNoticeInfo.subCumulativeMonthCount,
                            userDisplayName,
                            subNoticeInfo.subCumulativeMonthCount
                        )
                }
            }
            is SubscriptionNoticeInfo.NoTenureSubNoticeInfo -> {
                // The first-sub wording has no month count, so plain strings are used instead of
                // plurals.
                when (subNoticeInfo.plan) {
                    SubPlan.Tier1000, SubPlan.Tier2000, SubPlan.Tier3000 ->
                        context.getString(
                            R.string.sub_purchase_first_notice_tiered_html,
                            userDisplayName,
                            tierString
                        )
                    SubPlan.Prime ->
                        context.resources.getString(
                            R.string.sub_prime_first_notice_html,
                            userDisplayName
                        )
                    else ->
                        context.getString(
                            R.string.sub_purchase_first_notice_tierless_html,
                            userDisplayName
                        )
                }
            }
        }

        return SpannableString(htmlString.toHtmlSpanned())
    }

    /**
     * Returns null when the benefit end month has no localized name or when the plan does not
     * resolve to a tiered type. The tier is resolved by GiftSubscriptionNoticeInfoParser.tierType
     * with this context.
     */
    private fun subExtendNoticeSpannable(
        userDisplayName: String,
        notice: ChatSubscriptionNotice,
    ): Spannable? {
        // The elvis return exits before any tier lookup when the month number cannot be mapped to
        // a name.
        val monthName = DateUtil.monthNumberToLocalizedMonthName(notice.benefitEndMonth) ?: return null
        val plan = notice.plan
        val tierType = GiftSubscriptionNoticeInfoParser.tierType(plan, context)
        // Only tiered plans produce an extend notice
        return (tierType as? TierType.Tiered)?.let {
            val htmlString = context.getString(
                R.string.sub_extend_notice,
                userDisplayName,
                it.tierString,
                monthName,
            )
            SpannableString(htmlString.toHtmlSpanned())
        }
    }

    /**
     * Maps the three paid tiers to their localized labels and returns an empty string for any
     * other or null plan. Its only caller passes the label only in branches where the plan is one
     * of those tiers.
     */
    private fun tierString(plan: SubPlan?): String {
        return when (plan) {
            SubPlan.Tier1000 -> context.getString(R.string.tier_1)
            SubPlan.Tier2000 -> context.getString(R.string.tier_2)
            SubPlan.Tier3000 -> context.getString(R.string.tier_3)
            else -> ""
        }
    }
}
