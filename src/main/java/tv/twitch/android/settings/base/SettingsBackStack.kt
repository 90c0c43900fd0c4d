package tv.twitch.android.settings.base

import android.content.Intent

/**
 * A host of settings screens that goes back through them itself, handing data to the screen it
 * returns to (or as its result when it closes).
 */
interface SettingsBackStack {
    fun navigateSettingsBack(data: Intent? = null)
}
