package tv.twitch.android.settings.base

import android.os.Bundle
import tv.twitch.android.models.settings.SettingsDestination

/**
 * Opens the screen a settings row leads to.
 */
interface SettingsNavigationController {
    fun navigateToSettingFragment(settingsDestination: SettingsDestination, arguments: Bundle?)
}
