/*
 * Gson-mapped pub-sub message whose data field holds a DropsClaim.
 */
package tv.twitch.android.shared.drops.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class DropsClaimPubSubResponse {
    /**
     * type is lateinit, so reading it before it is set throws.
     */
    lateinit var type: String

    @Keep
    data class DropsClaimContainer(
        @SerializedName("data") val container: DropsClaim
    ) : DropsClaimPubSubResponse()
}
