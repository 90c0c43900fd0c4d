/*
 * Result of removing the account's phone number: Success, or Error with its reason.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class RemovePhoneNumberResponse {
    object Success : RemovePhoneNumberResponse()
    data class Error(val error: RemovePhoneNumberError) : RemovePhoneNumberResponse()
}
