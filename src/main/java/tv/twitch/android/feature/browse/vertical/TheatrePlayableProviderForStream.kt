package tv.twitch.android.feature.browse.vertical

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.Playable
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.shared.verticals.TheatrePlayableProvider

/**
 * A vertical's stream card as the theatre opens it: the stream, with its impression tracking info.
 */
internal class TheatrePlayableProviderForStream(
    override val playable: StreamModelBase,
    override val trackingInfo: ItemImpressionTrackingInfo
) : TheatrePlayableProvider
