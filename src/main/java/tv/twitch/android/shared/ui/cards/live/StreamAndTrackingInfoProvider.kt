package tv.twitch.android.shared.ui.cards.live

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.streams.StreamModelBase

/**
 * A stream card's stream, with the tracking info of the list it was shown in when there is one.
 */
interface StreamAndTrackingInfoProvider {
    val streamModel: StreamModelBase
    val trackingInfo: ItemImpressionTrackingInfo?
}
