package tv.twitch.android.shared.chat.settings.models

/**
 * @property isHideOffensiveLanguageOn Is 'hide offensive language' on.
 * @property isReadableColorsOn Are 'readable colors' on.
 * @property isAnimatedEmotesOn Are animated emotes on.
 */
data class ChatPreferencesSettings(
    val isHideOffensiveLanguageOn: Boolean,
    val isReadableColorsOn: Boolean,
    val isAnimatedEmotesOn: Boolean
)
