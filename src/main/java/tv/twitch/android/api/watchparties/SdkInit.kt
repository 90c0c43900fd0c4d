/*
 * JSON payload holding the watch-party sync id, which may be absent.
 */
package tv.twitch.android.api.watchparties

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SdkInit(
    @SerializedName("wpSyncId")
    val wpSyncId: String?,
)
