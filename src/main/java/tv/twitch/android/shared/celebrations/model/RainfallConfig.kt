/*
 * Holds rainfall settings, pairing base values with a spread (size with growth range, fall speed,
 * start angle), plus starting count and emission timing.
 */
package tv.twitch.android.shared.celebrations.model

data class RainfallConfig(
    val sizePx: Int,
    val sizePxIncreaseRange: Int,
    val ySpeedPxPerSec: Float,
    val ySpeedDeviation: Float,
    val initialCount: Int,
    val emissionRate: Float,
    val emissionDurationMs: Long,
    val initialDegree: Int,
    val degreeeDeviation: Int
)
