package tv.twitch.android.models.communitychallenges.submodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The state of a community goal. The serialized names are the status strings the goal pubsub
 * messages carry.
 */
@Keep
enum class GoalState {
    @SerializedName("UNSTARTED") Unstarted,
    @SerializedName("STARTED") Started,
    @SerializedName("ENDED") Ended,
    @SerializedName("FULFILLED") Fulfilled,
    @SerializedName("ARCHIVED") Archived,
    @SerializedName("UNKNOWN") Unknown
}
