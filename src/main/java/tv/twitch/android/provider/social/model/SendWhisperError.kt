package tv.twitch.android.provider.social.model

/**
 * Why a whisper was not sent.
 */
enum class SendWhisperError {
    USER_INVALID,
    BODY_EMPTY,
    NOT_DELIVERED,
    SENDER_NOT_VERIFIED,
    TARGET_BANNED,
    TARGET_RESTRICTED,
    UNKNOWN
}
