/*
 * Decides whether a cheermote may be offered in the bits picker by combining three checks with
 * short-circuit &&. The checks cover campaign sponsorship, type and tier eligibility, and the
 * first one that fails settles the result.
 */
package tv.twitch.android.shared.bits.cheermote

import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteType

object CheermoteValidator {

    /**
     * Anonymous, third-party and display-only cheermotes are never offered in the picker.
     */
    private val typesIneligibileForBitsPicker =
        setOf(CheermoteType.ANONYMOUS, CheermoteType.THIRD_PARTY, CheermoteType.DISPLAY_ONLY)

    fun canCheermoteBeUsed(cheermote: Cheermote): Boolean =
        isCampaignValidOrNull(cheermote) &&
            isCheermoteTypeEligibleForBitsPicker(cheermote) &&
            hasAnyTiersEligibleForBitsPicker(cheermote)

    private fun isCheermoteTypeEligibleForBitsPicker(cheermote: Cheermote): Boolean =
        typesIneligibileForBitsPicker.contains(cheermote.type).not()

    private fun hasAnyTiersEligibleForBitsPicker(cheermote: Cheermote): Boolean {
        // The second component of each tier is its picker eligibility; a cheermote with no tiers
        // gives false.
        return cheermote.tiers.any { (_, isEligibleForBitsPicker) -> isEligibleForBitsPicker }
    }

    private fun isCampaignValidOrNull(cheermote: Cheermote): Boolean =
        if (cheermote.campaign == null) {
            true
        } else {
            // A campaign whose user info or canBeSponsored is null is treated as not usable.
            cheermote.campaign?.campaignUserInfo?.canBeSponsored ?: false
        }
}
