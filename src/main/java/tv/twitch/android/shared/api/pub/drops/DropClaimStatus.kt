/*
 * Lists the three outcomes that a DropClaimResponse can report.
 */
package tv.twitch.android.shared.api.pub.drops

enum class DropClaimStatus {
    CLAIM_SUCCESS,
    ALREADY_CLAIMED,
    CANNOT_CLAIM
}
