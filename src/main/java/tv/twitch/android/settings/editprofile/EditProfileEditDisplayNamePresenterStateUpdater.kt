package tv.twitch.android.settings.editprofile

import android.content.Context
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse

/**
 * Turns a failed display-name update into the message shown to the user. The when has no else
 * branch, so every error code needs its own branch or this stops compiling.
 */
private fun errorString(failure: UpdateUserDisplayNameResponse.Failure, context: Context): String {
    // errorCode is bound here so the Unknown branch can read its errorString. A null errorString
    // is shown as the literal text "null".
    return when (val errorCode = failure.errorCode) {
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameNotAvailable -> context.getString(
            R.string.edit_user_error_display_name_not_available
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameTooShort -> context.getString(
            R.string.edit_user_error_display_name_too_short
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameTooLong -> context.getString(
            R.string.edit_user_error_display_name_too_long
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.InvalidCharsInDisplayName -> context.getString(
            R.string.edit_user_error_display_name_invalid_chars
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameChangeAgain -> context.getString(
            R.string.edit_user_error_display_name_again
        )
        UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.DisplayNameOnlyCap -> context.getString(
            R.string.edit_user_error_display_name_only_cap
        )
        is UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode.Unknown -> context.getString(
            R.string.edit_user_error_unknown, errorCode.getErrorString() ?: "null"
        )
    }
}
