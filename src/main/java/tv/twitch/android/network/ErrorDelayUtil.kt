package tv.twitch.android.network

import kotlin.math.min
import kotlin.math.pow

/**
 * Delays between retries of a failed request: one second, doubled for each further retry, at
 * most a minute.
 */
object ErrorDelayUtil {
    private const val BASE_DELAY_MS = 1000L
    private const val MAX_DELAY_MS = 60_000L

    @JvmStatic
    fun errorDelayMillis(retryCount: Int): Long {
        val exponent = (retryCount - 1).coerceAtLeast(0)
        return min(MAX_DELAY_MS, (BASE_DELAY_MS * 2.0.pow(exponent)).toLong())
    }
}
