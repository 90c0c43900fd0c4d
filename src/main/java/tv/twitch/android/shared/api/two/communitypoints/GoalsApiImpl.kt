/*
 * Reads a channel's community goals and the viewer's contributions and contributes points to a
 * goal, each through one GraphQL operation whose response CommunityPointsParser converts. The Int
 * channel id is turned into a string for every request.
 */
package tv.twitch.android.shared.api.two.communitypoints

import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.community.points.pub.GoalsApi
import tv.twitch.gql.CommunityGoalMutation
import tv.twitch.gql.CommunityGoalQuery
import tv.twitch.gql.CommunityGoalUserContributionsQuery
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalInput

/**
 * A channel's community goals over GraphQL. Goals fill up while the stream runs, so the queries
 * go to the network first.
 */
class GoalsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val communityPointsParser: CommunityPointsParser
) : GoalsApi {

    /**
     * parseCommunityGoals turns the whole response into the list of goals.
     */
    override fun getGqlGoals(channelId: Int): Single<List<Goal>> =
        graphQlService.singleForQuery(
            CommunityGoalQuery(channelId.toString()),
            communityPointsParser::parseCommunityGoals,
            networkFirst = true
        )

    /**
     * The result is keyed by string, with an Int amount per key, as built by
     * parseCommunityGoalUserContributions.
     */
    override fun getGqlUserContributions(channelId: Int): Single<Map<String, Int>> =
        graphQlService.singleForQuery(
            CommunityGoalUserContributionsQuery(channelId.toString()),
            communityPointsParser::parseCommunityGoalUserContributions,
            networkFirst = true
        )

    /** Each contribution is a new transaction, so a retried request cannot spend twice. */
    override fun contributeToGoal(channelId: Int, goal: Goal, points: Int): Single<GoalContributionResponse> {
        // The id is generated when contributeToGoal is called, so resubscribing to the returned
        // Single reuses it. The id, the points and the goal all go to the parser to build the
        // response.
        val transactionId = UUID.randomUUID().toString()
        // points is sent as amount; for example, 250 points for channel 12345 become amount 250
        // with channelID "12345".
        return graphQlService.singleForMutation(
            CommunityGoalMutation(
                ContributeCommunityPointsCommunityGoalInput(
                    amount = points,
                    channelID = channelId.toString(),
                    goalID = goal.id,
                    transactionID = transactionId
                )
            ),
            { communityPointsParser.parseGoalContributionResponse(it, transactionId, points, goal) }
        )
    }
}
