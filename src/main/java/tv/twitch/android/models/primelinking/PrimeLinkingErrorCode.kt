/*
 * Why linking the account to Amazon failed; LinkTwitchAccountResponse holds it in errorCode.
 */
package tv.twitch.android.models.primelinking

enum class PrimeLinkingErrorCode {
    ACCOUNT_UNAVAILABLE,
    TOO_MANY_LINKS,
    TWITCH_ACCOUNT_ALREADY_LINKED,
    INVALID_TOKEN,
    NO_TOKEN_PROVIDED,
    INVALID_PARAMETER,
    NOT_SIGNED_IN,
    UNKNOWN
}
