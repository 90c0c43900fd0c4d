/*
 * Serves a channel's goals and the user's goal contributions as live streams that start from a
 * one-off fetch and then apply pub-sub events. Both observe methods fetch an initial snapshot,
 * fall back to an empty value if that fetch fails, and fold later events onto it with scan, so the
 * first emission is the snapshot itself. Contributions are passed straight to the repository.
 */
package tv.twitch.android.shared.community.points.data

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.api.GoalsRepository
import tv.twitch.android.util.mainThread

class GoalsProvider @Inject constructor(
    private val goalsApi: GoalsRepository
) {

    /**
     * Only the initial fetch error is replaced; errors from the event stream reach the subscriber.
     * Filtering runs after scan, so goals in other states stay in the folded state and appear once
     * an update moves them to Started or Ended.
     */
    fun observeGoals(channelId: Int): Flowable<List<Goal>> {
        return goalsApi.getGqlGoals(channelId)
            .mainThread()
            .onErrorReturn { emptyList() }
            .flatMapPublisher { initialState ->
                updateGoalsWithChannelPubSub(initialState, channelId).map { goalList ->
                    goalList.filter {
                        it.status == GoalState.Started || it.status == GoalState.Ended
                    }
                }
            }
    }

    fun observeUserContributions(channelId: Int, userId: Int): Flowable<Map<String, Int>> {
        return goalsApi.getGqlUserContributions(channelId)
            .mainThread()
            .onErrorReturn { linkedMapOf() }
            .flatMapPublisher { initialState ->
                updateUserContributionWithUserPubSub(initialState.toMutableMap(), userId)
            }
    }

    fun contributeToGoal(channelId: Int, goal: Goal, points: Int): Single<GoalContributionResponse> {
        return goalsApi.contributeToGoal(channelId, goal, points)
    }

    private fun updateUserContributionWithUserPubSub(
        initialState: MutableMap<String, Int>,
        userId: Int
    ): Flowable<MutableMap<String, Int>> {
        // The same map instance is mutated and emitted each time, so a subscriber holding an
        // earlier emission sees later changes. Each event replaces a goal's total rather than
        // adding to it.
        return goalsApi.getGoalUserPubSubEvents(userId)
            .scan<MutableMap<String, Int>>(initialState) { state, event ->
                state.put(event.goalId, event.userPointsContributedThisStream); state
            }
    }

    /**
     * Created goals are appended with no duplicate check; update and contribution events replace
     * by id; delete events remove by id.
     */
    private fun updateGoalsWithChannelPubSub(
        initialState: List<Goal>,
        channelId: Int
    ): Flowable<List<Goal>> = goalsApi.getGoalPubSubEvents(channelId).scan(initialState) { state, goalUpdate ->
        when (goalUpdate) {
            is GoalsRepository.GoalUpdateEvent.GoalCreated -> state + goalUpdate.goal
            is GoalsRepository.GoalUpdateEvent.GoalUpdated,
            is GoalsRepository.GoalUpdateEvent.GoalContribution -> state.updateGoal(goalUpdate.goal)
            is GoalsRepository.GoalUpdateEvent.GoalDeleted -> state.filter { it.id != goalUpdate.goal.id }
        }
    }

    /**
     * An update whose id is not in the list leaves the list unchanged, so an unseen goal is never
     * added this way.
     */
    private fun List<Goal>.updateGoal(updatedGoal: Goal): List<Goal> = map { goal ->
        if (goal.id == updatedGoal.id) updatedGoal else goal
    }
}
