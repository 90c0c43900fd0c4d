package tv.twitch.android.shared.ui.cards.live

import tv.twitch.android.models.streams.StreamModelBase

/**
 * Told when the more-options button of a compact stream row is tapped.
 */
interface CompactStreamMoreOptionsClickListener {
    fun onMoreOptionsClicked(streamModel: StreamModelBase, adapterPosition: Int)
}
