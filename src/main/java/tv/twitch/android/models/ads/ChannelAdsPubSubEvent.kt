package tv.twitch.android.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Messages of a channel's ads topic; the "type" field picks the subclass.
 */
@Keep
sealed class ChannelAdsPubSubEvent {

    @Keep
    data class MidrollRequestType(
        @SerializedName("data")
        val container: PbypPreflightMessage
    ) : ChannelAdsPubSubEvent()
}
