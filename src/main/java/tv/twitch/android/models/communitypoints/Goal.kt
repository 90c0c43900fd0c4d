package tv.twitch.android.models.communitypoints

import java.util.Date
import tv.twitch.android.models.communitychallenges.submodel.GoalState

/**
 * A community goal that viewers fill with points. The constructor names follow the GraphQL
 * parser; [image], [defaultImage] and [status] are the names the UI reads.
 */
data class Goal(
    val id: String,
    val backgroundColor: String,
    val durationDays: Int,
    val imageUrl: CommunityPointsImage?,
    val defaultImageUrl: CommunityPointsImage,
    val title: String,
    val description: String?,
    val amountNeeded: Int,
    val pointsContributed: Int,
    val smallContribution: Int,
    val perStreamUserMaximumContribution: Int,
    val isInStock: Boolean,
    val state: GoalState,
    val startedAt: Date?,
    val endedAt: Date?
) {
    val image: CommunityPointsImage?
        get() = imageUrl

    val defaultImage: CommunityPointsImage
        get() = defaultImageUrl

    val status: GoalState
        get() = state
}
