/*
 * Models a broadcast settings pubsub payload as a sealed hierarchy; StreamInfoUpdate reads the
 * JSON "status" field into title.
 */
package tv.twitch.android.feature.theatre.common.pubsub.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class BroadcastSettingsUpdatePubSubEvent {
    /**
     * Reading type before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var type: String

    @Keep
    data class StreamInfoUpdate(
        @SerializedName("status")
        val title: String,
        @SerializedName("game")
        val game: String,
        @SerializedName("game_id")
        val gameId: Int
    ) : BroadcastSettingsUpdatePubSubEvent()
}
