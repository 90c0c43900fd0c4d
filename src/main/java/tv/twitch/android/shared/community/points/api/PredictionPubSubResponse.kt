/*
 * Gson models for prediction pubsub messages in three kinds: made, updated and ended. Each kind
 * reads its PredictionContainer from the "data" key.
 */
package tv.twitch.android.shared.community.points.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class PredictionPubSubResponse {
    abstract val container: PredictionContainer
    /**
     * No constructor sets this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String

    @Keep
    data class PredictionMade(
        @SerializedName("data") override val container: PredictionContainer
    ) : PredictionPubSubResponse()

    @Keep
    data class PredictionUpdated(
        @SerializedName("data") override val container: PredictionContainer
    ) : PredictionPubSubResponse()

    @Keep
    data class PredictionEnded(
        @SerializedName("data") override val container: PredictionContainer
    ) : PredictionPubSubResponse()
}
