/*
 * Exposes a channel's live creator goal updates from the pub-sub client, narrowed to subscription
 * goals. The integer channel id becomes its decimal string for the pub-sub request. Each event
 * passes only if its goal's contribution type is one of the four sub-based types.
 */
package tv.twitch.android.shared.creator.goals.data

import io.reactivex.Flowable
import tv.twitch.android.models.creatorgoals.CreatorGoalContributionType
import tv.twitch.android.shared.api.pub.creatorgoals.CreatorGoalsApi
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalPubSubEvent
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalsPubSubClient
import javax.inject.Inject

class CreatorGoalsDataSource @Inject constructor(
    private val creatorGoalsApi: CreatorGoalsApi,
    private val creatorGoalsPubSubClient: CreatorGoalsPubSubClient,
) : ICreatorGoalsDataSource {

    override fun creatorSubscriptionGoalsPubSubEventObserver(channelId: Int): Flowable<CreatorGoalPubSubEvent> =
        creatorGoalsPubSubClient
            .creatorGoalsUpdates(channelId.toString())
            .filter {
                // A contribution type string that matches no enum constant maps to null,
                // so the event is dropped.
                CreatorGoalContributionType.safeValueOf(it.data.goal.contributionType).isSubGoal()
            }


    /**
     * The receiver is nullable, so a null type is unequal to all four constants and yields false.
     * Any other non-sub contribution type also yields false.
     */
    private fun CreatorGoalContributionType?.isSubGoal() =
        this == CreatorGoalContributionType.SUB_POINTS ||
                this == CreatorGoalContributionType.NEW_SUB_POINTS ||
                this == CreatorGoalContributionType.SUBS ||
                this == CreatorGoalContributionType.NEW_SUBS

}
