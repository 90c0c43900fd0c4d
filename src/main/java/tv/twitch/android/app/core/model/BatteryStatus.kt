/*
 * Immutable charging flag and battery percentage, compared by value.
 */
package tv.twitch.android.app.core.model

data class BatteryStatus(val isCharging: Boolean, val batteryPercent: Int)
