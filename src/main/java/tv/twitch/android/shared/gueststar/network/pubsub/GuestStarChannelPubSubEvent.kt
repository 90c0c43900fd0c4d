/*
 * Models three guest-star channel pubsub messages as a sealed hierarchy, each wrapping a data
 * payload whose session id is copied into the base class.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

@Keep
sealed class GuestStarChannelPubSubEvent(@Transient open val sessionId: String) {
    /**
     * lateinit, so reading it before it is assigned throws; events built directly in code, as in
     * the debug client, do not set it.
     */
    @SerializedName("type")
    lateinit var type: String

    @Keep
    data class SlotSettingsChanged(
        @SerializedName("data") val data: SlotSettingsChangedData
    ) : GuestStarChannelPubSubEvent(sessionId = data.sessionId)

    @Keep
    data class SlotAssignmentsChanged(
        @SerializedName("data") val data: SlotAssignmentsChangedData
    ) : GuestStarChannelPubSubEvent(sessionId = data.sessionId)

    @Keep
    data class CallEnded(
        @SerializedName("data") val data: CallEndedData
    ) : GuestStarChannelPubSubEvent(sessionId = data.sessionId)
}
