package tv.twitch.android.shared.callouts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A community moment a viewer may claim, as the channel's pubsub topic sends it.
 */
@Keep
data class PrivateCalloutsCommunityMomentEventModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: MomentData
) {
    @Keep
    data class MomentData(
        @SerializedName("moment_id") val momentID: String
    )
}
