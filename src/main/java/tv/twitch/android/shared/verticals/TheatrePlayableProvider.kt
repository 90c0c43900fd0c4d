package tv.twitch.android.shared.verticals

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.Playable

/**
 * What a shelf item opens in the theatre: the playable and the tracking info of its impression.
 */
interface TheatrePlayableProvider {
    val playable: Playable
    val trackingInfo: ItemImpressionTrackingInfo
}
