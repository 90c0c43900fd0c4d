package tv.twitch.android.models.bits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of a request to spend Bits in a channel: the chat message holding the cheer, the amount,
 * and a nonce so a retried request is not charged twice.
 */
@Keep
data class SpendBitsRequestModel(
    @SerializedName("message") val message: String,
    @SerializedName("amount") val amount: Int,
    @SerializedName("nonce") val nonce: String
)
