/*
 * Describes one contribution to a hype train decoded from JSON: who contributed, by which source
 * and action, how much, and the progress snapshot that follows it.
 */
package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource

/**
 * Keep stops shrinking from renaming these fields; login and display name are nullable, so their
 * JSON keys may be absent.
 */
@Keep
data class HypeTrainProgressData(
    @SerializedName("sequence_id") val sequenceId: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_login") val userLogin: String?,
    @SerializedName("user_display_name") val userDisplayName: String?,
    @SerializedName("source") val source: HypeTrainParticipationSource,
    @SerializedName("action") val action: HypeTrainParticipationAction,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("progress") val progress: HypeTrainProgressMessage,
)
