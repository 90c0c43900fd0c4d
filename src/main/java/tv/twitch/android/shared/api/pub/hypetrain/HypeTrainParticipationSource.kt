/*
 * Enumerates the bits and subs participation sources plus UNKNOWN as Gson-mapped constants.
 */
package tv.twitch.android.shared.api.pub.hypetrain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep retains these constants and their annotations through code shrinking so that Gson can read
 * them.
 */
@Keep
enum class HypeTrainParticipationSource {
    @SerializedName("BITS")
    BITS,
    @SerializedName("SUBS")
    SUBS,
    @SerializedName("UNKNOWN")
    UNKNOWN
}
