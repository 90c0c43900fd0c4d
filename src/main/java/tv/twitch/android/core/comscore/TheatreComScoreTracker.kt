/*
 * Forwards foreground enter and exit events straight to comScore Analytics, holding no state.
 */
package tv.twitch.android.core.comscore

import com.comscore.Analytics
import javax.inject.Inject

class TheatreComScoreTracker @Inject constructor() {
    fun trackEnterForeground() {
        Analytics.notifyEnterForeground()
    }

    fun trackExitForeground() {
        Analytics.notifyExitForeground()
    }
}
