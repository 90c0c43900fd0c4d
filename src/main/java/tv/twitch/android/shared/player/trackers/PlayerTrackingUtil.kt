/*
 * Writes the common video fields into a caller-supplied event property map, changing it in place.
 * Session, channel, live flag, content mode and player type are always set. After that, at most
 * one branch adds VOD, stream or watch-party fields, checked in that order of priority.
 */
package tv.twitch.android.shared.player.trackers

import javax.inject.Inject
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.BroadcasterPlatform
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodTrackingType
import tv.twitch.android.shared.analytics.EventProperty

class PlayerTrackingUtil @Inject constructor() {

    fun addDefaultVideoEvents(
        properties: MutableMap<String, Any?>,
        playSessionId: String?,
        channel: String?,
        vod: VodTrackingType?,
        type: VideoRequestPlayerType?,
        contentMode: ContentMode?,
        stream: StreamModel?,
        broadcasterSoftware: String?
    ) {
        properties[EventProperty.PLAY_SESSION_ID.toString()] = playSessionId
        properties[EventProperty.CHANNEL.toString()] = channel
        // Live is derived only from whether vod is null, not from contentMode.
        properties[EventProperty.LIVE.toString()] = (vod == null)
        properties[EventProperty.CONTENT_MODE.toString()] = contentMode?.toString()

        properties[EventProperty.PLAYER.toString()] = type?.toString()
        if (vod != null) {
            properties[EventProperty.VOD_TYPE.toString()] = vod.vodTrackingType
            properties[EventProperty.VOD_ID.toString()] = vod.vodTrackingId
        } else if (stream != null) {

            // Put broadcaster software only if non-empty
            if (broadcasterSoftware != null && broadcasterSoftware.isNotEmpty()) {
                properties[EventProperty.BROADCASTER_SOFTWARE.toString()] = broadcasterSoftware
            }
            properties[EventProperty.BROADCAST_ID.toString()] = stream.id

            // Backfill broadcaster software for vodcasts when none was given
            if (contentMode?.toString() == "vodcast") {
                // A key already in the map is kept, whether it was set above or by the caller.
                if (!properties.containsKey(EventProperty.BROADCASTER_SOFTWARE.toString())) {
                    properties[EventProperty.BROADCASTER_SOFTWARE.toString()] =
                        BroadcasterPlatform.VODCAST.toString().lowercase()
                }
            }
        } else if (contentMode == ContentMode.WATCH_PARTY_CONTENT) {
            // Written even when broadcasterSoftware is null, unlike in the stream branch.
            properties[EventProperty.BROADCASTER_SOFTWARE.toString()] = broadcasterSoftware
        }
    }
}
