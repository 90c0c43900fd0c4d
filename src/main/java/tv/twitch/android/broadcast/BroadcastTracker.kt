/*
 * Records analytics for the broadcast flow along two paths. Page views and UI interactions go to
 * PageViewTracker under the "mobile_irl_broadcast" page. Permission, share, bandwidth and
 * encoder-stall events go to AnalyticsTracker with a property map that starts with the app session
 * id. The encoder watchdog is reset by startEncoderWatchdog, is fed by notifyEncoderFrameProduced
 * and reports back through trackEncoderStalled. startRtmpDebugTimer raises a flag that a one-shot
 * task clears ten seconds later, stopDebugTimers cancels that task and shuts the watchdog down,
 * and cleanup also cancels the Timer itself.
 */
package tv.twitch.android.broadcast

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.broadcast.models.BroadcastEvent
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

class BroadcastTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker,
    @Named(IntentExtras.StringMedium) private val medium: String?
) {
    companion object {
        /**
         * Equals 10,000 ms. It is the delay before the RTMP debug flag is cleared.
         */
        private val rtmpDebugTimeoutMs = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Set to true on the caller's thread by startRtmpDebugTimer, and set back to false on the
     * Timer's own thread when the task fires.
     */
    private var isWithinTenSecondsOfStartBroadcast: Boolean = false
    private var rtmpDebugTimerTask: TimerTask? = null
    private var rtmpDebugTimer: Timer? = null
    /**
     * Built on first access, so even stopDebugTimers creates it if nothing has used it yet. Its
     * stall callback passes the stalled duration straight to trackEncoderStalled.
     */
    private val encoderStalledWatchdog by lazy {
        EncoderStalledWatchdog.create(object : EncoderStalledWatchdog.EncoderStalledListener {
            override fun onEncoderStalled(durationStalled: Long) =
                trackEncoderStalled(durationStalled)
        })
    }

    /**
     * Starts the watchdog timer that notifies upon EncoderStalledListener if encoder is stalled
     */
    fun startEncoderWatchdog() {
        encoderStalledWatchdog.reset()
    }

    /**
     * Starts the timer that notifies letting us know whether if we are inside the timeout for RTMP debug events
     */
    fun startRtmpDebugTimer() {
        // Cancelling the old Timer discards its pending task, so an earlier task cannot clear the
        // flag after a restart.
        this@BroadcastTracker.rtmpDebugTimer?.cancel()
        isWithinTenSecondsOfStartBroadcast = true
        val timerTask = object : TimerTask() {
            override fun run() {
                isWithinTenSecondsOfStartBroadcast = false
            }
        }
        rtmpDebugTimerTask = timerTask
        // Each call cancels the previous Timer and makes a new one. The fields keep only the latest
        // one, so stopDebugTimers and cleanup reach only that timer and task.
        val rtmpDebugTimer = Timer()
        // This is a one-shot task with no repeat period, so the flag drops once, 10,000 ms after
        // this call.
        rtmpDebugTimer.schedule(timerTask, rtmpDebugTimeoutMs)
        this@BroadcastTracker.rtmpDebugTimer = rtmpDebugTimer
    }

    fun stopDebugTimers() {
        // This cancels only the pending task. The Timer's thread lives on until cleanup cancels
        // the Timer.
        rtmpDebugTimerTask?.cancel()
        encoderStalledWatchdog.shutdown()
    }

    fun cleanup() {
        stopDebugTimers()
        // Cancelling the Timer ends its background thread.
        rtmpDebugTimer?.cancel()
    }

    fun viewPermissionsScreen() =
        pageViewTracker.pageView("mobile_irl_broadcast",
            "mb_permissions"
        )

    /**
     * This is the only page view that passes the injected medium.
     */
    fun viewLegalScreen() =
        pageViewTracker.pageView("mobile_irl_broadcast",
            "mb_legal", medium = medium)

    fun viewSetupScreen() =
        pageViewTracker.pageView("mobile_irl_broadcast",
            "mb_setup"
        )

    /**
     * The camera and microphone taps both record the same item and section.
     */
    fun setupEnableCamera() {
        trackTapUiInteraction("mobile_broadcast_pulse", "mb_permissions")
    }

    fun setupEnableMicrophone() {
        trackTapUiInteraction("mobile_broadcast_pulse", "mb_permissions")
    }

    fun legalConfirmButton() = trackTapUiInteraction(
        "confirm_button",
        "mb_legal"
    )

    fun legalCancelButton() = trackTapUiInteraction(
        "cancel_button",
        "mb_legal"
    )

    fun communityGuidelinesLink() = trackTapUiInteraction(
        "community_guidelines",
        "mb_legal"
    )

    /**
     * true sends "enable_mute" and false sends "disable_mute", with no section or detail.
     */
    fun trackMuteEnabled(muted: Boolean) =
        trackTapUiInteraction(if (muted) "enable_mute" else "disable_mute")

    fun trackChatEnabled(chatEnabled: Boolean) =
        trackTapUiInteraction(if (chatEnabled) "enable_chat" else "disable_chat")

    /**
     * Uses the action "swipe" instead of the "tap" that trackTapUiInteraction sends.
     */
    fun setSwipeVisibility(visible: Boolean) =
        pageViewTracker.uiInteraction("mobile_irl_broadcast", "swipe",
            itemName = if (visible) "swipe_open" else "swipe_close")

    fun trackScreenLocked(isLocked: Boolean) =
        trackTapUiInteraction(if (isLocked) "enable_lock" else "disable_lock")

    fun mobileBroadcastShare(category: String?, streamName: String?) {
        val event = BroadcastEvent.Builder()
            .setCategory(category)
            .setStreamName(streamName)
            .build()
        // The medium sent here is the literal "OS", not the injected medium field.
        mobileBroadcastShare(event, "OS")
    }

    fun trackCameraPermissionsGranted(permissionsGranted: Boolean) {
        val properties = createDefaultBroadcastProperties()
        properties.put("permission_granted", permissionsGranted)
        analyticsTracker.trackEvent("camera_permissions", properties)
    }

    fun trackMicPermissionsGranted(permissionsGranted: Boolean) {
        val properties = createDefaultBroadcastProperties()
        properties.put("permission_granted", permissionsGranted)
        analyticsTracker.trackEvent("microphone_permissions", properties)
    }

    /**
     * Every tap goes to the same page with action "tap". The detail is sent as debugSession, and
     * the session id is read from analyticsTracker on each call.
     */
    fun trackTapUiInteraction(
        itemName: String,
        section: String? = null,
        detail: String? = null
    ) {
        pageViewTracker.uiInteraction(
            "mobile_irl_broadcast",
            "tap",
            section = section,
            itemName = itemName,
            debugSession = detail,
            sessionId = analyticsTracker.appSessionId
        )
    }

    fun trackMobileBroadcastBandwidthWarning(errorName: String) {
        val properties = createDefaultBroadcastProperties()
        properties.put("error_code", errorName)
        analyticsTracker.trackEvent(
            "mobile_broadcast_bandwidth_warning",
            properties
        )
    }

    /**
     * Should be called by encoder when a new frame is produced
     */
    fun notifyEncoderFrameProduced() {
        encoderStalledWatchdog.notifyFrameReceived()
    }

    internal fun trackEncoderStalled(durationStalled: Long) {
        val properties = createDefaultBroadcastProperties()
        properties.put("duration_stalled", durationStalled)
        analyticsTracker.trackEvent("encoder_stalled", properties)
    }

    private fun mobileBroadcastShare(event: BroadcastEvent, medium: String?) {
        val properties = createDefaultBroadcastProperties()
        properties.put("category", event.category)
        properties.put("stream_name", event.streamName)
        properties.put("medium", medium)
        analyticsTracker.trackEvent("mobile_broadcast_share", properties)
    }

    /**
     * Each call returns a new HashMap, so callers can add keys without touching other events.
     * Values may be null, as with the share fields.
     */
    private fun createDefaultBroadcastProperties(): MutableMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        properties["debug_session_id"] =
            analyticsTracker.appSessionId
        return properties
    }
}
