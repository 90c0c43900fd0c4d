/*
 * Matches the payload object whose goal key holds the CreatorGoalData.
 */
package tv.twitch.android.shared.creator.goals.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatorGoalDataWrapper(
    @SerializedName("goal")
    val goal: CreatorGoalData
)
