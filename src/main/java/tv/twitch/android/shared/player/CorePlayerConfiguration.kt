/*
 * Top-level player core configuration, which Gson serializes under the "abr" and "hls" keys.
 * Equality, hashing and printing delegate to the two nested configurations, so two instances are
 * equal only when both their ABR and HLS settings are.
 */
package tv.twitch.android.shared.player

import com.google.gson.annotations.SerializedName

class CorePlayerConfiguration(
    @SerializedName("abr") private val abrConfig: ABRConfiguration,
    @SerializedName("hls") private val hlsConfig: HLSConfiguration,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CorePlayerConfiguration) return false
        if (abrConfig != other.abrConfig) return false
        if (hlsConfig != other.hlsConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = abrConfig.hashCode()
        result = 31 * result + hlsConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "CorePlayerConfiguration(" +
            "abrConfig=$abrConfig, " +
            "hlsConfig=$hlsConfig)"
    }
}
