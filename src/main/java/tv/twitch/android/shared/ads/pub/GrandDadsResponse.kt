/*
 * Decline check result: a token, decision and optional reason, or AdContextUnavailable.
 */
package tv.twitch.android.shared.ads.pub

sealed class GrandDadsResponse {
    data class Success(
        val radToken: String,
        val shouldDecline: Boolean,
        val reason: String?
    ) : GrandDadsResponse()

    object AdContextUnavailable : GrandDadsResponse()
}
