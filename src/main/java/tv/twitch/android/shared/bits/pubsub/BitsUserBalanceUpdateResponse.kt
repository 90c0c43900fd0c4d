/*
 * Models a bits user pubsub message for Gson: a sealed base holding the message_type string, plus
 * one subtype that carries the balance update data.
 */
package tv.twitch.android.shared.bits.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class BitsUserBalanceUpdateResponse {
    @SerializedName("message_type")
    lateinit var type: String

    @Keep
    data class BitsBalanceUpdateEvent(
        @SerializedName("data")
        val bitsBalanceUpdate: BitsBalanceUpdate
    ) : BitsUserBalanceUpdateResponse()
}
