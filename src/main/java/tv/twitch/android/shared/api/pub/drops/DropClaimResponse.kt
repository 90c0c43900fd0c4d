/*
 * Reports a drop claim's status, an optional drop ID and whether the user's account is connected.
 */
package tv.twitch.android.shared.api.pub.drops

data class DropClaimResponse(
        val dropID: String?,
        val status: DropClaimStatus,
        val isUserAccountConnected: Boolean
)
