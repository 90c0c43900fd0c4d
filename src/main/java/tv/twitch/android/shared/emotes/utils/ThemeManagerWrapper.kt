/*
 * Wraps the static ThemeManager night-mode check in an injectable instance so callers can receive
 * it as a dependency.
 */
package tv.twitch.android.shared.emotes.utils

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager

class ThemeManagerWrapper @Inject constructor() {
    fun isNightModeEnabled(context: Context): Boolean {
        return ThemeManager.isNightModeEnabled(context)
    }
}
