/*
 * Wraps a Celebration with the JSON fields that come with one occurrence of it: the benefactor's
 * name, the event amount, a list of emotes and an optional hex color.
 */
package tv.twitch.android.shared.celebrations.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.models.emotes.EmoteModel

@Keep
data class CelebrationContainer(
    @SerializedName("celebration") val celebration: Celebration,
    @SerializedName("benefactor_name") val benefactorName: String,
    @SerializedName("event_amount") val eventAmount: Int,
    @SerializedName("emotes") val emotes: List<EmoteModel>,
    @SerializedName("primary_color_hex") val primaryColorHex: String?,
)
