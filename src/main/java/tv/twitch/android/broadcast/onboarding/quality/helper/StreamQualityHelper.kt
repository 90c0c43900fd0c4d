/*
 * Builds stream quality parameters for broadcasting from saved preferences, simple presets and
 * ingest test bitrates, and checks chosen parameters against fixed thresholds to decide which
 * warnings apply. Every params object it builds gets its native size from
 * maybeCastResolutionToNative, which reshapes the resolution to the display's landscape aspect
 * ratio when the dynamic resolution experiment is on. The companion's bitrate ranges split
 * bitrates into the three simple tiers, used both for recommendations and for mapping a bitrate to
 * an option. The warning-text methods load a string and keep it only when the matching predicate
 * holds, otherwise returning null.
 */
package tv.twitch.android.broadcast.onboarding.quality.helper

import android.content.Context

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair
import kotlin.Triple
import kotlin.math.ceil
import kotlin.math.min

import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.app.broadcast.quality.VideoResolution.RESOLUTION_1080P
import tv.twitch.android.app.broadcast.quality.VideoResolution.RESOLUTION_360P
import tv.twitch.android.app.broadcast.quality.VideoResolution.RESOLUTION_480P
import tv.twitch.android.app.broadcast.quality.VideoResolution.RESOLUTION_720P
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityOption
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.util.Size

class StreamQualityHelper @Inject constructor(
    private val deviceResolutionHelper: DeviceResolutionHelper,
    private val ivsBroadcastingExperiment: IvsBroadcastingExperiment,
    private val sharedPreferences: BroadcastingSharedPreferences
) {
    /**
     * Returns null when no resolution is saved; frame rate and bitrate are read from preferences
     * unchanged.
     */
    fun getGameBroadcastQualityParams(): StreamQualityParams? = sharedPreferences
        .gameBroadcastResolution?.let { resolution ->
            StreamQualityParams(
                maybeCastResolutionToNative(resolution),
                resolution,
                sharedPreferences.gameBroadcastFrameRate,
                sharedPreferences.gameBroadcastBitrate
            )
        }

    /**
     * Keeps every other field and recomputes the native size from the new resolution, so the two
     * stay consistent.
     */
    fun updateNativeResolution(
        params: StreamQualityParams,
        resolution: VideoResolution
    ): StreamQualityParams = params.copy(
        nativeResolution = maybeCastResolutionToNative(resolution),
        resolution = resolution
    )

    /**
     * For CUSTOM the saved preferences supply the triple, or default params when nothing is saved.
     * Audio bitrate is set equal to video bitrate, e.g. BALANCED gives 480p, 1400 video and 1400
     * audio.
     */
    fun getQualityForSimpleOption(simpleQualityOption: SimpleQualityOption): StreamQualityParams {
        val (resolution, bitrate, frameRate) = simpleQualityOption
            .qualitySettings(streamQualityParams = getGameBroadcastQualityParams())

        return StreamQualityParams(
            nativeResolution = maybeCastResolutionToNative(resolution),
            resolution = resolution,
            bitrate = bitrate,
            frameRate = frameRate,
            audioBitrate = bitrate
        )
    }

    /**
     * Same matching as toSimpleQualityOption in the opposite order; the presets differ from each
     * other, so the order does not change the result.
     */
    fun getSimpleOptionForQualityParams(streamQualityParams: StreamQualityParams) =
        with(streamQualityParams) {
            when (Triple(resolution, bitrate, frameRate)) {
                SimpleQualityOption.MAX_QUALITY.qualitySettings() -> SimpleQualityOption.MAX_QUALITY
                SimpleQualityOption.BALANCED.qualitySettings() -> SimpleQualityOption.BALANCED
                SimpleQualityOption.MAX_PERFORMANCE.qualitySettings() -> SimpleQualityOption.MAX_PERFORMANCE
                else -> SimpleQualityOption.CUSTOM
            }
        }

    /**
     * Ranges are half-open: 1399 maps to MAX_PERFORMANCE, 1400 to BALANCED, and 2500 upwards to
     * MAX_QUALITY.
     */
    fun getSimpleOptionForBitrate(bitrate: Int) = when (bitrate) {
        in PERFORMANCE_QUALITY_BITRATE_RANGE -> SimpleQualityOption.MAX_PERFORMANCE
        in BALANCED_QUALITY_BITRATE_RANGE -> SimpleQualityOption.BALANCED
        else -> SimpleQualityOption.MAX_QUALITY
    }

    /**
     * The params are computed first and then dropped to null unless the ingest result's source is
     * RECOMMENDED.
     */
    fun getRecommendedQuality(result: IngestTestResult) =
        getRecommendedQuality(result.ingestedBitrate).takeIf {
            result.streamQualitySource == StreamQualitySource.RECOMMENDED
        }

    fun getRecommendedQuality(recommendedBitrate: Int): StreamQualityParams {
        val resolution = when (recommendedBitrate) {
            in PERFORMANCE_QUALITY_BITRATE_RANGE -> RESOLUTION_360P
            in BALANCED_QUALITY_BITRATE_RANGE -> RESOLUTION_480P
            else -> RESOLUTION_720P
        }

        // With the experiment on, video uses the tier's fixed bitrate and audio is capped by it:
        // 2000 gives 480p, video 1400, audio min(2000, 1400) = 1400. Otherwise both equal the
        // input.
        val (videoBitrate, audioBitrate) = if (ivsBroadcastingExperiment.shouldConvertIngestBitrateToRecommended) {
            val suggestedIngestBitrate = getRecommendedBitrate(resolution)
            Pair(suggestedIngestBitrate, min(recommendedBitrate, suggestedIngestBitrate))
        } else {
            Pair(recommendedBitrate, recommendedBitrate)
        }

        // Recommendations always use 30 fps.
        return StreamQualityParams(
            nativeResolution = maybeCastResolutionToNative(resolution),
            resolution = resolution,
            frameRate = 30,
            bitrate = videoBitrate,
            audioBitrate = audioBitrate
        )
    }

    /**
     * Integer steps each truncate: 3000 / 8 = 375, times 3600 = 1350000, divided by 1024 = 1318.
     */
    fun calculateNetworkTrafficPerHour(bitrate: Int): Int = bitrate.div(8)
        .times(TimeUnit.HOURS.toSeconds(1).toInt())
        .div(1024)

    /**
     * MIN_BITRATE equals the lowest selectable bitrate, so 800 itself passes.
     */
    fun isBitrateBelowMinimumRequirement(bitrate: Int): Boolean = bitrate < MIN_BITRATE

    fun getResolutionWarningText(
        context: Context,
        params: StreamQualityParams
    ): String? {
        // The string is loaded even when no warning applies; takeIf then turns it into null.
        val resolutionWarningString = context.getString(R.string.resolution_too_high_warning)
        return resolutionWarningString.takeIf {
            shouldShowResolutionTooHighWarning(params)
        }
    }

    fun shouldShowResolutionTooHighWarning(params: StreamQualityParams): Boolean {
        // Below 1080p, 60 fps or more never gets this warning; at exactly 60 fps those resolutions
        // are judged by the frame-rate check.
        if (params.resolution != RESOLUTION_1080P &&
            params.frameRate >= 60
        ) {
            return false
        }

        return when (params.resolution) {
            // At 1080p the threshold depends on frame rate: exactly 60 needs 5000, any other rate
            // 3000, so 1080p at 30 fps with 2500 warns.
            RESOLUTION_1080P -> when (params.frameRate) {
                60 -> params.bitrate < 5000
                else -> params.bitrate < 3000
            }
            RESOLUTION_720P -> params.bitrate < 2500
            RESOLUTION_480P -> params.bitrate < 1400
            RESOLUTION_360P -> false
        }
    }

    fun shouldShowFrameRateTooHighWarning(params: StreamQualityParams): Boolean {
        // Only 1080p or exactly 60 fps reach the thresholds; 720p at 30 fps returns false here.
        if (params.resolution != RESOLUTION_1080P &&
            params.frameRate != 60
        ) {
            return false
        }

        return when (params.resolution) {
            // At 1080p a frame rate below 60 never warns here, whatever the bitrate.
            RESOLUTION_1080P -> params.frameRate >= 60 &&
                params.bitrate < 5000
            // Below 1080p the frame rate is exactly 60 at this point, so these thresholds apply to
            // 60 fps streams.
            RESOLUTION_720P -> params.bitrate < 3500
            RESOLUTION_480P -> params.bitrate < 2000
            RESOLUTION_360P -> false
        }
    }

    fun shouldShowFrameRateRecommendation(params: StreamQualityParams) =
        params.frameRate >= 60

    fun getBitrateTooHighWarning(
        context: Context,
        ingestTestResult: IngestTestResult,
        selectedParams: StreamQualityParams
    ): String? {
        val warningString = context.getString(R.string.bitrate_too_high_warning)
        return warningString.takeIf {
            // Warns when the chosen bitrate exceeds the bitrate measured by the ingest test, e.g.
            // 3000 chosen against 2500 measured.
            shouldShowBitrateTooHighWarning(ingestTestResult.ingestedBitrate, selectedParams)
        }
    }

    /**
     * Null gives null; otherwise only bitrate is snapped down to a selectable value.
     */
    fun normalizeStreamQualityParams(streamQualityParams: StreamQualityParams?) = streamQualityParams?.let {
        it.copy(bitrate = rawBitrateToSelectableBitrate(it.bitrate))
    }

    fun isOptionQualityTooHigh(
        option: SimpleQualityOption,
        suggestion: SimpleQualityOption
    ) = when (option) {
        // Preset comparison uses enum declaration order, so an option is too high when it is
        // declared after the suggestion.
        SimpleQualityOption.MAX_QUALITY,
        SimpleQualityOption.BALANCED,
        SimpleQualityOption.MAX_PERFORMANCE -> option > suggestion
        // CUSTOM compares the saved params against the suggestion's preset values; with nothing
        // saved it is never too high.
        SimpleQualityOption.CUSTOM -> getGameBroadcastQualityParams()?.let {
            areStreamParamsTooHigh(it, getQualityForSimpleOption(suggestion))
        } ?: false
    }

    private fun shouldShowBitrateTooHighWarning(
        typicalBitrate: Int,
        streamQualityParams: StreamQualityParams
    ): Boolean = streamQualityParams.bitrate > typicalBitrate

    /**
     * True if any one of resolution, bitrate or frame rate exceeds the suggestion; the other two
     * may be lower.
     */
    fun areStreamParamsTooHigh(
        params: StreamQualityParams,
        suggestedParams: StreamQualityParams
    ) = with(params) {
        (resolution > suggestedParams.resolution) ||
            (bitrate > suggestedParams.bitrate) ||
            (frameRate > suggestedParams.frameRate)
    }

    /**
     * The 360p, 480p and 720p values match the simple presets' bitrates.
     */
    private fun getRecommendedBitrate(recommendedResolution: VideoResolution) =
        when (recommendedResolution) {
            RESOLUTION_360P -> 800
            RESOLUTION_480P -> 1400
            RESOLUTION_720P -> 3000
            RESOLUTION_1080P -> 4500
        }

    /**
     * Snaps down to the largest listed bitrate not above the input, so 2700 becomes 2500; inputs
     * below 800 become 800.
     */
    private fun rawBitrateToSelectableBitrate(bitrate: Int) = AVAILABLE_BIT_RATES
        .reversed().firstOrNull { it <= bitrate } ?: AVAILABLE_BIT_RATES.first()

    /**
     * Without the experiment, the resolution's own dimensions are used unchanged.
     */
    private fun maybeCastResolutionToNative(resolution: VideoResolution): Size {
        return if (ivsBroadcastingExperiment.isDynamicResolutionEnabled()) {
            var displaySize = deviceResolutionHelper.displaySize
            // Swaps to landscape so width is the longer side before the ratio is taken.
            if (displaySize.height > displaySize.width) {
                displaySize = Size(displaySize.height, displaySize.width)
            }

            when {
                (displaySize.width.toFloat() / displaySize.height.toFloat()) == (16f / 9) ->
                    resolution.dimensions
                // A display whose ratio compares equal to 16/9 keeps the standard size. Below
                // 1080, a 2400x1080 display at 480p gives ceil(480 * 2400 / 1080) = 1067, rounded
                // up to 1068.
                resolution.dimensions.height < 1080 -> {
                    // Round the cast-width up to the nearest even number. The cast-height is
                    // kept as the resolution's height.
                    val castHeight = resolution.dimensions.height
                    val castWidth = roundToEven(
                        ceil(castHeight.toDouble() * displaySize.width / displaySize.height).toInt()
                    )
                    Size(castWidth, castHeight)
                }
                else -> {
                    // A 2400x1080 display gives a height of ceil(1920 * 1080 / 2400) = 864,
                    // already even.
                    val castWidth = 1920
                    // Round the cast-height up to the nearest even number.
                    val castHeight =
                        roundToEven(ceil(castWidth.toDouble() * displaySize.height / displaySize.width).toInt())
                    Size(castWidth, castHeight)
                }
            }
        } else {
            resolution.dimensions
        }
    }

    /**
     * Odd values go up by one, so 1067 becomes 1068.
     */
    private fun roundToEven(value: Int) = if (value % 2 == 0) value else 1 + value

    companion object {
        const val MIN_BITRATE = 800

        /**
         * Must stay ascending: rawBitrateToSelectableBitrate searches it reversed and uses first()
         * as the floor.
         */
        val AVAILABLE_BIT_RATES = listOf(
            800,
            1000,
            1400,
            1800,
            2500,
            3000,
            3500,
            4000,
            4500,
            5000,
            6000
        )

        /**
         * Both uses send anything from 2500 upward to the top tier.
         */
        private val PERFORMANCE_QUALITY_BITRATE_RANGE = 0 until 1400
        private val BALANCED_QUALITY_BITRATE_RANGE = 1400 until 2500
    }
}
