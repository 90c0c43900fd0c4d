package tv.twitch.android.shared.pip

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * The stored picture-in-picture choices: whether the player pops out on its own when the user
 * leaves the app.
 */
class PictureInPicturePreferences @Inject constructor(
    context: Context
) : SharedPreferencesFile(context, "pip_preferences") {

    var autoPopoutEnabled: Boolean
        get() = getBoolean(AUTO_POPOUT_ENABLED_KEY, false)
        set(value) = updateBoolean(AUTO_POPOUT_ENABLED_KEY, value)

    companion object {
        private const val AUTO_POPOUT_ENABLED_KEY = "auto_popout_enabled"
    }
}
