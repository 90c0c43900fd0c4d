/*
 * Failure reasons carried by CreateUnbanRequestResponse.Error, including UNKNOWN.
 */
package tv.twitch.android.provider.chat.model

enum class CreateUnbanRequestError {
    ALREADY_CREATED, NOT_BANNED, TOO_SOON, UNBAN_DISABLED, UNKNOWN
}
