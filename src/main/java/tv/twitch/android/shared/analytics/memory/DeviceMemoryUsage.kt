package tv.twitch.android.shared.analytics.memory

import android.app.ActivityManager

/**
 * Represents the system memory information of the device being used
 *
 * Similar to an [ActivityManager.MemoryInfo] but limited to the total and available memory
 */
data class DeviceMemoryUsage(
    /**
     * Total amount of physical memory on the device, in bytes
     */
    val totalMemoryInBytes: Long,
    /**
     * The amount of memory remaining on the device for new processes, in bytes
     */
    val availableMemoryInBytes: Long
) {
    /**
     * Copies only totalMem and availMem; other MemoryInfo fields are dropped. The megabyte values
     * below are decimal and truncated.
     */
    constructor(memInfo: ActivityManager.MemoryInfo) : this(memInfo.totalMem, memInfo.availMem)

    /**
     * [totalMemoryInBytes] represented in megabytes
     */
    val totalMemoryInMegaBytes = BToMegabyte(totalMemoryInBytes)

    /**
     * [availableMemoryInBytes] represented in megabytes
     */
    val availableMemoryInMegaBytes = BToMegabyte(availableMemoryInBytes)

    /**
     * Percent of total memory in use: 4_000_000_000 total and 1_000_000_000 available give 75.0.
     */
    fun usedPercent(): Float {
        if (totalMemoryInBytes == 0L) return 0f
        val usedMemoryInBytes = totalMemoryInBytes - availableMemoryInBytes
        return usedMemoryInBytes.toFloat() / totalMemoryInBytes * 100
    }
}
