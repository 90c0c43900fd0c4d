/*
 * Result of a channel squad check: either the channel's squad details or no squad.
 */
package tv.twitch.android.feature.theatre.pubsub.model

sealed class ChannelSquadMembership {
    data class Squad(val squadInfo: SquadInfo) : ChannelSquadMembership()
    object None : ChannelSquadMembership()

    companion object {
        fun none(): None = None
    }
}
