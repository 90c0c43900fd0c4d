/*
 * Gson maps the options of an extension's bits request. The whole payload is nullable, so a
 * request may arrive without product details. The Payload fields use camelCase keys.
 */
package tv.twitch.android.models.extensions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UseBitsModalOptions(
    @SerializedName("payload")
    val payload: Payload?
) {
    /**
     * The product the extension sells and the viewer's balance.
     */
    @Keep
    data class Payload(
        @SerializedName("channelId")
        val channelId: String,
        @SerializedName("bitsBalance")
        val bitsBalance: Int,
        @SerializedName("bitsRequired")
        val bitsRequired: Int,
        @SerializedName("extensionItemLabel")
        val extensionItemLabel: String,
        @SerializedName("extensionName")
        val extensionName: String
    )
}
