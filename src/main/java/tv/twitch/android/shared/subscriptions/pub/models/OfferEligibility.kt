/*
 * An offer is either eligible or ineligible, and an ineligible offer has a single
 * IneligibilityReason.
 */
package tv.twitch.android.shared.subscriptions.pub.models

sealed class OfferEligibility {
    data class Ineligible(val reason: IneligibilityReason): OfferEligibility()
    object Eligible: OfferEligibility()
}
