/*
 * Lists the reasons an offer may be ineligible. OfferEligibility.Ineligible carries exactly one of
 * them.
 */
package tv.twitch.android.shared.subscriptions.pub.models

enum class IneligibilityReason {
    ALREADY_PURCHASED,
    COULD_NOT_VERIFY,
    MAX_TOKEN_BALANCE,
    BANNED,
    BLOCKED,
    NONE,
    OTHER,
    UNKNOWN
}
