/*
 * Sends a theatre screen page view for the injected Playable, deriving status, content type, media
 * id and channel id from the model's class and the PlayableModelParser. It also adds playback mode
 * and broadcast id to a minute-watched properties map supplied by the caller. Subclasses can
 * override getMedium and getContent, which default to null, to fill those page-view fields.
 */
package tv.twitch.android.feature.theatre

import javax.inject.Inject
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker

open class ModelTheatreModeTracker @Inject constructor(
    private val playableModelParser: PlayableModelParser,
    private val model: Playable,
    private val pageViewTracker: PageViewTracker
) {
    /* Theatre Page View Tracking */
    fun trackPageViewed(isPersistentPlayer: Boolean? = null) {
        val status = getStatus(model)
        val contentType = getContentType(model)
        // mediaId is null when the parser returns no item id.
        val modelItemId = playableModelParser.parseModelItemId(model)
        val mediaId = modelItemId?.id
        pageViewTracker.pageView(
            screenName = TheatreModeTracker.SCREEN_NAME,
            channelId = playableModelParser.getChannelId(model),
            medium = getMedium(),
            content = getContent(),
            status = status,
            mediaId = mediaId,
            mediaType = contentType,
            isPersistentPlayer = isPersistentPlayer
        )
    }

    protected open fun getMedium(): String? {
        return null
    }

    protected open fun getContent(): String? {
        return null
    }

    /**
     * A HostedStreamModel reports status "hosted" but content type "live"; VodModel and any other
     * type count as "offline".
     */
    private fun getStatus(playable: Playable): String {
        return when (playable) {
            is StreamModel, is PartialStreamModel -> {
                "live"
            }
            is HostedStreamModel -> {
                "hosted"
            }
            else -> {
                "offline"
            }
        }
    }

    /**
     * VodModel uses its type's tracking string, and any unmatched type gives a null media type.
     */
    private fun getContentType(playable: Playable): String? {
        return when (playable) {
            is StreamModel, is HostedStreamModel, is PartialStreamModel -> {
                "live"
            }
            is VodModel -> {
                playable.type.toTrackingString()
            }
            else -> {
                null
            }
        }
    }

    /*
     * Non Page View Tracking
     */
    fun updateMinuteWatchedProperties(properties: MutableMap<String, Any>, isPersistentPlayer: Boolean) {
        // The caller's map is changed in place, and playback_mode is overwritten on every call.
        properties["playback_mode"] = if (isPersistentPlayer) {
            "persistent_player"
        } else {
            "normal"
        }
        // Only a full StreamModel adds broadcast_id; partial and hosted streams leave any existing
        // entry in the map untouched.
        val broadcastId = (model as? StreamModel)?.id

        if (broadcastId != null) {
            properties["broadcast_id"] = broadcastId
        }
    }

    companion object
}
