/*
 * Callback base for saved-credential and hint results; each method is an empty default, so
 * subclasses override only what they need.
 */
package tv.twitch.android.login

open class CredentialsListener {

    open fun onCredentialsRetrieved(username: String, password: String) {}

    open fun onCredentialsFailed() {}

    open fun onCredentialsExited() {}

    open fun onPhoneNumberHintRetrieved(phoneNumber: String) {}

    open fun onEmailHintRetrieved(email: String) {}
}
