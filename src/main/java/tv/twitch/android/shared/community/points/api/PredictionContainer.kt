/*
 * Gson wrapper that reads the Prediction under JSON key "prediction". @Keep protects it from code
 * shrinking.
 */
package tv.twitch.android.shared.community.points.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.shared.community.points.pub.models.Prediction

@Keep
data class PredictionContainer(
    @SerializedName("prediction") val prediction: Prediction
)
