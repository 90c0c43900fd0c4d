/*
 * Writes memory facts into the crash reporter's custom keys: fixed device properties once, then
 * each sample's properties as strings.
 */
package tv.twitch.android.shared.analytics.memory

import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporter

class RamUsageCrashlyticsTracker @Inject constructor() {
    fun trackOneTimeProperties(
        dalvikHeapLimitMb: Int,
        is64Bit: Boolean,
        linuxKernelVersion: String?
    ) {
        CrashReporter.setInteger("dalvik_heap_limit_mb", dalvikHeapLimitMb)
        CrashReporter.setBool("is_64_bit_architecture", is64Bit)
        // Sets the kernel key only when a version is known.
        linuxKernelVersion?.let {
            CrashReporter.setString("linux_kernel_version", linuxKernelVersion)
        }
    }

    fun trackInCrashReporter(model: RamTrackingModel) {
        // Each value is stringified, whatever its type in the model.
        model.toCrashlyticsProperties().forEach { (key, value) ->
            CrashReporter.setString(key, value.toString())
        }
    }
}
