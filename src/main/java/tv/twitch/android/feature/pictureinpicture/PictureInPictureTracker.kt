/*
 * Reports picture-in-picture player events to analytics. The three public methods differ only in
 * the event_type value: "open", "close" or "re-enter". Each one builds a property map from the
 * player's default video properties. It then adds the type, the width percentage and the popout
 * player size, and sends the map as one "pip-player-event".
 */
package tv.twitch.android.feature.pictureinpicture

import javax.inject.Inject
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.player.trackers.PlayerTrackingUtil

class PictureInPictureTracker @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        private val playerTrackingUtil: PlayerTrackingUtil
) {
    fun trackPipPlayerOpen(sessionId: String?, playbackSessionId: String?, vodModel: VodModel?, percentWidth: Float, contentMode: ContentMode) {
        pipPlayerEvent("open", sessionId, playbackSessionId, vodModel, percentWidth, contentMode)
    }

    fun trackPipPlayerClose(sessionId: String?, playbackSessionId: String?, vodModel: VodModel?, percentWidth: Float, contentMode: ContentMode) {
        pipPlayerEvent("close", sessionId, playbackSessionId, vodModel, percentWidth, contentMode)
    }

    fun trackPipPlayerReenter(sessionId: String?, playbackSessionId: String?, vodModel: VodModel?, percentWidth: Float, contentMode: ContentMode) {
        pipPlayerEvent("re-enter", sessionId, playbackSessionId, vodModel, percentWidth, contentMode)
    }

    private fun pipPlayerEvent(eventType: String, sessionId: String?, playbackSessionId: String?, vodModel: VodModel?,
                               percentWidth: Float, contentMode: ContentMode) {
        // A new map per call; PlayerTrackingUtil fills it first, so the keys set below are written
        // after the defaults and win on any shared key.
        val props: MutableMap<String, Any?> = HashMap()
        // The player type is always PIP here, and the last two arguments are always null.
        playerTrackingUtil.addDefaultVideoEvents(props, playbackSessionId, sessionId, vodModel, VideoRequestPlayerType.PIP, contentMode,
                null, null)
        props["event_type"] = eventType
        // Stored as a Double, so 0.5f is sent as 0.5.
        props["percent_width"] = percentWidth.toDouble()
        // Every event from this tracker is tagged with the Popout player size, whatever
        // percentWidth is.
        PlayerSize.Popout.addToProperties(props)
        analyticsTracker.trackEvent("pip-player-event", props)
    }

}
