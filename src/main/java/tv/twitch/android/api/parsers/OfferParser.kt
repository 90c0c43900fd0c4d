/*
 * Turns a GraphQL offer eligibility fragment into the app's OfferEligibility model, mapping the
 * server's ineligibility reason codes onto the smaller IneligibilityReason set.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.shared.subscriptions.pub.models.IneligibilityReason
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.gql.fragment.OfferEligibilityFragment
import tv.twitch.gql.type.OfferIneligibilityReasonCode

class OfferParser @Inject constructor() {
    /**
     * The eligibility flag decides the case, and the reason code is read only when the flag is
     * false, so an eligible offer carries no reason.
     */
    fun parseOfferEligibility(eligibilityFragment: OfferEligibilityFragment) =
        when {
            eligibilityFragment.eligibility.isEligible -> OfferEligibility.Eligible
            else -> {
                val reason = parseIneligibilityReason(eligibilityFragment.eligibility.reasonCode)
                OfferEligibility.Ineligible(reason)
            }
        }

    private fun parseIneligibilityReason(code: OfferIneligibilityReasonCode?) =
        when (code) {
            OfferIneligibilityReasonCode.ALREADY_PURCHASED -> IneligibilityReason.ALREADY_PURCHASED
            OfferIneligibilityReasonCode.COULD_NOT_VERIFY -> IneligibilityReason.COULD_NOT_VERIFY
            OfferIneligibilityReasonCode.MAX_TOKEN_BALANCE -> IneligibilityReason.MAX_TOKEN_BALANCE
            OfferIneligibilityReasonCode.MESSAGE_NOT_ALLOWED -> IneligibilityReason.OTHER
            OfferIneligibilityReasonCode.NONE -> IneligibilityReason.NONE
            OfferIneligibilityReasonCode.OTHER -> IneligibilityReason.OTHER
            OfferIneligibilityReasonCode.PENDING_ON_HOLD_SUBSCRIPTION -> IneligibilityReason.OTHER
            OfferIneligibilityReasonCode.USER_BANNED -> IneligibilityReason.BANNED
            OfferIneligibilityReasonCode.USER_BLOCKED -> IneligibilityReason.BLOCKED
            else -> IneligibilityReason.UNKNOWN
        }
}
