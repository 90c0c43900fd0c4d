/*
 * Holds one creator goal as Gson parses it from a pubsub payload. Each field reads the JSON key of
 * the same name, and both contribution counts are doubles.
 */
package tv.twitch.android.shared.creator.goals.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatorGoalData(
    @SerializedName("id")
    val id: String,
    @SerializedName("contributionType")
    val contributionType: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("currentContributions")
    val currentContributions: Double,
    @SerializedName("targetContributions")
    val targetContributions: Double,
    @SerializedName("description")
    val description: String
)
