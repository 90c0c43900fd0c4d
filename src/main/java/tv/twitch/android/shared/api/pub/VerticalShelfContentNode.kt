package tv.twitch.android.shared.api.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.videos.VodModel

/**
 * One item of a vertical shelf, with the tracking info of its impression.
 */
sealed class VerticalShelfContentNode : Parcelable {
    abstract val trackingInfo: ItemImpressionTrackingInfo

    @Parcelize
    data class Category(
        val gameModel: GameModel,
        val metadata: ShelfContentMetadata,
        override val trackingInfo: ItemImpressionTrackingInfo
    ) : VerticalShelfContentNode()

    /**
     * A tag, with the category it was shown under when there is one.
     */
    @Parcelize
    data class Tag(
        val tagModel: CuratedTag,
        val gameModel: GameModel?,
        override val trackingInfo: ItemImpressionTrackingInfo
    ) : VerticalShelfContentNode()

    @Parcelize
    data class Replay(
        val vodModel: VodModel,
        override val trackingInfo: ItemImpressionTrackingInfo
    ) : VerticalShelfContentNode()

    @Parcelize
    data class LiveStream(
        val streamModelBase: StreamModel,
        override val trackingInfo: ItemImpressionTrackingInfo
    ) : VerticalShelfContentNode()

    /**
     * A channel, shown through its live stream.
     */
    @Parcelize
    data class Profile(
        val streamModelBase: StreamModel,
        override val trackingInfo: ItemImpressionTrackingInfo
    ) : VerticalShelfContentNode()
}
