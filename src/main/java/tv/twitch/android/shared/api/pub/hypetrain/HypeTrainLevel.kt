/*
 * Describes one hype train level by its goal, rewards and numeric value.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainLevel(
    val goal: Int,
    val rewards: List<HypeTrainReward>,
    val levelValue: Int
)
