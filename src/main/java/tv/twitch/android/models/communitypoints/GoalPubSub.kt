package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.models.communitychallenges.submodel.GoalState

/**
 * A community goal as the goal pubsub messages send it; dates are unparsed strings.
 */
@Keep
data class GoalPubSub(
    @SerializedName("id") val id: String,
    @SerializedName("background_color") val backgroundColor: String,
    @SerializedName("duration_days") val duration: Int,
    @SerializedName("image") val image: CommunityPointsImage?,
    @SerializedName("default_image") val defaultImage: CommunityPointsImage,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("amount_needed") val amountNeeded: Int,
    @SerializedName("points_contributed") val pointsContributed: Int,
    @SerializedName("small_contribution") val smallContribution: Int,
    @SerializedName("per_stream_maximum_user_contribution") val perStreamUserMaximumContribution: Int,
    @SerializedName("is_in_stock") val isInStock: Boolean,
    @SerializedName("status") val status: GoalState,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("ended_at") val endedAt: String?
)
