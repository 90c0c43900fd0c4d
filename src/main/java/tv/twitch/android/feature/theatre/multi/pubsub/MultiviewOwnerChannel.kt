package tv.twitch.android.feature.theatre.multi.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The channel that owns a multiview content attribute.
 */
@Keep
data class MultiviewOwnerChannel(@SerializedName("id") val id: String)
