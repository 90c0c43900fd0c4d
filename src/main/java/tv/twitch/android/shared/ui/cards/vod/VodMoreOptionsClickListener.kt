package tv.twitch.android.shared.ui.cards.vod

import tv.twitch.android.models.videos.VodModel

/**
 * Told when the more-options button of a video card is tapped.
 */
interface VodMoreOptionsClickListener {
    fun onMoreOptionsClicked(vodModel: VodModel, position: Int)
}
