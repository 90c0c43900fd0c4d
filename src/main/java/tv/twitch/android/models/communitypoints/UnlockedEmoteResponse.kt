/*
 * Result of unlocking an emote: its id, token and balance, or an error.
 */
package tv.twitch.android.models.communitypoints

sealed class UnlockedEmoteResponse {
    data class UnlockedEmote(
        val id: String,
        val token: String,
        val balance: Int
    ) : UnlockedEmoteResponse()

    data class Error(val error: CommunityPointsUnlockedEmoteError) : UnlockedEmoteResponse()
}
