/*
 * A snapshot of device and app memory that renders into two property maps. toCrashlyticsProperties
 * gives values in megabytes. toSpadeProperties gives values in bytes, and
 * PerformanceMonitoringTracker merges that map into its event. The optional fields are added to
 * either map only when they are non-null: the trim level, the app total, its elapsed seconds and
 * the proc stat data.
 */
package tv.twitch.android.shared.analytics.memory

import android.os.SystemClock
import java.util.concurrent.TimeUnit

data class RamTrackingModel(
    private val device: DeviceMemoryUsage,
    private val app: AppMemoryUsage,
    private val upTimeSeconds: Long,
    private val trimMemoryLevel: Int?,
    private val procStatData: String?
) {
    fun toCrashlyticsProperties(): Map<String, Any> {
        // Megabyte values are truncated by integer division. The two system clock fields are read
        // at call time, so two calls on the same model can give different values.
        val properties = mutableMapOf<String, Any>(
            "device_total_memory_mb" to device.totalMemoryInMegaBytes,
            "device_available_memory_mb" to device.availableMemoryInMegaBytes,
            "dalvik_heap_allocated_mb" to app.usedDalvikHeapInMegaBytes,
            "native_heap_allocated_mb" to app.usedNativeHeapInMegaBytes,
            "app_memory_allocated_with_deviation_mb" to app.totalWithDeviationInMegaBytes,
            "up_time_seconds" to upTimeSeconds,
            "system_up_time" to TimeUnit.MILLISECONDS.toSeconds(SystemClock.uptimeMillis()),
            "system_elapsed_realtime" to TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime())
        )
        trimMemoryLevel?.let {
            properties["trim_memory_level"] = it
        }
        app.totalInMegaBytes?.let {
            properties["app_memory_allocated_mb"] = it
        }
        app.secondsSinceEffectiveTotal?.let {
            properties["app_memory_allocated_elapsed_seconds"] = it
        }
        procStatData?.let {
            properties["proc_stat_data"] = it
        }
        return properties
    }

    fun toSpadeProperties(): Map<String, Any> {
        // kB fields are converted with kBToB (×1000), so 2,500 kB gives 2,500,000. heap_allocated
        // is the sum of the Dalvik and native heap bytes.
        val properties = mutableMapOf<String, Any>(
            "device_total_memory" to device.totalMemoryInBytes,
            "device_available_memory" to device.availableMemoryInBytes,
            "app_memory_allocated_with_deviation" to kBToB(app.totalWithDeviationInkB),
            "dalvik_heap_allocated" to app.usedDalvikHeapInBytes,
            "native_heap_allocated" to app.usedNativeHeapInBytes,
            "heap_allocated" to app.usedDalvikHeapInBytes + app.usedNativeHeapInBytes,
            "up_time" to upTimeSeconds,
        )
        trimMemoryLevel?.let {
            properties["trim_memory_level"] = it
        }
        // Only the app total needs a kB conversion. The elapsed seconds below are passed through
        // as they are.
        app.totalInkB?.let {
            properties["app_memory_allocated"] = kBToB(it)
        }
        app.secondsSinceEffectiveTotal?.let {
            properties["app_memory_allocated_elapsed_seconds"] = it
        }
        procStatData?.let {
            properties["proc_stat_data"] = it
        }
        return properties
    }

    companion object
}
