/*
 * Holds an experiment definition read by Gson, with version, type and seed under the short JSON
 * keys v, t and s.
 */
package tv.twitch.android.provider.experiments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MiniExperimentModel(
    val id: String,

    var name: String? = null,

    var groups: List<Group> = emptyList(),

    @SerializedName("v")
    val version: Int,

    @SerializedName("t")
    val experimentType: Int,

    @SerializedName("s")
    val seed: Int? = null
) {
    /**
     * The type 2 gives USER_ID and 3 gives CHANNEL_ID, while any other number, such as 0 or 1,
     * falls back to DEVICE_ID.
     */
    fun experimentType(): ExperimentType {
        return when (experimentType) {
            2 -> ExperimentType.USER_ID
            3 -> ExperimentType.CHANNEL_ID
            else -> ExperimentType.DEVICE_ID
        }
    }
}
