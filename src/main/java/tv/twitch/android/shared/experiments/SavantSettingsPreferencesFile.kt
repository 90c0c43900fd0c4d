/*
 * Persists the savant settings as one raw JSON string under a same-named key in the
 * "savantSettings" preferences file; savantSettingsJson returns null when nothing is stored.
 */
package tv.twitch.android.shared.experiments

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

class SavantSettingsPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, fileName = "savantSettings") {

    companion object {
        private const val KEY_SAVANT_SETTINGS = "savantSettings"
    }

    val savantSettingsJson: String?
        get() = getString(
            key = KEY_SAVANT_SETTINGS,
            defValue = null
        )

    fun saveSavantSettingsJson(json: String) {
        updateString(KEY_SAVANT_SETTINGS, json)
    }
}
