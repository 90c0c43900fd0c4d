/*
 * Exposes a factory that builds a new MCLAndroidTimer for each requested name; every read of the
 * property makes a fresh factory object.
 */
@file:JvmName("MCLTimerKt")

package tv.twitch.chat.library.util

val platformTimerFactory: TimerFactory get() = object : TimerFactory {
    override fun getTimer(name: String): MCLTimer {
        return MCLAndroidTimer(name)
    }
}
