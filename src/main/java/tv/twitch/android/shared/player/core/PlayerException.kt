/*
 * Sealed player error whose Network case keeps a wrapped exception's message and a response code.
 */
package tv.twitch.android.shared.player.core

sealed class PlayerException private constructor(message: String?) : Exception(message) {

    class Network(private val exception: Exception, val responseCode: Int) : PlayerException(exception.message)
}
