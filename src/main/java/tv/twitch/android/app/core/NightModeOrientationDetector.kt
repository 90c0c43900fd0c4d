package tv.twitch.android.app.core

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * While registered, recreates the activity when the night mode changes, so that it is drawn in the
 * new colours even if it handles configuration changes itself.
 */
class NightModeOrientationDetector(private val activity: Activity) {
    private var nightModeEnabled = ThemeManager.isNightModeEnabled(activity)

    private val callbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val isNight = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            if (isNight != nightModeEnabled) {
                nightModeEnabled = isNight
                activity.recreate()
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onLowMemory() {
        }
    }

    fun register() {
        nightModeEnabled = ThemeManager.isNightModeEnabled(activity)
        activity.application.registerComponentCallbacks(callbacks)
    }

    fun unregister() {
        activity.application.unregisterComponentCallbacks(callbacks)
    }
}
