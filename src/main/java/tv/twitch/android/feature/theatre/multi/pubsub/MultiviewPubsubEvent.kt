/*
 * Gson-mapped multiview pub-sub message; @Keep stops code shrinking from breaking reflection.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MultiviewPubsubEvent(
    @SerializedName("chanlet") val chanlet: Chanlet
)
