package tv.twitch.android.provider.social.model

/**
 * @param restrictWhispers whether whispers from strangers are blocked.
 */
data class WhisperSettingsResponse(val restrictWhispers: Boolean)
