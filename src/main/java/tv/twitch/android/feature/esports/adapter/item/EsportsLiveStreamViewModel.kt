/*
 * Bundles a shared stream card view model with esports-specific data (the live stream node, a
 * featured flag, channel name and subtitle) and exposes the shared part through
 * StreamViewModelProvider.
 */
package tv.twitch.android.feature.esports.adapter.item

import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.ui.cards.live.StreamRecyclerItemViewModel
import tv.twitch.android.shared.ui.cards.live.StreamViewModelProvider

data class EsportsLiveStreamViewModel(val streamRecyclerItemViewModel: StreamRecyclerItemViewModel,
                                      val liveStream: VerticalShelfContentNode.LiveStream,
                                      val isFeatured: Boolean,
                                      val channelName: String,
                                      val subtitle: String) : StreamViewModelProvider {
    /**
     * Hands back the same wrapped instance given at construction.
     */
    override fun get(): StreamRecyclerItemViewModel {
        return streamRecyclerItemViewModel
    }
}
