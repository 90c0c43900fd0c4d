/*
 * Builds the particle-effect settings for a celebration. getConfig either returns a debug override
 * or parses the event's intensity and passes it, with the event's duration, to
 * getConfigForFirework. That method picks a per-intensity set of Android resource ids and hands
 * them to createCelebrationConfig, which reads them from the injected Context. debugConfig is
 * shared mutable state: while it is non-null, every event gets that same config regardless of its
 * own intensity or duration. Resource values are looked up on every call with no caching, so they
 * follow the Context's current configuration.
 */
package tv.twitch.android.shared.celebrations.data

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.model.CelebrationConfig
import tv.twitch.android.shared.celebrations.model.CelebrationEvent
import tv.twitch.android.shared.celebrations.model.CelebrationIntensity
import tv.twitch.android.shared.celebrations.model.CelebrationIntensityParser
import javax.inject.Inject

class CelebrationConfigManager @Inject constructor(
    private val context: Context,
    private val intensityParser: CelebrationIntensityParser,
) {

    /**
     * For the debug FM, overrides default configs
     */
    var debugIntensity: CelebrationIntensity? = null
    /**
     * When set, this replaces the whole computed config in getConfig. Setting it back to null
     * restores per-event configs.
     */
    var debugConfig: CelebrationConfig? = null

    /**
     * The elvis operator short-circuits, so with a debug override the event's intensity is never
     * parsed. Example: an event with durationMs 4000 and no override gives a config whose
     * totalDurationMs is 4000. All other values come from the resources of whichever intensity the
     * parser returns.
     */
    fun getConfig(celebrationEvent: CelebrationEvent): CelebrationConfig {
        return debugConfig ?: getConfigForFirework(
            intensity = intensityParser.parseIntensity(celebrationEvent.container.celebration.intensity),
            durationMs = celebrationEvent.container.celebration.durationMs
        )
    }

    /**
     * This takes an intensity and a duration directly, so callers without a CelebrationEvent can
     * use it too. The when is the return expression and has no else branch. Adding a value to
     * CelebrationIntensity therefore stops this from compiling until a matching branch is added
     * here.
     */
    fun getConfigForFirework(intensity: CelebrationIntensity, durationMs: Long): CelebrationConfig {
        return when (intensity) {
            // The branches differ only in their resource ids. Every branch passes startAngle 0 and
            // endAngle 359, so the direction range covers each whole degree around the circle.
            CelebrationIntensity.Cute -> createCelebrationConfig(
                sizeRes = R.dimen.cute_size,
                speedXRes = R.dimen.cute_speed_x,
                speedYRes = R.dimen.cute_speed_y,
                initialCountRes = R.integer.cute_initial_count,
                durationRes = R.integer.cute_duration,
                emissionDurationRes = R.integer.cute_emission_duration,
                emissionRateRes = R.integer.cute_emission_rate,
                delayRes = R.integer.cute_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.Noice -> createCelebrationConfig(
                sizeRes = R.dimen.noice_size,
                speedXRes = R.dimen.noice_speed_x,
                speedYRes = R.dimen.noice_speed_y,
                initialCountRes = R.integer.noice_initial_count,
                durationRes = R.integer.noice_duration,
                emissionDurationRes = R.integer.noice_emission_duration,
                emissionRateRes = R.integer.noice_emission_rate,
                delayRes = R.integer.noice_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.Cool -> createCelebrationConfig(
                sizeRes = R.dimen.cool_size,
                speedXRes = R.dimen.cool_speed_x,
                speedYRes = R.dimen.cool_speed_y,
                initialCountRes = R.integer.cool_initial_count,
                durationRes = R.integer.cool_duration,
                emissionDurationRes = R.integer.cool_emission_duration,
                emissionRateRes = R.integer.cool_emission_rate,
                delayRes = R.integer.cool_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.Wow -> createCelebrationConfig(
                sizeRes = R.dimen.wow_size,
                speedXRes = R.dimen.wow_speed_x,
                speedYRes = R.dimen.wow_speed_y,
                initialCountRes = R.integer.wow_initial_count,
                durationRes = R.integer.wow_duration,
                emissionDurationRes = R.integer.wow_emission_duration,
                emissionRateRes = R.integer.wow_emission_rate,
                delayRes = R.integer.wow_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.Poggers -> createCelebrationConfig(
                sizeRes = R.dimen.poggers_size,
                speedXRes = R.dimen.poggers_speed_x,
                speedYRes = R.dimen.poggers_speed_y,
                initialCountRes = R.integer.poggers_initial_count,
                durationRes = R.integer.poggers_duration,
                emissionDurationRes = R.integer.poggers_emission_duration,
                emissionRateRes = R.integer.poggers_emission_rate,
                delayRes = R.integer.poggers_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.OmegaPog -> createCelebrationConfig(
                sizeRes = R.dimen.omegapog_size,
                speedXRes = R.dimen.omegapog_speed_x,
                speedYRes = R.dimen.omegapog_speed_y,
                initialCountRes = R.integer.omegapog_initial_count,
                durationRes = R.integer.omegapog_duration,
                emissionDurationRes = R.integer.omegapog_emission_duration,
                emissionRateRes = R.integer.omegapog_emission_rate,
                delayRes = R.integer.omegapog_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
            CelebrationIntensity.ExtinctionEvent -> createCelebrationConfig(
                sizeRes = R.dimen.extinction_event_size,
                speedXRes = R.dimen.extinction_event_speed_x,
                speedYRes = R.dimen.extinction_event_speed_y,
                initialCountRes = R.integer.extinction_event_initial_count,
                durationRes = R.integer.extinction_event_duration,
                emissionDurationRes = R.integer.extinction_event_emission_duration,
                emissionRateRes = R.integer.extinction_event_emission_rate,
                delayRes = R.integer.extinction_event_delay,
                durationMs = durationMs,
                startAngle = 0,
                endAngle = 359
            )
        }
    }

    /**
     * Dimensions go through getDimensionPixelSize, which converts to pixels for the current
     * display density and rounds to an integer (a nonzero dimension gives at least 1 px); speeds
     * are then widened to Float. Integer resources become Long for the millisecond fields and
     * Float for the emission rate. totalDurationMs comes from the caller, while
     * animationDurationMs comes from a resource, so the two can differ. A missing resource id
     * throws Resources.NotFoundException.
     */
    private fun createCelebrationConfig(
        @DimenRes sizeRes: Int,
        @DimenRes speedXRes: Int,
        @DimenRes speedYRes: Int,
        @IntegerRes initialCountRes: Int,
        @IntegerRes durationRes: Int,
        @IntegerRes emissionDurationRes: Int,
        @IntegerRes emissionRateRes: Int,
        @IntegerRes delayRes: Int,
        durationMs: Long,
        startAngle: Int,
        endAngle: Int,
    ) = CelebrationConfig(
        sizePx = context.resources.getDimensionPixelSize(sizeRes),
        xSpeedPxPerSec = context.resources.getDimensionPixelSize(speedXRes).toFloat(),
        ySpeedPxPerSec = context.resources.getDimensionPixelSize(speedYRes).toFloat(),
        minDirectionDeg = startAngle,
        maxDirectionDeg = endAngle,
        totalDurationMs = durationMs,
        animationDurationMs = context.resources.getInteger(durationRes).toLong(),
        animationDelayMs = context.resources.getInteger(delayRes).toLong(),
        initialCount = context.resources.getInteger(initialCountRes),
        emissionDurationMs = context.resources.getInteger(emissionDurationRes).toLong(),
        emissionRatePerSec = context.resources.getInteger(emissionRateRes).toFloat()
    )
}
