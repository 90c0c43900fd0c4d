/*
 * Forwards picture-by-picture ad events to the analytics tracker, each with a property map built
 * from the ad's snapshot and the main player's tracker. The four public track methods only push a
 * PbypTrackingEvent into a private dispatcher. Nothing is sent until bindMainPlayerTracking
 * subscribes to that dispatcher with a main-player tracker. From then on, each pushed event gets
 * its properties built and is sent.
 */
package tv.twitch.android.feature.pbyp

import java.util.HashMap
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.PbypTrackingSnapshot
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker

// Tracks picture-by-picture ad events, adding the ad snapshot and main player info to each event.
class PbypTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : BasePresenter() {

    /**
     * One pending analytics event: the event name, the ad snapshot it describes, and any extra
     * properties merged over the computed ones.
     */
    data class PbypTrackingEvent(
        val eventName: String,
        val pbypTrackingSnapshot: PbypTrackingSnapshot,
        val extraProperties: Map<String, Any> = emptyMap()
    )

    /**
     * Links the track methods to the subscription made in bindMainPlayerTracking, so callers do
     * not need the main-player tracker.
     */
    private val pbypTrackingSubject = EventDispatcher<PbypTrackingEvent>()

    /**
     * Subscribes to pushed events through the BasePresenter helper and tracks each one with the
     * given main-player tracker.
     */
    fun bindMainPlayerTracking(mainPlayerTracker: IPlayerPresenterTracker) {
        directSubscribe(pbypTrackingSubject.eventObserver()) {
            trackPbypEvent(it, mainPlayerTracker)
        }
    }

    private fun trackPbypEvent(event: PbypTrackingEvent, tracker: IPlayerPresenterTracker) {
        // The extra properties are added last, so an extra key that matches a computed one
        // replaces the computed value.
        analyticsTracker.trackEvent(event.eventName, getPbypProperties(event.pbypTrackingSnapshot, tracker).apply {
            putAll(event.extraProperties)
        })
    }

    /** Track when a video ad picture by picture spawn. */
    fun trackVideoAdPictureByPictureSpawn(currentTrackingMetadata: PbypTrackingSnapshot) {
        pbypTrackingSubject.pushEvent(
            PbypTrackingEvent(
                Companion.VIDEO_AD_PICKAPART_SPAWN,
                currentTrackingMetadata
            )
        )
    }

    /** Track when a video ad picture by picture is visible. */
    fun trackVideoAdPictureByPictureVisible(currentTrackingMetadata: PbypTrackingSnapshot) {
        pbypTrackingSubject.pushEvent(
            PbypTrackingEvent(
                Companion.VIDEO_AD_PICKAPART_VISIBLE,
                currentTrackingMetadata
            )
        )
    }

    /** Track when a video ad picture by picture is playing. */
    fun trackVideoAdPictureByPicturePlaying(currentTrackingMetadata: PbypTrackingSnapshot) {
        pbypTrackingSubject.pushEvent(
            PbypTrackingEvent(
                Companion.VIDEO_AD_PICKAPART_PLAYING,
                currentTrackingMetadata
            )
        )
    }

    /** Track when a video ad picture by picture despawn. */
    fun trackVideoAdPictureByPictureDespawn(currentTrackingMetadata: PbypTrackingSnapshot, isLoggingOut: Boolean) {
        // Despawn is the only event with an extra property: a boolean saying whether the despawn
        // came from logging out.
        pbypTrackingSubject.pushEvent(
            PbypTrackingEvent(
                Companion.VIDEO_AD_PICKAPART_DESPAWN,
                currentTrackingMetadata,
                mapOf(DESPAWN_REASON_LOGGING_OUT to isLoggingOut)
            )
        )
    }

    /**
     * Builds the base properties from both the ad snapshot and the main player. The player
     * snapshot is read twice. If it is null, the main latency is stored as null and no size
     * entries are added.
     */
    private fun getPbypProperties(snapshot: PbypTrackingSnapshot, tracker: IPlayerPresenterTracker): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
            "player_volume" to 0,
            "player_mute" to snapshot.isPlayerMuted,
            EventProperty.MAIN_PLAY_SESSION_ID.toString() to tracker.playbackSessionId,
            EventProperty.PBYP_PLAY_SESSION_ID.toString() to snapshot.pbypPlayerPlaySessionId,
            "main_player_broadcast_latency" to tracker.getPlayerSnapshotForTracking()?.liveLatency,
            "pbyp_player_broadcast_latency" to snapshot.pbypPlayerLatency,
            EventProperty.COMMERCIAL_ID.toString() to snapshot.commercialId
        )
        // Player size entries are added before the fixed entries below, so a matching key is
        // overwritten by those.
        tracker.getPlayerSnapshotForTracking()?.playerSize?.addToProperties(map)
        map[EventProperty.GAME_ID.toString()] = snapshot.gameId
        map[EventProperty.PLATFORM.toString()] = "android"
        map["on_channel_page"] = true
        map["dom_node"] = "na"
        map["pbyp_visible"] = "na"
        return map
    }

    /**
     * Private event names and the despawn property key.
     */
    companion object {
        private const val DESPAWN_REASON_LOGGING_OUT = "log_out_despawn"

        private const val VIDEO_AD_PICKAPART_SPAWN = "video_ad_pbyp_spawn"
        private const val VIDEO_AD_PICKAPART_VISIBLE = "video_ad_pbyp_visible"
        private const val VIDEO_AD_PICKAPART_PLAYING = "video_ad_pbyp_playing"
        private const val VIDEO_AD_PICKAPART_DESPAWN = "video_ad_pbyp_despawn"
    }
}
