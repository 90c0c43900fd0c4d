/*
 * Gson maps the pub-sub event JSON onto these classes: a type string plus a data payload that
 * wraps one private callout.
 */
package tv.twitch.android.shared.callouts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivateCalloutsPubSubEventModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: PrivateCallouts
) {

    /**
     * Only the JSON key private_callout is read from the data object.
     */
    @Keep
    data class PrivateCallouts(
        @SerializedName("private_callout") val privateCallouts: PrivateCalloutsModel
    )
}
