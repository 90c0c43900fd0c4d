package tv.twitch.android.shared.callouts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A private callout as pubsub sends it: the text and picture shown to one viewer, how it is drawn,
 * and what its buttons do.
 */
@Keep
data class PrivateCalloutsModel(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("body") val body: String,
    @SerializedName("render_style") val renderStyle: String,
    @SerializedName("actions") val actions: List<PrivateCalloutsActionModel>,
    @SerializedName("type") val type: String
)
