/*
 * Carries one stream plus its card display options. By default there is no tracking info, autoplay
 * is off, the margin is empty, no width is set and the bottom view is shown.
 */
package tv.twitch.android.shared.ui.cards.live

import android.graphics.Rect
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModelBase

class StreamRecyclerItemViewModel(
    override val streamModel: StreamModelBase,
    override val trackingInfo: ItemImpressionTrackingInfo? = null,
    val autoplay: Boolean = false,
    val videoThumbnailMargin: Rect = Rect(),
    val widthPixels: Int? = null,
    val showBottomView: Boolean = true
) : StreamAndTrackingInfoProvider, StreamViewModelProvider {

    /**
     * Returns itself, so the view model acts as its own provider.
     */
    override fun get(): StreamRecyclerItemViewModel = this
}
