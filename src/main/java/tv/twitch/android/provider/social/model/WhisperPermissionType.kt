package tv.twitch.android.provider.social.model

/**
 * Whether whispers may pass between two users, as the server answers.
 */
enum class WhisperPermissionType {
    NOT_PERMITTED,
    NOT_RESTRICTED,
    PERMITTED,
    TEMPORARY,
    UNKNOWN
}
