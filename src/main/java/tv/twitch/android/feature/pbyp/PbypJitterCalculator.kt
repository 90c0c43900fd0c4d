/*
 * Picks how long to wait before creating the pbyp player. When the preflight message carries
 * bucket weights, a random draw picks a bucket by cumulative weight, and the delay is a random
 * point within that bucket's one-second span. With no weights, or a draw past the weights' total,
 * it falls back to evenly spaced slots across jitterLength.
 */
package tv.twitch.android.feature.pbyp

import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.random.Random
import tv.twitch.android.models.ads.PbypPreflightMessage

object PbypJitterCalculator {

    /**
     * Calculates the jitter delay in milliseconds
     *
     * @param pbypPreflightMessage the PBYP preflight message holding the jitter buckets.
     */
    fun getJitterDelayMilliseconds(pbypPreflightMessage: PbypPreflightMessage): Long {
        val jitterWeightedBuckets = pbypPreflightMessage.weightedBuckets

        if (!jitterWeightedBuckets.isNullOrEmpty()) {
            val random = Random.nextDouble()
            getAssignment(random, jitterWeightedBuckets).takeIf { it >= 0 }?.let {
                return calculateJitterDelay(it)
            }
        }

        return calculateLegacyJitterDelay(pbypPreflightMessage)
    }

    // Legacy jitter calculation, used when no weighted bucket is assigned
    private fun calculateLegacyJitterDelay(pbypPreflightMessage: PbypPreflightMessage): Long {
        // max keeps the bucket count at least 1, so a zero or negative count neither divides by
        // zero nor gives nextInt an empty range.
        val jitterBucketsSize = max(1, pbypPreflightMessage.jitterBuckets)
        val nextInt = Random.nextInt(0, jitterBucketsSize)
        // Worked number: jitterLength 10000 with 4 buckets gives slots of 2500, so the delay is 0,
        // 2500, 5000 or 7500.
        return ((pbypPreflightMessage.jitterLength / jitterBucketsSize) * nextInt).toLong()
    }

    private fun calculateJitterDelay(segmentJitterBucket: Int): Long {
        val randomDouble = Random.nextDouble()
        // The bucket index counts whole seconds, plus a random fraction, scaled to milliseconds;
        // bucket 2 gives a value from 2000 up to 3000.
        return ((segmentJitterBucket + randomDouble) * 1000).roundToLong()
    }

    /**
     * Walks the running sum of weights and returns the first index whose sum reaches random.
     * Weights 0.2, 0.5, 0.3 with random 0.6 give sums 0.2 then 0.7, so the result is index 1.
     * Returns -1 when the weights total less than random, which the caller treats as no
     * assignment.
     */
    fun getAssignment(random: Double, bucketWeights: Array<Double>): Int {
        var bound = 0.0
        bucketWeights.forEachIndexed { index, div ->
            bound += div
            if (bound >= random) {
                return index
            }
        }
        return -1
    }
}
