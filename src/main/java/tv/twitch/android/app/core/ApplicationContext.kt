package tv.twitch.android.app.core

import android.content.Context

/**
 * Holds the application's Context for code that has no other way to reach it; the application
 * sets it when it starts.
 */
class ApplicationContext private constructor() {
    lateinit var context: Context

    companion object {
        @JvmStatic
        val instance: ApplicationContext = ApplicationContext()
    }
}
