package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A channel's prediction event and its outcomes. [lockedAt] and [endedAt] are set once the event
 * stops taking predictions and once it ends; [winningOutcomeId] once it is resolved.
 */
@Keep
data class PredictionEvent(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("created_by")
    val createdBy: PredictionCreator,
    @SerializedName("locked_at")
    val lockedAt: Date? = null,
    @SerializedName("ended_at")
    val endedAt: Date? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("outcomes")
    val outcomes: List<PredictionOutcome>,
    @SerializedName("prediction_window_seconds")
    val predictionWindowSeconds: Int,
    @SerializedName("status")
    val status: PredictionStatus,
    @SerializedName("title")
    val title: String,
    @SerializedName("winning_outcome_id")
    val winningOutcomeId: String?
) {
    /**
     * A yes/no event has two outcomes; more than two makes it a multi-option event.
     */
    val isMultiOptionPredictions: Boolean
        get() = outcomes.size > 2

    /**
     * The outcome named by [winningOutcomeId]; null before the event is resolved.
     */
    val winningOutcome: PredictionOutcome?
        get() = outcomes.firstOrNull { it.id == winningOutcomeId }

    /**
     * Position of the winning outcome in [outcomes]; -1 before the event is resolved.
     */
    val winningOutcomeIndex: Int
        get() = outcomes.indexOfFirst { it.id == winningOutcomeId }

    /**
     * Milliseconds left to predict: the window counted from [createdAt], less the time passed
     * since; negative once the window has closed.
     */
    val timeRemainingMillis: Long
        get() = createdAt.time + TimeUnit.SECONDS.toMillis(predictionWindowSeconds.toLong()) - System.currentTimeMillis()
}
