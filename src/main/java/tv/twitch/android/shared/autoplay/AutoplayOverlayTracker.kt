/*
 * Builds analytics property maps for a recommended VOD or clip and sends them as "player_rec_*"
 * events when a recommendation is shown, selected or autoplayed. Each public event method calls
 * getPropertiesForPlayerRecEvent, which picks a builder by the model's runtime type. Both builders
 * add a "type" value, hand the map to PlayerTrackingUtil for default video fields with the current
 * playback session id, and then add a JSON "recommendation" string. The mutable contentType is
 * read only by the clip builder.
 */
package tv.twitch.android.shared.autoplay

import org.json.JSONObject
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.Playable
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.autoplay.models.RecommendationSource
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager
import tv.twitch.android.shared.player.trackers.PlayerTrackingUtil

class AutoplayOverlayTracker<T : Playable>(
    private val mPlaybackSessionIdManager: PlaybackSessionIdManager,
    private val mPlayerType: VideoRequestPlayerType,
    private val mCurrentMode: ContentMode,
    private val mAnalyticsTracker: AnalyticsTracker,
    private val playerTrackingUtil: PlayerTrackingUtil,
    var contentType: RecommendationSource = RecommendationSource.SIMILAR
) {

    fun onPlayerRecShow(model: T) {
        // The map is built once and the same instance is sent with both show events, so both carry
        // identical properties.
        val properties = getPropertiesForPlayerRecEvent(model)
        mAnalyticsTracker.trackEvent("player_rec_show", properties)
        mAnalyticsTracker.trackEvent("player_rec_show_featured", properties)
    }

    fun onPlayerRecSelect(model: T) {
        mAnalyticsTracker.trackEvent(
            "player_rec_select", getPropertiesForPlayerRecEvent(model)
        )
    }

    fun onPlayerRecAutoPlay(model: T) {
        mAnalyticsTracker.trackEvent(
            "player_rec_autoplay", getPropertiesForPlayerRecEvent(model)
        )
    }

    /**
     * A Playable that is neither a VodModel nor a ClipModel gets an empty map, so its events are
     * still tracked but carry no properties.
     */
    fun getPropertiesForPlayerRecEvent(model: T): MutableMap<String, Any?> {
        val properties = HashMap<String, Any?>()

        if (model is VodModel) {
            addVodProperties(model, properties)
        } else if (model is ClipModel) {
            addClipProperties(model, properties)
        }

        return properties
    }

    private fun addVodProperties(model: VodModel, properties: HashMap<String, Any?>) {
        properties["type"] = "vod"
        playerTrackingUtil.addDefaultVideoEvents(
            properties,
            mPlaybackSessionIdManager.getPlaybackSessionId(),
            model.channelName,
            model,
            mPlayerType,
            mCurrentMode,
            null,
            null
        )

        // Add custom REC properties
        val rec = JSONObject()
        // "recommendation" is stored as a serialized JSON string, not a nested map; for VODs the
        // content label is always "similar", whatever contentType holds.
        rec.put("vod_id", model.id)
        rec.put("content", "similar")
        properties["recommendation"] = rec.toString()
    }

    private fun addClipProperties(model: ClipModel, properties: HashMap<String, Any?>) {
        properties["type"] = "clip"
        playerTrackingUtil.addDefaultVideoEvents(
            properties,
            mPlaybackSessionIdManager.getPlaybackSessionId(),
            model.broadcasterDisplayName,
            model,
            mPlayerType,
            mCurrentMode,
            null,
            null
        )

        // Add custom REC properties
        val rec = JSONObject()
        // The clip slug goes under the same "vod_id" key. The content label follows contentType at
        // call time, so changing contentType before an event changes what that event reports.
        rec.put("vod_id", model.clipSlugId)
        rec.put("content", contentType.analyticsName)
        properties["recommendation"] = rec.toString()
    }

    companion object {
        /**
         * Builds a tracker with a new PlayerTrackingUtil and contentType left at its SIMILAR
         * default.
         */
        fun <T : Playable> create(
            playerType: VideoRequestPlayerType,
            contentMode: ContentMode,
            analyticsTracker: AnalyticsTracker
        ): AutoplayOverlayTracker<T> = AutoplayOverlayTracker(
            PlaybackSessionIdManager,
            playerType,
            contentMode,
            analyticsTracker,
            PlayerTrackingUtil()
        )
    }
}
