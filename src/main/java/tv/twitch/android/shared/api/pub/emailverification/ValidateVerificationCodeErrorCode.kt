package tv.twitch.android.shared.api.pub.emailverification

/**
 * Why a verification code was refused. GQL_UNKNOWN_ENUM stands for a value this build does not
 * know, apart from the server's own UNKNOWN.
 */
enum class ValidateVerificationCodeErrorCode {
    INCORRECT_CODE,
    TOO_MANY_FAILED_ATTEMPTS,
    RATE_LIMITED,
    UNKNOWN,
    GQL_UNKNOWN_ENUM
}
