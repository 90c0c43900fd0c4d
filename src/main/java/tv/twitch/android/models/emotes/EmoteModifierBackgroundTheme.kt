/*
 * Pairs light and dark display modes with a theme string for each.
 */
package tv.twitch.android.models.emotes

enum class EmoteModifierBackgroundTheme(val themeString: String) {
    LightMode("dark"),
    DarkMode("light");
}
