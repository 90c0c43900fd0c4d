package tv.twitch.android.provider.social.model

/**
 * @param send whether the user may whisper the other user.
 * @param receive whether the other user may whisper the user.
 */
data class WhisperPermissionsResponse(
    val send: WhisperPermissionType,
    val receive: WhisperPermissionType,
    /** Until when the thread lets a stranger's whispers through (a date string), if it does. */
    val whitelistedUntil: String? = null
)
