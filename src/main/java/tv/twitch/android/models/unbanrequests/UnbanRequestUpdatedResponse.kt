/*
 * Wraps an unban-request update; the sealed parent exposes its container whatever the subtype.
 */
package tv.twitch.android.models.unbanrequests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class UnbanRequestUpdatedResponse(
    open val container: RequestUpdatedContainer,
) {

    /**
     * Reads the container from the JSON "data" key.
     */
    @Keep
    data class RequestUpdatedType(
        @SerializedName("data") override val container: RequestUpdatedContainer,
    ) : UnbanRequestUpdatedResponse(container)
}
