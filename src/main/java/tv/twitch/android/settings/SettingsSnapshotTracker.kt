/*
 * Builds a snapshot of several user settings and sends it as one analytics event named
 * mobile_settings_state. Both public methods funnel into the private trackMobileSettingsState and
 * differ only in where the whisper-blocking flag comes from: the whisper-change variant takes the
 * new value from its caller, while the other reads the stored value from AppSettingsManager. The
 * nested settings map is serialized with Gson into one string property, json_settings.
 */
package tv.twitch.android.settings

import android.content.Context
import com.google.gson.Gson
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.preferences.AppSettingsManager
import java.util.HashMap
import javax.inject.Inject

class SettingsSnapshotTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val appSettingsManager: AppSettingsManager,
    private val gson: Gson,
    private val pictureInPictureSettings: PictureInPictureSettings
) {

    companion object {
        private const val MOBILE_SETTINGS_STATE = "mobile_settings_state"
    }

    fun trackSettingsStateOnWhisperSettingsChanged(context: Context, newBlockWhispersFromStrangersEnabled: Boolean) {
        trackMobileSettingsState(context, newBlockWhispersFromStrangersEnabled)
    }

    fun trackMobileSettingsState(context: Context) {
        trackMobileSettingsState(context, appSettingsManager.blockWhispersFromStrangersEnabled)
    }

    private fun trackMobileSettingsState(context: Context, blockWhispersFromStrangersEnabled: Boolean) {
        // settings is the flat string map handed to the tracker; jsonSettings holds nested values
        // and is flattened to JSON below, so the event has a single property whose value looks
        // like
        // {"dark_mode_enabled":"on",...,"security_settings":{"block_whispers_from_strangers_enabled":"off","ad_tracking_enabled":"on"}}.
        val settings: MutableMap<String, String> = HashMap()
        val jsonSettings = HashMap<String, Any?>()

        jsonSettings["dark_mode_enabled"] = stateToString(ThemeManager.isNightModeEnabled(context))
        jsonSettings["play_in_background_enabled"] = stateToString(pictureInPictureSettings.isAutoPopoutEnabled)
        // Unlike the boolean entries this value is not mapped to on or off; Gson serializes
        // whatever AppSettingsManager returns.
        jsonSettings["background_audio_setting"] = appSettingsManager.backgroundAudioSetting
        jsonSettings["security_settings"] = createSecuritySettingsProperties(blockWhispersFromStrangersEnabled)

        val settingsJson = gson.toJson(jsonSettings)
        settings["json_settings"] = settingsJson

        analyticsTracker.trackEvent(MOBILE_SETTINGS_STATE, settings)
    }

    private fun createSecuritySettingsProperties(blockWhispersFromStrangersEnabled: Boolean): Map<String, Any?> {
        val securitySettings = HashMap<String, Any?>()
        securitySettings["block_whispers_from_strangers_enabled"] = stateToString(blockWhispersFromStrangersEnabled)
        securitySettings["ad_tracking_enabled"] = stateToString(appSettingsManager.adTrackingEnabled)
        return securitySettings
    }

    /**
     * Boolean settings are reported as the strings on and off, so true becomes "on".
     */
    private fun stateToString(enabled: Boolean): String {
        return if (enabled) "on" else "off"
    }

}
