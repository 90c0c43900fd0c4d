/*
 * Holds a user's prediction result as Gson reads it from JSON: the result type, the points won and
 * an acknowledged flag.
 */
package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PredictionResult(
        @SerializedName("type")
        val predictionResultType: PredictionResultType,
        @SerializedName("points_won")
        val pointsWon: Int,
        @SerializedName("is_acknowledged")
        val isAcknowledged: Boolean

)
