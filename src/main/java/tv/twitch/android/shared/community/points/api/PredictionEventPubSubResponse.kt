/*
 * Gson models for prediction-event pubsub messages. Each subtype reads its
 * PredictionEventContainer from the "data" key.
 */
package tv.twitch.android.shared.community.points.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class PredictionEventPubSubResponse {
    abstract val container: PredictionEventContainer
    /**
     * Has no initializer here, so reading type before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: String

    @Keep
    data class PredictionEventCreated(
        @SerializedName("data") override val container: PredictionEventContainer
    ) : PredictionEventPubSubResponse()

    @Keep
    data class PredictionEventUpdated(
        @SerializedName("data") override val container: PredictionEventContainer
    ) : PredictionEventPubSubResponse()
}
