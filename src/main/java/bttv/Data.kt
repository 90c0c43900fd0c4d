package bttv

import android.content.Context

/**
 * Holds the application context for the third-party emote code, set once when the app starts.
 */
object Data {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
