/*
 * Sends performance analytics events through AnalyticsTracker. trackMemory builds one
 * performance_monitoring event from three sources: the context the caller supplies, the login
 * state from the account manager, and the byte-based properties of the RamTrackingModel.
 * trackDeviceLowMemory sends a single flag.
 */
package tv.twitch.android.shared.analytics.memory

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.analytics.AnalyticsTracker

class PerformanceMonitoringTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val twitchAccountManager: TwitchAccountManager
) {

    fun trackMemory(
        model: RamTrackingModel,
        appState: String,
        location: String,
        elapsedSecondsInLocation: Long,
        runningServices: List<String>,
        dalvikHeapLimit: Long,
        is64BitArchitecture: Boolean,
        linuxKernelVersion: String?
    ) {
        // Services are sorted before they are joined, so the same set always gives the same
        // string. For example, [b, a] becomes "a,b".
        val properties = mutableMapOf<String, Any>(
            "is_64_bit_architecture" to is64BitArchitecture,
            "dalvik_heap_limit" to dalvikHeapLimit,
            "location" to location,
            "app_state" to appState,
            "elapsed_seconds_in_location" to elapsedSecondsInLocation,
            "running_services" to runningServices.sorted().joinToString(","),
            "logged_in" to twitchAccountManager.isLoggedIn
        )
        // Model properties are added after the base entries, so on a duplicate key the model's
        // value wins.
        properties.putAll(model.toSpadeProperties())
        // The kernel version is added only when known, because the map holds non-null values.
        linuxKernelVersion?.let { properties.put("linux_kernel_version", it) }

        analyticsTracker.trackEvent(
            "performance_monitoring",
            properties
        )
    }

    fun trackDeviceLowMemory(gameBroadcastRunning: Boolean) {
        analyticsTracker.trackEvent(
            "mobile_device_low_memory",
            mapOf("game_broadcast_running" to gameBroadcastRunning)
        )
    }

    companion object
}
