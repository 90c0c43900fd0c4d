package tv.twitch.android.shared.hypetrain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A hype train reaching its next level: the new progress and when the extended train now
 * expires (epoch milliseconds).
 */
@Keep
data class HypeTrainLevelUpData(
    @SerializedName("time_to_expire") val expiresAt: Long,
    @SerializedName("progress") val progress: HypeTrainProgressMessage
) {
    val timeToExpire: Long
        get() = expiresAt
}
