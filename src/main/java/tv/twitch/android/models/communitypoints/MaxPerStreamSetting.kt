/*
 * Gson-read limit per stream; isEnabled says whether maxPerStream applies at all.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaxPerStreamSetting(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("max_per_stream") val maxPerStream: Int
)
