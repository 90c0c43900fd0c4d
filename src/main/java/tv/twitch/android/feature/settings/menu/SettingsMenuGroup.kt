/*
 * Wraps an ordered list of menu items that render as one visual block.
 */
package tv.twitch.android.feature.settings.menu

data class SettingsMenuGroup(val settingsMenuItems: List<SettingsMenuItem>)
