/*
 * Holds an approaching hype train's goal, completion flag, level one rewards, participant ids and
 * expiration dates keyed by Int. creatorColor is private, so code outside the class cannot read it
 * directly.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import java.util.Date

data class HypeTrainApproaching(
    val approachingId: String,
    val goal: Int,
    val hasCompleted: Boolean,
    private val creatorColor: String,
    val eventToExpirationTime: Map<Int, Date>,
    val levelOneRewards: List<HypeTrainReward>,
    val participantsUserIds: List<String>
)
