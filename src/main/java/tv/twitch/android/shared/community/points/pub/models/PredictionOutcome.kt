/*
 * Describes one outcome of a prediction as Gson reads it from JSON, with its pooled points, user
 * count, top predictors and an optional badge.
 */
package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PredictionOutcome(
        @SerializedName("color")
        val color: PredictionColor,
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("total_points")
        val totalPoints: Int,
        @SerializedName("total_users")
        val totalUsers: Int,
        @SerializedName("top_predictors")
        val topPredictors: List<Prediction>,
        @SerializedName("badge")
        val badge: Badge?
)
