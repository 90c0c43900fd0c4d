/*
 * Outcome of adding or updating a phone number: Success, or Error wrapping its
 * UpdateOrAddPhoneNumberError reason.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class UpdateOrAddPhoneNumberResponse {
    object Success : UpdateOrAddPhoneNumberResponse()
    data class Error(val error: UpdateOrAddPhoneNumberError) : UpdateOrAddPhoneNumberResponse()
}
