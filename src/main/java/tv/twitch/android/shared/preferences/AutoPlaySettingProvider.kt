package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Reads the autoplay choice kept in the app settings file. Nothing stored (or an unknown name)
 * reads as Always.
 */
class AutoPlaySettingProvider @Inject constructor(context: Context) :
    SharedPreferencesFile(context, AppSettingsManager.APP_SETTINGS_FILE_NAME) {

    fun getAutoplaySetting(): AutoplaySetting {
        return AutoplaySetting.fromName(getString(AUTOPLAY_SETTING_KEY, null)) ?: AutoplaySetting.Always
    }

    companion object {
        private const val AUTOPLAY_SETTING_KEY = "autoplay_setting"
    }
}
