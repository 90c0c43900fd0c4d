/*
 * Captures a hype train's current level, goal, progress, total and remaining seconds.
 */
package tv.twitch.android.shared.api.pub.hypetrain

/**
 * Omitting participation leaves it null.
 */
data class HypeTrainProgress(
    val goal: Int,
    val level: HypeTrainLevel,
    val progress: Int,
    val remainingSecs: Int,
    val total: Int,
    val participation: HypeTrainProgressParticipation? = null
)
