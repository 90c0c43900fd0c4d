/*
 * Holds a preflight message read from JSON by Gson, covering warmup time, jitter length and bucket
 * counts, and the commercial ID that isPbypEnabled compares against.
 */
package tv.twitch.android.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * weightedBuckets is the only nullable field here.
 */
@Keep
data class PbypPreflightMessage(
    @SerializedName("warmup_time")
    val warmupTime: Int,
    @SerializedName("jitter_length")
    val jitterLength: Int,
    @SerializedName("jitter_buckets")
    val jitterBuckets: Int,
    @SerializedName("commercial_id")
    val commercialId: String,
    @SerializedName("weighted_buckets")
    val weightedBuckets: Array<Double>?
)
