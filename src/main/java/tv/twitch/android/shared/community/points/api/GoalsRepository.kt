/*
 * Wraps GoalsApi for fetching a channel's goals, fetching the user contribution map and
 * contributing points, and turns pubsub messages into typed goal events. The channel topic yields
 * four goal message kinds. Each one becomes a GoalUpdateEvent whose goal is rebuilt by
 * GoalPubSubParser. The user topic yields only contribution messages, which become
 * UserContributionEvent. Any other message kind is dropped, so the returned Flowables emit only
 * these events.
 */
package tv.twitch.android.shared.community.points.api

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitypoints.CommunityPointsUserResponse
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.models.CommunityPointsChannelResponse
import tv.twitch.android.shared.community.points.pub.GoalsApi

class GoalsRepository @Inject constructor(
    private val goalsApi: GoalsApi,
    private val pubSubController: PubSubController,
    private val goalPubSubParser: GoalPubSubParser
) {
    fun getGqlGoals(channelId: Int): Single<List<Goal>> {
        return goalsApi.getGqlGoals(channelId)
    }

    fun getGqlUserContributions(channelId: Int): Single<Map<String, Int>>{
        return goalsApi.getGqlUserContributions(channelId)
    }

    /**
     * Subscribes to the community-points channel topic for channelId. flatMapMaybe lets each
     * branch emit one event or none, so unmatched messages vanish instead of raising an error.
     */
    fun getGoalPubSubEvents(channelId: Int): Flowable<GoalUpdateEvent> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.COMMUNITY_POINTS_CHANNEL.forId(channelId),
            CommunityPointsChannelResponse::class.java
        ).flatMapMaybe { pubSubEvent ->
            when (pubSubEvent) {
                is CommunityPointsChannelResponse.GoalDeletedType -> {
                    Maybe.just(
                        GoalUpdateEvent.GoalDeleted(
                            goalPubSubParser.parseGoalPubSub(pubSubEvent.container.goal)
                        )
                    )
                }
                is CommunityPointsChannelResponse.GoalUpdatedType -> {
                    Maybe.just(
                        GoalUpdateEvent.GoalUpdated(
                            goalPubSubParser.parseGoalPubSub(pubSubEvent.container.goal)
                        )
                    )
                }
                is CommunityPointsChannelResponse.GoalCreatedType -> {
                    Maybe.just(
                        GoalUpdateEvent.GoalCreated(
                            goalPubSubParser.parseGoalPubSub(pubSubEvent.container.goal)
                        )
                    )
                }
                is CommunityPointsChannelResponse.GoalContributionType -> {
                    // Contribution messages nest the goal one level deeper, under contribution,
                    // unlike the other three kinds, which read container.goal directly.
                    Maybe.just(
                        GoalUpdateEvent.GoalContribution(
                            goalPubSubParser.parseGoalPubSub(pubSubEvent.container.contribution.goal)
                        )
                    )
                }
                else -> {
                    // Non-goal channel messages complete empty, so subscribers never see them.
                    Maybe.empty()
                }
            }
        }
    }

    /**
     * Filters the same way as getGoalPubSubEvents, but on the user topic. That topic is still
     * keyed by channelId, and the goal is not run through GoalPubSubParser.
     */
    fun getGoalUserPubSubEvents(channelId: Int): Flowable<UserContributionEvent>{
        return pubSubController.subscribeToTopic(
            PubSubTopic.COMMUNITY_POINTS_USER.forId(channelId),
            CommunityPointsUserResponse::class.java
        ).flatMapMaybe { pubSubEvent ->
            when (pubSubEvent) {
                is CommunityPointsUserResponse.GoalContributionType -> {
                    // Only the goal id and streamContribution are passed on; the goal object
                    // itself is discarded here.
                    Maybe.just(
                        UserContributionEvent(
                            pubSubEvent.container.contribution.goal.id,
                            pubSubEvent.container.contribution.streamContribution
                        )
                    )
                }
                else -> Maybe.empty()
            }
        }
    }

    fun contributeToGoal(channelId: Int, goal: Goal, points: Int): Single<GoalContributionResponse>{
        return goalsApi.contributeToGoal(channelId, goal, points)
    }

    /**
     * userPointsContributedThisStream holds the message's streamContribution value unchanged.
     */
    data class UserContributionEvent(val goalId: String, val userPointsContributedThisStream: Int)

    /**
     * Sealed, so a when over the four kinds can be exhaustive. Each kind carries the parsed goal,
     * readable through the abstract goal whatever the kind.
     */
    sealed class GoalUpdateEvent {
        abstract val goal: Goal

        data class GoalDeleted(override val goal: Goal) : GoalUpdateEvent()
        data class GoalUpdated(override val goal: Goal) : GoalUpdateEvent()
        data class GoalCreated(override val goal: Goal) : GoalUpdateEvent()
        data class GoalContribution(override val goal: Goal) : GoalUpdateEvent()
    }
}
