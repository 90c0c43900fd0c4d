/*
 * Sealed result of sending a cheer, with singleton Error and Success cases.
 */
package tv.twitch.android.models.bits

sealed class SendCheerResponse {
    object Error : SendCheerResponse()
    object Success : SendCheerResponse()
}
