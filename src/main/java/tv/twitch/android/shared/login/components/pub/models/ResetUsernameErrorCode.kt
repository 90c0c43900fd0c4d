package tv.twitch.android.shared.login.components.pub.models

/**
 * Why a username change failed. UNKNOWN stands for a code the client's schema does not know,
 * apart from the server's own UNKNOWN_ERROR.
 */
enum class ResetUsernameErrorCode {
    TOKEN_INVALID,
    REQUESTS_THROTTLED,
    LOGIN_UNAVAILABLE,
    LOGIN_TOO_SHORT,
    LOGIN_TOO_LONG,
    LOGIN_CONTAINS_INVALID_CHARACTERS,
    UNKNOWN_ERROR,
    UNKNOWN
}
