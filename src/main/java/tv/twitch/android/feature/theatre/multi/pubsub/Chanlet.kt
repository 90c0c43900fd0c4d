/*
 * Gson-mapped pubsub payload pairing a channel id with its multiview content attributes.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Chanlet(@SerializedName("id") val id: String, @SerializedName("contentAttributes") val contentAttributes: List<MultiviewContentAttribute>)
