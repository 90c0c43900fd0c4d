/*
 * Holds the adaptive-bitrate settings that Gson serializes for the player core, with JSON keys
 * fixed by SerializedName. The hand-written equals, hashCode and toString cover all four fields,
 * as a data class would.
 */
package tv.twitch.android.shared.player

import com.google.gson.annotations.SerializedName

class ABRConfiguration(
    @SerializedName("estimator") private val estimator: String,
    @SerializedName("rebufferSwitch") private val rebufferSwitch: Boolean,
    @SerializedName("bandwidthUsageFactor") val bandWidthUsageFactor: Float, // the default player core config sets this to 0.8
    @SerializedName("setDefaultBufferOptions") private val defaultBufferOptions: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ABRConfiguration) return false
        if (estimator != other.estimator) return false
        if (rebufferSwitch != other.rebufferSwitch) return false
        // The Float is compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs
        // from -0.0f, which keeps equals consistent with Float.hashCode.
        if (bandWidthUsageFactor.compareTo(other.bandWidthUsageFactor) != 0) return false
        if (defaultBufferOptions != other.defaultBufferOptions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = estimator.hashCode()
        // Each boolean contributes 1 or 0 to the usual multiply-by-31 hash.
        result = 31 * result + (if (rebufferSwitch) 1 else 0)
        result = 31 * result + bandWidthUsageFactor.hashCode()
        result = 31 * result + (if (defaultBufferOptions) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ABRConfiguration(" +
            "estimator=$estimator, " +
            "rebufferSwitch=$rebufferSwitch, " +
            "bandWidthUsageFactor=$bandWidthUsageFactor, " +
            "defaultBufferOptions=$defaultBufferOptions)"
    }
}
