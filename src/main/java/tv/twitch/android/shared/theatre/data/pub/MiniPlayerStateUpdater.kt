/*
 * Contract to expand or shrink the player, each call returning a Boolean.
 */
package tv.twitch.android.shared.theatre.data.pub

interface MiniPlayerStateUpdater {
    fun expandPlayer(): Boolean
    fun shrinkPlayer(): Boolean
}
