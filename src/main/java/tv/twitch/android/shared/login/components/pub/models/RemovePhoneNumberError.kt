/*
 * Why removing a phone number failed; Unknown carries optional error text.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class RemovePhoneNumberError {
    object ReAuthNeeded : RemovePhoneNumberError()

    data class Unknown(val errorText: String?) : RemovePhoneNumberError()
}
