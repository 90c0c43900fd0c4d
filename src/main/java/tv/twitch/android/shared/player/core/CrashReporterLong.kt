package tv.twitch.android.shared.player.core

import tv.twitch.android.core.crashreporter.CrashReporter

/**
 * Sets a long custom key on crash reports (the player's interaction timestamps), kept as its
 * decimal text like the other custom keys.
 */
internal fun CrashReporter.setLong(key: String, value: Long) {
    setString(key, value.toString())
}
