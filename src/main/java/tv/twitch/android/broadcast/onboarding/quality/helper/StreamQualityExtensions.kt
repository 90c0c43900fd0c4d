/*
 * Maps each simple quality option to a (resolution, bitrate, frame rate) triple and back; the
 * reverse mapping compares a params triple against the three fixed presets and falls back to
 * CUSTOM when none match exactly.
 */
package tv.twitch.android.broadcast.onboarding.quality.helper

import kotlin.Triple

import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption

fun SimpleQualityOption.qualitySettings(streamQualityParams: StreamQualityParams? = null) =
    when (this) {
        SimpleQualityOption.MAX_PERFORMANCE -> Triple(VideoResolution.RESOLUTION_360P, 800, 30)
        SimpleQualityOption.BALANCED -> Triple(VideoResolution.RESOLUTION_480P, 1400, 30)
        SimpleQualityOption.MAX_QUALITY -> Triple(VideoResolution.RESOLUTION_720P, 3000, 30)
        // CUSTOM reads its triple from the given params, or from default-constructed params when
        // none are passed.
        SimpleQualityOption.CUSTOM -> (streamQualityParams ?: StreamQualityParams()).let {
            Triple(it.resolution, it.bitrate, it.frameRate)
        }
    }

/**
 * All three values must be equal, so 360p at 800 but 60 fps yields CUSTOM.
 */
fun StreamQualityParams.toSimpleQualityOption(): SimpleQualityOption =
    when (Triple(resolution, bitrate, frameRate)) {
        SimpleQualityOption.MAX_PERFORMANCE.qualitySettings() -> SimpleQualityOption.MAX_PERFORMANCE
        SimpleQualityOption.BALANCED.qualitySettings() -> SimpleQualityOption.BALANCED
        SimpleQualityOption.MAX_QUALITY.qualitySettings() -> SimpleQualityOption.MAX_QUALITY
        else -> SimpleQualityOption.CUSTOM
    }
