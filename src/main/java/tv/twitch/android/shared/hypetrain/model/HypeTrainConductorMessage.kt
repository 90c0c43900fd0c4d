/*
 * Gson-bound conductor message: a source, a user, and a map from string keys to integers.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HypeTrainConductorMessage(
    @SerializedName("source") val source: String,
    @SerializedName("user") val user: HypeTrainUser,
    @SerializedName("participations") val participations: Map<String, Int>
)
