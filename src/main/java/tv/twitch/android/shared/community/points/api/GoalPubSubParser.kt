package tv.twitch.android.shared.community.points.api

import java.text.ParseException
import javax.inject.Inject
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.models.communitypoints.GoalPubSub
import tv.twitch.android.util.CoreDateUtil

/**
 * The Goal arguments are positional and must follow its constructor order.
 */
class GoalPubSubParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {
    /**
     * Parses a [GoalPubSub] object into a [Goal] object.
     * @param goalPubSub The [GoalPubSub] object to be parsed.
     * @return A [Goal] object representing the parsed data.
     */
    @Throws(ParseException::class)
    fun parseGoalPubSub(
        goalPubSub: GoalPubSub
    ) = Goal(
        goalPubSub.id,
        goalPubSub.backgroundColor,
        goalPubSub.duration,
        goalPubSub.image,
        goalPubSub.defaultImage,
        goalPubSub.title,
        goalPubSub.description,
        goalPubSub.amountNeeded,
        goalPubSub.pointsContributed,
        goalPubSub.smallContribution,
        goalPubSub.perStreamUserMaximumContribution,
        goalPubSub.isInStock,
        goalPubSub.status,
        goalPubSub.startedAt?.let {
            // Only present timestamps are standardized, and a null one stays null. These
            // conversions are the only calls here that can raise the declared ParseException.
            coreDateUtil.getStandardizeDateString(it)
        },
        goalPubSub.endedAt?.let {
            coreDateUtil.getStandardizeDateString(it)
        },
    )
}
