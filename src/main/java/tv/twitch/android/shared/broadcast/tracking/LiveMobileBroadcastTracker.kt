package tv.twitch.android.shared.broadcast.tracking

import javax.inject.Inject
import tv.twitch.android.app.core.ThermalManager
import tv.twitch.android.app.core.model.BatteryStatus
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.memory.RamUsageCollector
import tv.twitch.android.shared.referrer.ReferrerProperties

/**
 * Main tracking wrapper for irl broadcasting. Please call [initialize] method
 * to start tracking events
 */
class LiveMobileBroadcastTracker @Inject constructor(
    private val ramUsageCollector: RamUsageCollector,
    private val analyticsTracker: AnalyticsTracker,
    private val networkManager: NetworkManager,
    private val thermalManager: ThermalManager,
) {

    /**
     * Stays null until initialize runs. Until then broadcaster_software and sdk_version are sent
     * as null values, not left out.
     */
    private var trackingConfig: MobileBroadcastTrackingConfig? = null

    /**
     * Call this function to start tracking
     * @param trackingConfig definitions for the tracking
     */
    fun initialize(trackingConfig: MobileBroadcastTrackingConfig) {
        // Calling this again replaces the config for later events only.
        this.trackingConfig = trackingConfig
    }

    /**
     * Track the minute broadcast event
     * @param categoryName category the user is broadcasting
     * @param batteryStatus current battery status and percentage of the device
     * @param properties referrer properties of the broadcast
     */
    fun trackMinuteBroadcast(categoryName: String, batteryStatus: BatteryStatus, broadcastSessionId: String, properties: ReferrerProperties?, currentScene: String?) {
        // Read once, so total, available and percent all come from the same snapshot.
        val deviceMemoryUsage = ramUsageCollector.getDeviceMemoryUsage()

        analyticsTracker.trackEvent(
            eventName = "mobile_minute_broadcast",
            properties = defaultParamsWithBroadcastId(broadcastSessionId,
                "category" to categoryName,
                "battery_percent" to batteryStatus.batteryPercent,
                "charging" to batteryStatus.isCharging,
                "referrer_launcher" to properties?.referrerLauncher,
                "referrer_url" to properties?.referrerUrl,
                "total_device_memory" to deviceMemoryUsage.totalMemoryInMegaBytes,
                "available_device_memory" to deviceMemoryUsage.availableMemoryInMegaBytes,
                "used_device_memory_percent" to deviceMemoryUsage.usedPercent(),
                "thermal_state" to thermalManager.currentThermalStatusForTracking(),
                "current_scene" to currentScene
            )
        )
    }

    /**
     * Track mobile broadcast events
     * @param event The event that's happened in the lifecycle
     * @param trackingModel represents the data model that has the information that needs to be tracked
     * @param properties referrer properties of the broadcast
     */
    fun trackEvent(
        event: MobileBroadcastTrackingEvent,
        trackingModel: MobileBroadcastTrackingModel,
        broadcastSessionId: String,
        properties: ReferrerProperties?
    ) {
        // Each branch gives an event name and its properties. A StreamEnded with no error is
        // reported as reason "user_ended". StartFailed may send null error fields.
        val (eventName, props) = when (event) {
            is MobileBroadcastTrackingEvent.StartingStream -> {
                "mobile_broadcast_start" to defaultParamsWithBroadcastId(
                    broadcastSessionId,
                    "category" to trackingModel.category,
                    "video_bitrate" to trackingModel.videoBitrate,
                    "video_fps" to trackingModel.videoFrameRate,
                    "video_width" to trackingModel.videoWidth,
                    "video_height" to trackingModel.videoHeight,
                    "recommended_bitrate" to trackingModel.recommendedBitrate,
                    "recommended_fps" to trackingModel.recommendedFrameRate,
                    "recommended_width" to trackingModel.recommendedWidth,
                    "recommended_height" to trackingModel.recommendedHeight,
                    "ingest_server_id" to trackingModel.ingestServerId,
                    "ingest_server_name" to trackingModel.ingestServerName,
                    "mobile_connection_type" to networkManager.networkTypeAsString,
                    "broadcaster_language" to trackingModel.broadcastLanguage,
                    "referrer_launcher" to properties?.referrerLauncher,
                    "referrer_url" to properties?.referrerUrl
                )
            }
            is MobileBroadcastTrackingEvent.StreamStarted -> {
                "mobile_broadcast_start_success" to defaultParamsWithBroadcastId(broadcastSessionId)
            }
            is MobileBroadcastTrackingEvent.StreamEnded -> {
                "mobile_broadcast_stream_ended" to defaultParamsWithBroadcastId(
                    broadcastSessionId,
                    "reason" to (event.error?.codeName ?: "user_ended"),
                    "error_message" to event.error?.message
                )
            }
            is MobileBroadcastTrackingEvent.StartFailed -> {
                "mobile_broadcast_start_failure" to defaultParamsWithBroadcastId(
                    broadcastSessionId,
                    "error_code" to event.error?.codeName,
                    "error_message" to event.error?.message
                )
            }
            is MobileBroadcastTrackingEvent.FatalError -> {
                "mobile_broadcast_failure" to defaultParamsWithBroadcastId(
                    broadcastSessionId,
                    "error_code" to event.error.codeName,
                    "error_message" to event.error.message,
                    "is_fatal" to true,
                    "broadcast_session_id" to broadcastSessionId,
                )
            }
            is MobileBroadcastTrackingEvent.StreamIdReceived -> {
                // The stream id is sent under two event names, so this branch tracks on its own
                // and returns before the single trackEvent below.
                trackStreamId(event.streamId, trackingModel, broadcastSessionId)
                return
            }
            is MobileBroadcastTrackingEvent.NetworkHealthEventReceived -> {
                "mobile_broadcast_network_health" to defaultParamsWithBroadcastId(
                    broadcastSessionId,
                    "network_health" to event.health
                )
            }
        }

        analyticsTracker.trackEvent(eventName, props)
    }

    /**
     * Function to track the stream id since it should be tracked multiple times
     * via multiple event names
     * @param streamId the stream id that needs to be tracked
     * @param model the source of information that you need to track
     */
    private fun trackStreamId(
        streamId: Long,
        model: MobileBroadcastTrackingModel,
        broadcastSessionId: String
    ) {
        // The session event carries only the stream id as broadcast_id, on top of the defaults.
        analyticsTracker.trackEvent(
            eventName = "mobile_broadcast_session",
            properties = defaultParamsWithBroadcastId(broadcastSessionId, "broadcast_id" to streamId)
        )

        // broadcast_session_id is passed again here with the same value as the default, so the
        // override changes nothing.
        analyticsTracker.trackEvent(
            eventName = "game_broadcast_stream_started",
            properties = defaultParamsWithBroadcastId(broadcastSessionId,
                "broadcast_id" to streamId,
                "bitrate" to model.videoBitrate,
                "frame_rate" to model.videoFrameRate,
                "resolution" to model.resolution.analyticsName,
                "ingest_server" to model.ingestServerName,
                "uses_recommended_params" to model.usesRecommendedParams,
                "broadcast_session_id" to broadcastSessionId,
            )
        )
    }

    /**
     * Collect default params for all broadcast events
     * @param params extra event properties
     * @return a mutable map
     */
    @Suppress("SpreadOperator")
    private fun defaultParamsWithBroadcastId(
        broadcastSessionId: String,
        vararg params: Pair<String, Any?>
    ): MutableMap<String, Any?> {
        // Duplicate keys keep the last value given.
        return mutableMapOf<String, Any?>(
            "broadcaster_software" to trackingConfig?.broadcasterSoftware,
            "sdk_version" to trackingConfig?.version,
            "broadcast_session_id" to broadcastSessionId,
            *params // comes last so these entries override the defaults
        )
    }

    companion object {
        /**
         * Lists the event names this tracker sends, except mobile_broadcast_session,
         * game_broadcast_stream_started and mobile_broadcast_network_health.
         */
        val SDK_BROADCAST_STOP_LIST = arrayOf(
            "mobile_broadcast_start",
            "mobile_broadcast_start_success",
            "mobile_broadcast_start_failure",
            "mobile_broadcast_stream_ended",
            "mobile_broadcast_failure",
            "mobile_minute_broadcast"
        )
    }
}
