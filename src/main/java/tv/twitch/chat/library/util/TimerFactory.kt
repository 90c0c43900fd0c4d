/*
 * Produces MCLTimer instances by name, so callers do not pick a concrete timer class.
 */
package tv.twitch.chat.library.util

interface TimerFactory {
    fun getTimer(name: String): MCLTimer
}
