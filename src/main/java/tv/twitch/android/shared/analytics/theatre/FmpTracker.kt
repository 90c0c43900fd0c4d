/*
 * Measures how long the stages of opening a stream in theater view take, by starting and stopping
 * named latency timers; a manifest cache hit is sent as a separate analytics event. Each public
 * timer method takes an FmpTrackingId and calls one of a few private helpers, which put that id in
 * front of the timer name to form the key. The same id must therefore reach a start and its
 * matching stop, and a null id makes every call do nothing. Each stop also writes its timer name
 * as the location on that id's abandon timer. When stopTimeToAbandonTimer runs, its report
 * therefore carries the last stage that was stopped.
 */
package tv.twitch.android.shared.analytics.theatre

import java.util.HashMap

import javax.inject.Inject

import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.EventProperty
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager

/**
 * The latency tracker holds the timers by key; the analytics tracker is used only by
 * trackManifestCacheHit.
 */
class FmpTracker @Inject constructor(
    private val latencyTracker: LatencyTracker,
    private val analyticsTracker: AnalyticsTracker
) {
    companion object {

        // Timers
        const val PAGE_LOAD_TIME = "page_loaded_theater"
        const val EXPERIENCE_TIME = "theater_ui_transition_latency"
        const val FMP_STREAM_TIME = "time_to_video"
        /**
         * This is the timer that the other stops mark with a location; stopTimeToAbandonTimer ends
         * it with a success or abandoned result.
         */
        const val FMP_TIME_TO_ABANDON = "fmp_time_to_abandon"
        const val PRODUCT_REQS_LOADED_TIME = "ttv_product_reqs_loaded"
        const val STREAM_REQS_LOADED_TIME = "ttv_stream_reqs_loaded"
        const val STREAM_MODEL_FETCH_TIME = "manifest_fetching_stream_model_fetch"
        const val CHANNEL_METADATA_FETCH_TIME = "channel_metadata_fetch"
        const val HOSTING_CHANNEL_MODEL_FETCH_TIME = "hosting_channel_model_fetch"
        const val STREAM_ACCESS_TOKEN_FETCH_TIME = "manifest_token_fetch"
        const val STREAM_MANIFEST_FETCH_TIME = "stream_manifest_fetch"
        const val PLAYER_REQS_LOADED_TIME = "ttv_player_reqs_loaded"
        const val PLAYER_LIBRARY_LOAD_TIME = "player_library_load"
        const val PLAYER_LIBRARY_PLAY_TIME = "player_library_play"

        // Screens
        const val THEATER_MODE_SCREEN = "theater"
        const val LIVE_THEATER_SCREEN = "live_theater"

        // Event names
        const val MANIFEST_CACHE_HIT = "manifest_cache_hit"

        // Attributes
        const val START_UI_TRANSITION = "enter_fmp_experience"
        /**
         * The first two results are used only by the abandon timer; fetch success and error are
         * used by the fetch timers.
         */
        const val RESULT_SUCCESS = "fmp_success"
        const val RESULT_ABANDONED = "fmp_abandoned"
        const val RESULT_FETCH_SUCCESS = "success"
        const val RESULT_ERROR = "error"
        /**
         * The location holds the most recent stage name on the abandon timer; the channel
         * attribute holds the tracking id when it lacks the broadcast prefix.
         */
        const val ATTRIBUTE_LOCATION = "location"
        const val ATTRIBUTE_RESULT = "result"
        const val ATTRIBUTE_CHANNEL = "channel"
    }

    fun startTimeToVideoTimer(trackingId: FmpTrackingId) {
        // Uses page-load tracking tagged with the live theater screen rather than a plain timer;
        // it is ended by stopTimeToVideoTimer or dropped by cancelTimeToVideoTimer.
        startPageLoadTracking(trackingId.id, FMP_STREAM_TIME, LIVE_THEATER_SCREEN)
    }

    fun stopTimeToVideoTimer(trackingId: FmpTrackingId) {
        stopPageLoadTracking(trackingId.id, FMP_STREAM_TIME)
    }

    fun cancelTimeToVideoTimer(trackingId: FmpTrackingId) {
        // Cancelling sends no timer data and leaves the abandon timer's location unchanged, unlike
        // a stop.
        val id = trackingId.id ?: return
        latencyTracker.cancelTracking(id + FMP_STREAM_TIME)
    }

    fun startTimeToAbandonTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, FMP_TIME_TO_ABANDON)
        // The location is set to START_UI_TRANSITION right after the start, so an abandon before
        // any stage is stopped reports that value.
        updateMostRecentProcess(trackingId, START_UI_TRANSITION)
    }

    fun stopTimeToAbandonTimer(trackingId: FmpTrackingId, succeeded: Boolean = false) {
        val result = when (succeeded) {
            true -> RESULT_SUCCESS
            false -> RESULT_ABANDONED
        }
        // updateProcess is false so this stop keeps the last stage recorded. Example: stream model
        // fetch stopped, then abandoned, gives location manifest_fetching_stream_model_fetch and
        // result fmp_abandoned.
        stopTracking(trackingId.id, FMP_TIME_TO_ABANDON, result, updateProcess = false)
    }

    /**
     * Marks a stage on the abandon timer without stopping any timer.
     */
    fun updateMostRecentProcess(trackingId: FmpTrackingId, process: String) {
        val id = trackingId.id ?: return
        updateMostRecentProcess(id, process)
    }

    private fun updateMostRecentProcess(id: String?, process: String) {
        id ?: return
        // Same key that startTimeToAbandonTimer built; for example, id "somechannel" gives
        // "somechannelfmp_time_to_abandon".
        val timerName = id + FMP_TIME_TO_ABANDON
        val data = TimerData().apply {
            put(ATTRIBUTE_LOCATION, process)
        }
        latencyTracker.applyData(timerName, data)
    }

    fun startPageLoadTimer(trackingId: FmpTrackingId) {
        startPageLoadTracking(trackingId.id, PAGE_LOAD_TIME, THEATER_MODE_SCREEN)
    }

    fun stopPageLoadTimer(trackingId: FmpTrackingId) {
        stopPageLoadTracking(trackingId.id, PAGE_LOAD_TIME)
    }

    fun startTransitionAnimationTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, EXPERIENCE_TIME)
    }

    fun stopTransitionAnimationTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, EXPERIENCE_TIME)
    }

    fun startProductRequirementsTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, PRODUCT_REQS_LOADED_TIME)
    }

    fun stopProductRequirementsTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, PRODUCT_REQS_LOADED_TIME)
    }

    fun startStreamModelFetchTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, STREAM_MODEL_FETCH_TIME)
    }

    /**
     * failed maps to the error result and otherwise to success; the channel metadata and channel
     * model fetch stops use the same mapping.
     */
    fun stopStreamModelFetchTimer(trackingId: FmpTrackingId, failed: Boolean = false) {
        val result = when (failed) {
            true -> RESULT_ERROR
            false -> RESULT_FETCH_SUCCESS
        }
        stopTracking(trackingId.id, STREAM_MODEL_FETCH_TIME, result)
    }

    fun startChannelMetadataFetchTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, CHANNEL_METADATA_FETCH_TIME)
    }

    fun stopChannelMetadataFetchTimer(trackingId: FmpTrackingId, failed: Boolean = false) {
        val result = when (failed) {
            true -> RESULT_ERROR
            false -> RESULT_FETCH_SUCCESS
        }
        stopTracking(trackingId.id, CHANNEL_METADATA_FETCH_TIME, result)
    }

    fun startChannelModelForIdFetchTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, HOSTING_CHANNEL_MODEL_FETCH_TIME)
    }

    fun stopChannelModelForIdFetchTimer(trackingId: FmpTrackingId, failed: Boolean = false) {
        val result = when (failed) {
            true -> RESULT_ERROR
            false -> RESULT_FETCH_SUCCESS
        }
        stopTracking(trackingId.id, HOSTING_CHANNEL_MODEL_FETCH_TIME, result)
    }

    fun startStreamRequirementsTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, STREAM_REQS_LOADED_TIME)
    }

    fun stopStreamRequirementsTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, STREAM_REQS_LOADED_TIME)
    }

    fun trackManifestCacheHit() {
        // Sent with an empty property map and no tracking id, so it is not linked to any timer.
        analyticsTracker.trackEvent(MANIFEST_CACHE_HIT, HashMap())
    }

    fun startStreamAccessTokenFetchTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, STREAM_ACCESS_TOKEN_FETCH_TIME)
    }

    fun stopStreamAccessTokenFetchTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, STREAM_ACCESS_TOKEN_FETCH_TIME)
    }

    fun startStreamManifestFetchTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, STREAM_MANIFEST_FETCH_TIME)
    }

    /**
     * Unlike the other fetch stops, the caller passes the result string directly, with success as
     * the default.
     */
    fun stopStreamManifestFetchTimer(trackingId: FmpTrackingId, result: String = RESULT_FETCH_SUCCESS) {
        stopTracking(trackingId.id, STREAM_MANIFEST_FETCH_TIME, result)
    }

    fun startPlayerRequirementsTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, PLAYER_REQS_LOADED_TIME)
    }

    fun stopPlayerRequirementsTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, PLAYER_REQS_LOADED_TIME)
    }

    fun startPlayerLibraryLoadTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, PLAYER_LIBRARY_LOAD_TIME)
    }

    fun stopPlayerLibraryLoadTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, PLAYER_LIBRARY_LOAD_TIME)
    }

    fun startPlayerLibraryPlayTimer(trackingId: FmpTrackingId) {
        startTracking(trackingId.id, PLAYER_LIBRARY_PLAY_TIME)
    }

    fun stopPlayerLibraryPlayTimer(trackingId: FmpTrackingId) {
        stopTracking(trackingId.id, PLAYER_LIBRARY_PLAY_TIME)
    }

    private fun startTracking(id: String?, timerName: String) {
        id ?: return
        // The key is the id followed by the timer name with no separator between them.
        latencyTracker.startTracking(id + timerName)
    }

    private fun stopTracking(
        id: String?,
        timerName: String,
        result: String? = null,
        updateProcess: Boolean = true
    ) {
        id ?: return
        if (updateProcess) {
            // The location is updated before the stop, so the abandon timer shows this stage even
            // if the stop sends nothing further.
            updateMostRecentProcess(id, timerName)
        }
        val data = buildTimerData(id, result)
        // The bare timer name is passed along with the id-prefixed key.
        latencyTracker.stopTracking(id + timerName, data, timerName)
    }

    private fun startPageLoadTracking(id: String?, timerName: String, pageName: String) {
        id ?: return
        // The key is built the same way as in startTracking, so only the matching
        // stopPageLoadTracking call finds this timer.
        latencyTracker.startPageLoadTracking(id + timerName, screenName = pageName)
    }

    /**
     * Need a unique timer name for each theater load. Appending streamID or channel provides this
     * but also provides context of what that load was for.
     */
    private fun stopPageLoadTracking(id: String?, timerName: String) {
        id ?: return
        // Page-load stops also update the abandon location, just as plain stops do by default.
        updateMostRecentProcess(id, timerName)
        val data = buildTimerData(id)
        latencyTracker.stopPageLoadTracking(id + timerName, data)
    }

    /**
     * Builds the data attached to a stop: an optional result, the play session, and either a
     * broadcast id or a channel taken from the tracking id.
     */
    private fun buildTimerData(id: String?, result: String? = null): TimerData {
        val data = TimerData()
        result?.let {
            data.put(ATTRIBUTE_RESULT, it)
        }

        // The session id is read from the static manager when the timer stops, not when it starts.
        data.put(EventProperty.PLAY_SESSION_ID.toString(), PlaybackSessionIdManager.getPlaybackSessionId())

        // Ids from fromManifestString carry the "id_" prefix. For example, "id_42" is stored as
        // broadcast id "42", "somechannel" is stored as channel, and a null id adds neither.
        when (id?.startsWith("id_")) {
            true -> data.put(EventProperty.BROADCAST_ID.toString(), id.drop(3))
            false -> data.put(ATTRIBUTE_CHANNEL, id)
            null -> Unit
        }
        return data
    }
}
