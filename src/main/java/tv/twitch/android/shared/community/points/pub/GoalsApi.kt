package tv.twitch.android.shared.community.points.pub

import io.reactivex.Single
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitypoints.Goal

/**
 * A channel's community goals over the network: the goals, what the user has put in, and
 * contributing points to one.
 */
interface GoalsApi {
    fun getGqlGoals(channelId: Int): Single<List<Goal>>

    /** The user's contributions this stream, keyed by goal id. */
    fun getGqlUserContributions(channelId: Int): Single<Map<String, Int>>

    fun contributeToGoal(channelId: Int, goal: Goal, points: Int): Single<GoalContributionResponse>
}
