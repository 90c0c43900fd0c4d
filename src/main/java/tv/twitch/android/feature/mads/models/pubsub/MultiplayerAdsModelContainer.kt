package tv.twitch.android.feature.mads.models.pubsub

import tv.twitch.android.feature.mads.MultiplayerAdsEvent

/**
 * A pub-sub event's payload: the ad poll under "poll", the shape the ad event's wrapper reads.
 */
typealias MultiplayerAdsModelContainer = MultiplayerAdsEvent.PollWrapper
