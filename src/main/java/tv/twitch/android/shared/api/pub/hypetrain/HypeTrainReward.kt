package tv.twitch.android.shared.api.pub.hypetrain

/**
 * Represents reward in the hype train progress.
 */
sealed class HypeTrainReward {
    data class HypeTrainBadgeReward(val id: String, val badgeImageUrl: String) : HypeTrainReward()
    /**
     * Unlike the badge reward, the emote token may be null.
     */
    data class HypeTrainEmoteReward(val id: String, val emoteToken: String?) : HypeTrainReward()
}
