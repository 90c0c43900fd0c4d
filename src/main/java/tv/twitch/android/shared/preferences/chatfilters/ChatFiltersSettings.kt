/*
 * Immutable snapshot of the master chat filter switch and its four category toggles, all
 * defaulting to off.
 */
package tv.twitch.android.shared.preferences.chatfilters

data class ChatFiltersSettings(
    val chatFiltersEnabled: Boolean = false,
    val filterIdentityLanguage: Boolean = false,
    val filterSexuallyExplicitLanguage: Boolean = false,
    val filterAggressiveLanguage: Boolean = false,
    val filterProfanity: Boolean = false
)
