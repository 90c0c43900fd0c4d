/*
 * Gson-mapped notice that a drop instance is available, giving its id and a random delay in whole
 * seconds.
 */
package tv.twitch.android.shared.drops.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DropInstanceAvailable(
    @SerializedName("drop_instance_id") private val dropInstanceId: String,
    // Maximum amount of random jitter added to the base delay
    @SerializedName("max_jitter_seconds") private val maxJitterSeconds: Int = 10
) {
    val id: String
        get() = dropInstanceId

    fun getRandomJitterSeconds(baseSeconds: Int = 0): Int {
        // Math.random() is in [0,1), so the jitter spans 0..maxJitterSeconds; for example, base 30
        // and a draw of 0.47 give 30 + rint(4.7) = 35.
        return baseSeconds + Math.rint(Math.random() * maxJitterSeconds).toInt()
    }
}
