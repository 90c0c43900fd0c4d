package tv.twitch.android.util

/**
 * A yes/no answer worked out each time it is asked.
 */
interface LazyBoolean {
    fun isTrue(): Boolean
}
