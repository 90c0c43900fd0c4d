/*
 * Shows each tracked event as a debug toast when the debug preference is on, with the event name
 * followed by one "key: value" line per property.
 */
package tv.twitch.android.shared.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Shows each tracked event as a toast while the debug setting "enableAnalyticsDebugToaster" is on.
 */
@Singleton
class AnalyticsDebugToaster @Inject constructor(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showDebugAnalyticsToastIfEnabled(eventName: String, eventProperties: Map<String, Any?>) {
        // Read on every call, so changing the preference applies to the next event.
        val enabled = SharedPrefsUtil.getDebugPrefs(context).getBoolean(PREF_KEY, false)
        if (!enabled) {
            return
        }
        val text = "$eventName\n" + eventProperties.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        // Posting to the main looper lets callers on any thread show the toast.
        mainHandler.post {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val PREF_KEY = "enableAnalyticsDebugToaster"
    }
}
