package tv.twitch.android.broadcast.gamebroadcast.volume

import javax.inject.Inject
import kotlin.math.log10
import kotlin.math.pow

/**
 * Converts between a linear audio gain (1 = unchanged) and its level in decibels (0 dB = unchanged).
 */
class DecibelConverter @Inject constructor() {
    fun convertGainToDbLevel(gain: Float): Float = 20f * log10(gain)

    fun convertDbLevelToGain(dbLevel: Float): Float = 10f.pow(dbLevel / 20f)
}
