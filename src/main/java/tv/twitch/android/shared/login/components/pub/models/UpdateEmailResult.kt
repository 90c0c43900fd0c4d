/*
 * Result of updating the e-mail; an Error's text may be null.
 */
package tv.twitch.android.shared.login.components.pub.models

sealed class UpdateEmailResult {
    object Success : UpdateEmailResult()
    data class Error(val errorText: String?) : UpdateEmailResult()
}
