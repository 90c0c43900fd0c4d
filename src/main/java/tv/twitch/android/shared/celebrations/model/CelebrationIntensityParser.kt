/*
 * Maps an intensity score to a CelebrationIntensity by splitting 0 to 100 into equal-width
 * buckets, one per enum constant, then clamping the bucket index.
 */
package tv.twitch.android.shared.celebrations.model

import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

// Converts celebration intensity to a enum value
// Expects input to be within a range of 0-100
class CelebrationIntensityParser @Inject constructor() {

    fun parseIntensity(intensity: Int): CelebrationIntensity {
        val bucket = (intensity - IntensityRangeStart) / IntensityBucketSize
        // With three constants the size is 33, so 50 gives index 1, 99 gives 3 and clamps to 2,
        // and -40 gives -1 and clamps to 0.
        val min = min(CelebrationIntensity.values().lastIndex, max(IntensityRangeStart, bucket))
        return CelebrationIntensity.values()[min]
    }

    companion object {
        private const val IntensityRangeStart = 0
        private const val IntensityRangeEnd = 100
        /**
         * Integer division drops the remainder, so the highest scores can fall past the last
         * bucket and rely on the clamp.
         */
        private val IntensityBucketSize = (IntensityRangeEnd - IntensityRangeStart) / CelebrationIntensity.values().size

        fun getIntensityBucketSize() = IntensityBucketSize
    }
}
