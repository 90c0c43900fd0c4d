/*
 * Reports the device thermal status from PowerManager as a string for tracking, with -1 as the
 * fallback value.
 */
package tv.twitch.android.app.core

import android.content.Context
import android.os.Build
import android.os.PowerManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThermalManager @Inject constructor(
    private val context: Context
) {
    fun currentThermalStatusForTracking() = currentThermalStatus().toString()

    private fun currentThermalStatus(): Int {
        // The thermal status API needs Android Q, so older devices get -1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return -1

        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Also -1 when the service is missing or not a PowerManager.
            powerManager?.currentThermalStatus ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    companion object
}
