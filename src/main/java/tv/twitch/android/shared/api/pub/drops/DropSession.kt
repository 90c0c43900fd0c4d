/*
 * Either no drop session, or an active one tied to a channel and game.
 */
package tv.twitch.android.shared.api.pub.drops

sealed class DropSession {
    object Inactive : DropSession()
    data class Active(val channelId: String, val gameId: String, private val gameName: String) : DropSession()
}
