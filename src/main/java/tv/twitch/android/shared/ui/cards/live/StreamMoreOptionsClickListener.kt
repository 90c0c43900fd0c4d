package tv.twitch.android.shared.ui.cards.live

/**
 * Told when the more-options button of a stream card is tapped.
 */
interface StreamMoreOptionsClickListener {
    fun onMoreOptionsClicked(streamAndTrackingInfoProvider: StreamAndTrackingInfoProvider, adapterPosition: Int)
}
