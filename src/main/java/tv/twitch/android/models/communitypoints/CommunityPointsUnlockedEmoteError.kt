/*
 * Reasons that unlocking an emote with channel points can fail, plus an unknown case.
 */
package tv.twitch.android.models.communitypoints

enum class CommunityPointsUnlockedEmoteError {
    INAVLID_EMOTE,
    EMOTE_ALREADY_ENTITLED,
    NO_EMOTES_AVAILABLE,
    INSUFFICIENT_POINTS,
    TRANSACTION_ALREADY_COMMITTED,
    REWARD_COST_MISMATCH,
    UNKNOWN
}
