/*
 * Gson model of a radio pub-sub message whose track may be absent, kept by Keep so reflection can
 * still find it after shrinking.
 */
package tv.twitch.android.feature.theatre.radio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RadioPubSubEvent(
    @SerializedName("track") val track: Track?
) {
    @Keep
    data class Track(
        @SerializedName("asin") val asin: String,
        @SerializedName("title") val title: String
    )
}
