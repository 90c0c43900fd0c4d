package tv.twitch.android.shared.experiments

import android.content.Context

import java.nio.ByteBuffer

import javax.inject.Inject

import kotlin.math.pow

import tv.twitch.android.provider.experiments.ExperimentType
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.MiniExperimentParam
import tv.twitch.android.util.Logger

/**
 * Class which contains tools for bucketing altogether or simply calculating experiments buckets.
 */
class MiniExperimentBucketer @Inject internal constructor(
    private val context: Context,
    private val hashUtil: HashUtilWrapper
) {
    /**
     * Size of the 32-bit hash space.
     */
    private val DecimalBucketSize = 2.0.pow(32.0)

    /**
     * Looks through a [MiniExperimentModel] in order to determine the treatment group of a device.
     * @param model A [MiniExperimentModel] which acts as an object for data.
     * @param defaultTreatment A fallback string which represents the bucket/treatment of an arbitrary non-test group.
     * @param experimentParam which may contain an ID, which is a random yet unique identifier.
     * @return The string value representing which group this device should operate under, or the `defaultTreatment` if the tests fail.
     */
    fun getTreatmentGroup(model: MiniExperimentModel, defaultTreatment: String, experimentParam: MiniExperimentParam): TreatmentAndSuccess {
        // A param whose type does not match the experiment type is rejected before hashing.
        if (!isValidExperimentParam(model.experimentType(), experimentParam)) {
            Logger.e(
                "Experiment with type ${model.experimentType()} has invalid experiment param: ${experimentParam::class.java.simpleName}")
            return TreatmentAndSuccess(
                treatment = defaultTreatment,
                success = false
            )
        }

        // Build the bucketing key from the experiment id, the param and the seed
        val hashSeedValue = "${model.id}${experimentParam.param}${model.seed ?: ""}"

        // Hash it for an integer in the range [0, 2^32-1]
        val hashBytes = hashUtil.SHA1(hashSeedValue) ?: run {

            // If there is exception or failure to hash, use returned default value; safest behavior.
            Logger.e("Returning default because exception thrown during hashing")
            return TreatmentAndSuccess(
                treatment = defaultTreatment,
                success = false
            )
        }

        // Get an unsigned value in the range [0, 1]
        val hashBuffer = ByteBuffer.wrap(hashBytes) // ByteBuffer defaults to big-endian byte order
        // Reads the first 4 hash bytes as a signed int and masks them to unsigned, giving a value
        // in [0, 1). For example, bytes 80 00 00 00 give -2147483648, which masks to 2147483648
        // and divides to 0.5.
        val normalizedHashedValue = (hashBuffer.int.toLong() and 0xFFFFFFFFL) / DecimalBucketSize

        // Determine weight of buckets
        var weightSum = 0.0
        for (group in model.groups) {
            weightSum += group.weight
        }

        // Set our range of a target bucket
        var bucket: String? = null
        // Weights are normalized to fractions. With weights 1 and 3, a value of 0.3 first becomes
        // 0.3 - 0.25 = 0.05, then 0.05 - 0.75 < 0, so the second group is chosen. If all weights
        // are zero, the fractions are NaN, no check passes, and the default is returned.
        var target = normalizedHashedValue
        for (item in model.groups) {
            target -= item.weight / weightSum

            // A negative value occurs when we find a bucket that is greater than the targeted bucket slots
            if (target <= 0) {
                bucket = item.value
                break
            }
        }

        // Rounding problems may cause the above to be unable to bucket the user. Fall back to default bucket.
        bucket = bucket ?: defaultTreatment

        // Return the selected group
        return TreatmentAndSuccess(
            treatment = bucket,
            success = true
        )
    }

    private fun isValidExperimentParam(type: ExperimentType, param: MiniExperimentParam) = when (type) {
        ExperimentType.USER_ID -> param is MiniExperimentParam.UserId
        ExperimentType.DEVICE_ID -> param is MiniExperimentParam.DeviceId
        ExperimentType.CHANNEL_ID -> param is MiniExperimentParam.ChannelId
    }
}
