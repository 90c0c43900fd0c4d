package tv.twitch.android.models.communitychallenges

import tv.twitch.android.models.communitypoints.Goal

sealed class GoalContributionResponse {
    /**
     * [goal] is the goal as it stands after the contribution of [amount] points.
     */
    data class Success(
        val transactionId: String,
        val goal: Goal,
        val amount: Int
    ) : GoalContributionResponse()

    data class Error(val error: GoalContributionError) : GoalContributionResponse()
}
