package tv.twitch.android.util

import javax.inject.Inject

/**
 * The clock as a function, so callers can be given another one.
 */
class CurrentTimeMillisProvider @Inject constructor() {
    val currentTimeMillis: () -> Long = { System.currentTimeMillis() }
}
