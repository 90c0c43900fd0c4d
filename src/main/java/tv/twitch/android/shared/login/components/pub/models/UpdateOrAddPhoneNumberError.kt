/*
 * Closed set of reasons an add-or-update phone number call can fail, so a when over them can be
 * exhaustive; Unknown holds nullable error text.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class UpdateOrAddPhoneNumberError {
    object ReAuthNeeded : UpdateOrAddPhoneNumberError()
    object RequestThrottled : UpdateOrAddPhoneNumberError()
    object PhoneNumberInUse : UpdateOrAddPhoneNumberError()
    data class Unknown(val errorText: String?) : UpdateOrAddPhoneNumberError()
}
