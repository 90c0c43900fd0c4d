/*
 * Exercises how CommunityPointsParser settles a goal contribution. It takes the mutation data, a
 * transaction id, the amount just contributed and the goal as it stood. It returns either a
 * Success holding a goal updated on the device or an Error mapped from the server's code. The goal
 * helper builds a started goal in which only the points contributed and the points needed vary.
 */
package tv.twitch.android.shared.api.two.communitypoints

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.models.communitychallenges.GoalContributionError
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.CommunityPointsImage
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.CommunityGoalMutation
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode

class CommunityPointsParserTest {
    /**
     * The date utility is a real instance; every goal built here has null start and end dates.
     */
    private val parser = CommunityPointsParser(CoreDateUtil())

    private fun goal(contributed: Int, needed: Int) = Goal(
        id = "goal",
        backgroundColor = "#ffffff",
        durationDays = 7,
        imageUrl = null,
        defaultImageUrl = CommunityPointsImage("1x", "2x", "4x"),
        title = "Goal",
        description = null,
        amountNeeded = needed,
        pointsContributed = contributed,
        smallContribution = 10,
        perStreamUserMaximumContribution = 1000,
        isInStock = true,
        state = GoalState.Started,
        startedAt = null,
        endedAt = null
    )

    @Test
    fun contributionThatReachesTheGoalEndsIt() {
        // A contribution answer whose error is null counts as a success.
        val data = CommunityGoalMutation.Data(CommunityGoalMutation.ContributeCommunityPointsCommunityGoal(null))
        // 900 already given plus 150 is 1050, which passes the 1000 needed, so the goal comes back
        // Ended. The total is kept at 1050 and is not capped at the amount needed.
        val response = parser.parseGoalContributionResponse(data, "tx", 150, goal(900, 1000))
        val success = response as GoalContributionResponse.Success
        assertEquals(1050, success.goal.pointsContributed)
        assertEquals(GoalState.Ended, success.goal.state)

        // 900 plus 50 is 950, still under 1000, so the goal stays Started.
        val partial = parser.parseGoalContributionResponse(data, "tx", 50, goal(900, 1000)) as GoalContributionResponse.Success
        assertEquals(GoalState.Started, partial.goal.state)
    }

    @Test
    fun serverErrorIsReportedInsteadOfTheLocalUpdate() {
        val data = CommunityGoalMutation.Data(
            CommunityGoalMutation.ContributeCommunityPointsCommunityGoal(
                CommunityGoalMutation.Error(ContributeCommunityPointsCommunityGoalErrorCode.NOT_ENOUGH_POINTS)
            )
        )
        val response = parser.parseGoalContributionResponse(data, "tx", 150, goal(900, 1000))
        // The server's code maps to the matching GoalContributionError. No updated goal is
        // returned, even though 150 points would have finished this goal.
        assertEquals(GoalContributionResponse.Error(GoalContributionError.NOT_ENOUGH_POINTS), response)
    }
}
