/*
 * Groups pixel sizes, per-second speeds, a direction range in degrees, millisecond timings, a
 * starting count and a per-second emission rate, with no Gson annotations.
 */
package tv.twitch.android.shared.celebrations.model

data class CelebrationConfig(
    val sizePx: Int,
    val xSpeedPxPerSec: Float,
    val ySpeedPxPerSec: Float,
    val minDirectionDeg: Int,
    val maxDirectionDeg: Int,
    val totalDurationMs: Long,
    val animationDurationMs: Long,
    val animationDelayMs: Long,
    val initialCount: Int,
    val emissionDurationMs: Long,
    val emissionRatePerSec: Float,
)
