package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One user's stake of points on an outcome of a prediction event. [result] stays null until the
 * event is resolved.
 */
@Keep
data class Prediction(
    @SerializedName("id")
    val id: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("predicted_at")
    val placedAt: Date,
    @SerializedName("result")
    val result: PredictionResult?,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_display_name")
    val userDisplayName: String?,
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("outcome_id")
    val outcomeId: String,
    @SerializedName("event_id")
    val eventId: String
)
