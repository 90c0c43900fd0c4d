package tv.twitch.android.shared.player.trackers

import tv.twitch.android.models.videos.VodTrackingType

/** A tracked content type that reports VOD tracking fields. */
interface HasVodTrackingType {
    val vodTrackingType: VodTrackingType
}
