/*
 * Fakes creator goal pub-sub traffic so the sub-goal UI can be driven without a live channel.
 * Callers push start or achieved requests into debugEventDispatcher. The init subscription turns
 * each request into a created or achieved pub-sub event carrying a fixed sample goal, and pushes
 * it into pubSubSubject. The observer method hands out that same stream for whatever channel id it
 * is given.
 */
package tv.twitch.android.shared.creator.goals.data

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.creatorgoals.CreatorGoalContributionType
import tv.twitch.android.models.creatorgoals.CreatorGoalState
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalData
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalDataWrapper
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalPubSubEvent
import tv.twitch.android.util.safeSubscribe
import javax.inject.Inject

class CreatorGoalsDebugDataSource @Inject constructor() : ICreatorGoalsDataSource {

    sealed class CreatorGoalsDebugEvent {
        data class CreatorGoalStarted(val contributionType: CreatorGoalContributionType) :
            CreatorGoalsDebugEvent()

        data class CreatorGoalAchieved(val contributionType: CreatorGoalContributionType) :
            CreatorGoalsDebugEvent()
    }

    /**
     * This is the public input: CreatorGoalsDebugPresenter pushes CreatorGoalStarted and
     * CreatorGoalAchieved requests here.
     */
    val debugEventDispatcher = EventDispatcher<CreatorGoalsDebugEvent>()
    private val pubSubSubject = EventDispatcher<CreatorGoalPubSubEvent>()

    /**
     * The translation is wired at construction, so requests pushed at any point after the instance
     * exists are handled.
     */
    init {
        debugEventDispatcher.eventObserver().safeSubscribe { eventType ->
            when (eventType) {
                is CreatorGoalsDebugEvent.CreatorGoalStarted -> {
                    // Only NEW_SUB_POINTS selects the new-subs sample. Any other requested type,
                    // such as SUB_POINTS, produces a SUB_POINTS goal.
                    val isNewSubPoints: Boolean =
                        eventType.contributionType == CreatorGoalContributionType.NEW_SUB_POINTS
                    pubSubSubject.pushEvent(
                        CreatorGoalPubSubEvent.CreatorGoalCreated(
                            CreatorGoalDataWrapper(
                                createDebugCreatorGoalEventData(
                                    CreatorGoalState.CREATED,
                                    isNewSubPoints
                                )
                            )
                        )
                    )
                }
                is CreatorGoalsDebugEvent.CreatorGoalAchieved -> {
                    val isNewSubPoints: Boolean =
                        eventType.contributionType == CreatorGoalContributionType.NEW_SUB_POINTS
                    pubSubSubject.pushEvent(
                        CreatorGoalPubSubEvent.CreatorGoalAchieved(
                            CreatorGoalDataWrapper(
                                createDebugCreatorGoalEventData(
                                    CreatorGoalState.FINISHED,
                                    isNewSubPoints
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * channelId is not used. Observers for every channel receive the one debug stream.
     */
    override fun creatorSubscriptionGoalsPubSubEventObserver(channelId: Int): Flowable<CreatorGoalPubSubEvent> =
        pubSubSubject.eventObserver()

    /**
     * Builds the sample goal at 88 of 100 contributions. State and contribution type are passed as
     * toString strings, the form the live data source's filter reads back with safeValueOf.
     */
    private fun createDebugCreatorGoalEventData(
        creatorGoalState: CreatorGoalState,
        isNewSubPoints: Boolean
    ) = CreatorGoalData(
        id = "debugSubGoal",
        contributionType =
        if (isNewSubPoints) CreatorGoalContributionType.NEW_SUB_POINTS.toString()
        else CreatorGoalContributionType.SUB_POINTS.toString(),
        state = creatorGoalState.toString(),
        currentContributions = 88.0,
        targetContributions = 100.0,
        description = "Pushing for that first 100 Subs!",
    )
}
