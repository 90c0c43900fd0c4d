/*
 * Gson wrapper that reads the PredictionEvent under JSON key "event". @Keep protects it from code
 * shrinking.
 */
package tv.twitch.android.shared.community.points.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent

@Keep
data class PredictionEventContainer(
    @SerializedName("event") val event: PredictionEvent
)
