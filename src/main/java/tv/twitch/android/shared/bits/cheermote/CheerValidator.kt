/*
 * Checks a pending cheer against a fixed order of rules and turns the first rule that fails into a
 * Result, which holds a ResultCode and a localized message. validate reads the cheer's items and
 * totals, the channel's bits settings and the user's balance. createResult and
 * createResultWithQuantity build the message from the code's plain or plural string resource.
 * Callers use Result.isValidForSpending, which lets SUCCESS and the two campaign warnings through
 * and stops every error.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import java.text.NumberFormat
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.shared.bits.BitsTracker.BitsCardCheerError
import tv.twitch.android.shared.bits.cheermote.CheerValidator.ResultCode.*

class CheerValidator @Inject constructor(
    private val context: Context,
    private val accountManager: TwitchAccountManager,
    private val numberFormat: NumberFormat
) {

    data class Result(val resultCode: ResultCode, val message: String) {
        /**
         * Returns true for SUCCESS and both warning codes, so a cheer that only triggers a warning
         * can still be sent.
         */
        fun isValidForSpending() =
            when (resultCode) {
                SUCCESS,
                WARNING_CAMPAIGN_HITTING_BONUS_GIVEN_LIMIT,
                WARNING_CAMPAIGN_UNDER_BONUS_THRESHOLD -> true
                else -> false
            }
    }

    // Each code pairs an optional string or plurals resource with an optional tracking event;
    // SUCCESS has neither.
    enum class ResultCode(
        private val messageResId: Int?,
        internal val trackingEvent: BitsCardCheerError?
    ) {
        // Errors
        ERROR_BITS_DISABLED(R.string.bits_disabled, null),
        ERROR_USER_NOT_ENOUGH_BITS(
            R.plurals.insufficient_bits_balance_plural,
            BitsCardCheerError.INSUFFICIENT_BALANCE
        ),
        ERROR_NOT_ABOVE_CHANNEL_CHEER_MIN(
            R.plurals.cheermote_under_minimum_plural,
            BitsCardCheerError.EMOTE_AMOUNT_BELOW_MIN_BITS
        ),
        ERROR_NOT_ABOVE_CHANNEL_CHEER_TOTAL_MIN(
            R.plurals.add_x_bits_min_cheer_plural,
            BitsCardCheerError.AMOUNT_BELOW_MIN_BITS
        ),
        ERROR_CHEERING_IN_OWN_CHANNEL(
            R.string.cheer_in_own_channel,
            BitsCardCheerError.UNKNOWN
        ),
        ERROR_CHEERING_WITH_ZERO_BITS(R.string.at_least_1_bit, BitsCardCheerError.AMOUNT_BELOW_MIN_BITS),
        ERROR_OVER_CHEER_MAX(R.string.cheermote_over_maximum, BitsCardCheerError.TOO_LARGE_BITS_EMOTE),
        ERROR_OVER_CHEER_TOTAL_MAX(R.string.bits_over_maximum_message_limit, BitsCardCheerError.TOO_LARGE_CHEER),
        ERROR_ILLEGAL_CHEER(
            R.string.cheermote_illegal_cheer,
            BitsCardCheerError.UNKNOWN
        ),
        ERROR_OVER_CHAR_LIMIT(R.plurals.over_char_limit, BitsCardCheerError.MESSAGE_LENGTH_EXCEEDED),
        ERROR_CAMPAIGN_UNDER_CHEER_MIN(R.string.campaign_under_cheer_min, BitsCardCheerError.UNKNOWN),
        ERROR_CAMPAIGN_ABOVE_BONUS_GIVEN_LIMIT(R.string.campaign_bits_limit, BitsCardCheerError.UNKNOWN),

        // Warnings
        WARNING_CAMPAIGN_UNDER_BONUS_THRESHOLD(R.string.campaign_bits_under_bonus, BitsCardCheerError.UNKNOWN),
        WARNING_CAMPAIGN_HITTING_BONUS_GIVEN_LIMIT(
            R.plurals.campaign_above_bonus_limit_plural,
            BitsCardCheerError.UNKNOWN
        ),

        SUCCESS(null, null);

        /**
         * Returns an empty string when the code has no resource, which is the case for SUCCESS.
         */
        internal fun getString(context: Context, vararg formatArgs: Any): String =
            messageResId?.let { context.getString(it, *formatArgs) } ?: ""

        /**
         * Uses the plurals form, so the message is chosen by quantity; it must only be called for
         * codes whose resource is a plurals entry.
         */
        internal fun getQuantityString(context: Context, quantity: Int, vararg formatArgs: Any): String =
            messageResId?.let { context.resources.getQuantityString(it, quantity, *formatArgs) } ?: ""
    }

    /**
     * Checks and returns first invalid cheer result if invalid, otherwise returns
     * valid result
     */
    fun validate(
        isBitsEnabled: Boolean,
        userId: Int,
        balanceModel: BitsBalanceModel,
        pendingCheerModel: PendingCheerModel,
        infoModel: ChannelBitsInfoModel
    ): Result {
        // Each rule below returns as soon as it fails, so their order decides which problem the
        // user sees first.
        val cheerItems = pendingCheerModel.bitsItems

        if (!isBitsEnabled) {
            return createResult(ERROR_BITS_DISABLED)
        } else if (
            accountManager.isLoggedInUserId(userId)
        ) {
            // Reached when userId is the logged-in account, so a user cannot cheer in their own
            // channel.
            return createResult(ERROR_CHEERING_IN_OWN_CHANNEL)
        }

        // Check for illegal cheermotes
        cheerItems.firstOrNull { !it.cheermote.canCheer() }?.let {
            // The prefix of the first cheermote whose canCheer() returns false is passed into the
            // message.
            return createResult(ERROR_ILLEGAL_CHEER, it.cheermote.prefix)
        }

        // Check campaign limits
        cheerItems.firstOrNull { it.cheermote.campaign?.campaignUserInfo?.canBeSponsored == false }?.let {
            return createResult(ERROR_CAMPAIGN_ABOVE_BONUS_GIVEN_LIMIT)
        }
        // With no campaign the minimum is 0, so only campaign cheermotes are caught; the null
        // check below also lets the compiler read minimumBitsAmount.
        cheerItems.firstOrNull { it.numBits < (it.cheermote.campaign?.minimumBitsAmount ?: 0) }?.let {
            val cheermote = it.cheermote
            val campaign = cheermote.campaign
            if (campaign != null) {
                return createResult(
                    ERROR_CAMPAIGN_UNDER_CHEER_MIN,
                    cheermote.prefix,
                    campaign.minimumBitsAmount
                )
            }
        }

        // Check for maximum bits to cheer for each cheermote
        cheerItems.firstOrNull { it.numBits > MAX_BIT_LIMIT }?.let {
            // Caps each cheermote separately at 100,000 bits, before the whole cheer is checked.
            return createResult(ERROR_OVER_CHEER_MAX, MAX_BIT_LIMIT)
        }

        if (pendingCheerModel.mMessage.length > MAX_MESSAGE_LENGTH) {
            // The 500 limit serves as both the plural quantity and the number shown in the text.
            return createResultWithQuantity(ERROR_OVER_CHAR_LIMIT, MAX_MESSAGE_LENGTH, MAX_MESSAGE_LENGTH)
        } else if (pendingCheerModel.numBits > MAX_CHAT_CHEER_AMOUNT) {
            // The whole cheer is capped at 250,000 bits even when each cheermote is within its own
            // cap.
            return createResult(ERROR_OVER_CHEER_TOTAL_MAX, MAX_CHAT_CHEER_AMOUNT)
        } else if (pendingCheerModel.numBits == 0) {
            return createResult(ERROR_CHEERING_WITH_ZERO_BITS)
        }

        // Check for channel minimum bits requirements for each cheermote
        cheerItems.firstOrNull { it.numBits < infoModel.emoteMinimumBits }?.let {
            // The channel's per-cheermote minimum serves as both the plural quantity and the
            // unformatted format argument.
            return createResultWithQuantity(
                ERROR_NOT_ABOVE_CHANNEL_CHEER_MIN,
                infoModel.emoteMinimumBits,
                infoModel.emoteMinimumBits
            )
        }

        // Check for channel minimum bits total
        if (pendingCheerModel.numBits < infoModel.cheerMinimumBits) {
            // The message tells how many bits are still missing: with a channel minimum of 100 and
            // a cheer of 40, it reports 60, formatted for the locale.
            val cheerMinTotalRemainingBits = infoModel.cheerMinimumBits - pendingCheerModel.numBits
            return createResultWithQuantity(
                ERROR_NOT_ABOVE_CHANNEL_CHEER_TOTAL_MIN,
                cheerMinTotalRemainingBits,
                numberFormat.format(cheerMinTotalRemainingBits)
            )
        }

        // Check for campaign bonus bits thresholds
        cheerItems.firstOrNull {
            // Only the first campaign threshold is compared; for example, a threshold of 100 and
            // an item of 50 bits give a warning naming the brand and 100.
            it.numBits <
                (it.cheermote.campaign?.campaignThreshold?.firstOrNull()?.minimumBits ?: 0)
        }?.let {
            val campaign = it.cheermote.campaign
            if (campaign != null) {
                campaign.campaignThreshold.firstOrNull()?.let { threshold ->
                    return createResult(
                        WARNING_CAMPAIGN_UNDER_BONUS_THRESHOLD,
                        campaign.brandName,
                        threshold.minimumBits
                    )
                }
            }
        }
        // Check for campaign bonus bits limits
        val (maxRemainingBits, hasCampaignBonusLimit) = pendingCheerModel.getBonusBitsTotal()
        // getBonusBitsTotal returns the remaining bonus bits and whether the campaign limit is
        // reached; the remaining bits serve as quantity and argument.
        if (hasCampaignBonusLimit) {
            return createResultWithQuantity(
                WARNING_CAMPAIGN_HITTING_BONUS_GIVEN_LIMIT,
                maxRemainingBits,
                maxRemainingBits
            )
        }

        // Check for insufficient balance last
        if (pendingCheerModel.numBits > balanceModel.balance) {
            // The shortfall is shown to the user: a cheer of 500 against a balance of 200 asks for
            // 300 more bits.
            val bitsRequiredToCheer =
                pendingCheerModel.numBits - balanceModel.balance
            return createResultWithQuantity(
                ERROR_USER_NOT_ENOUGH_BITS,
                bitsRequiredToCheer,
                numberFormat.format(bitsRequiredToCheer)
            )
        }

        return createResult(SUCCESS)
    }

    // Builds a plain-string result; the format arguments must match the placeholders of the code's
    // resource.
    private fun createResult(resultCode: ResultCode, vararg formatArgs: Any): Result =
        Result(resultCode, resultCode.getString(context, *formatArgs))

    private fun createResultWithQuantity(
        resultCode: ResultCode,
        quantity: Int,
        vararg formatArgs: Any
    ): Result =
        Result(resultCode, resultCode.getQuantityString(context, quantity, *formatArgs))

    companion object {
        // Largest bit amount a single cheermote may carry.
        private const val MAX_BIT_LIMIT = 100_000
        private const val MAX_MESSAGE_LENGTH = 500
        // Largest bit total for one chat cheer.
        private const val MAX_CHAT_CHEER_AMOUNT = 250_000
    }
}
