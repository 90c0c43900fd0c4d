/*
 * Models stream update messages as a sealed hierarchy so consumers can branch on the subtype.
 * @Keep stops code shrinking from removing or renaming the classes Gson fills by reflection.
 */
package tv.twitch.android.shared.stream.pubsub.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class StreamUpdatePubSubEvent {

    /**
     * Reading type before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: String

    @Keep
    class StreamUpEvent(
        @SerializedName("play_delay") val playDelaySeconds: Int
    ) : StreamUpdatePubSubEvent()

    /**
     * A single instance with no payload.
     */
    @Keep
    object StreamDownEvent : StreamUpdatePubSubEvent()

    @Keep
    class StreamViewerCountChangedEvent(
        @SerializedName("viewers") val viewerCount: Int
    ) : StreamUpdatePubSubEvent()

    @Keep
    class StreamReceivedWatchPartyUpdateEvent(
        @SerializedName("vod") val watchPartyUpdate: WatchPartyVodUpdate
    ) : StreamUpdatePubSubEvent()
}
