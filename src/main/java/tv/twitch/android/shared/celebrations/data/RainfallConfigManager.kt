/*
 * Reads the rainfall settings from resources on every getConfig call, with nothing cached. Sizes
 * and speeds come from dimens as whole pixels, and the speeds are widened to Float. The counts,
 * rate, duration and angles come from integer resources.
 */
package tv.twitch.android.shared.celebrations.data

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.model.RainfallConfig

/**
 * Builds the rainfall settings from the rainfall dimen and integer resources.
 */
class RainfallConfigManager @Inject constructor(private val context: Context) {

    fun getConfig(): RainfallConfig = with(context.resources) {
        // Only the low emission rate resource is used here.
        RainfallConfig(
            sizePx = getDimensionPixelSize(R.dimen.rainfall_size),
            sizePxIncreaseRange = getDimensionPixelSize(R.dimen.rainfall_size_increase_range),
            ySpeedPxPerSec = getDimensionPixelSize(R.dimen.rainfall_speed_y).toFloat(),
            ySpeedDeviation = getDimensionPixelSize(R.dimen.rainfall_speed_y_deviation).toFloat(),
            initialCount = getInteger(R.integer.rainfall_initial_count),
            emissionRate = getInteger(R.integer.rainfall_emission_rate_low).toFloat(),
            emissionDurationMs = getInteger(R.integer.rainfall_emission_duration).toLong(),
            initialDegree = getInteger(R.integer.rainfall_initial_degree),
            degreeeDeviation = getInteger(R.integer.rainfall_degree_deviation)
        )
    }
}
