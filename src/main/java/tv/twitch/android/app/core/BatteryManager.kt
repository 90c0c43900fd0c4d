package tv.twitch.android.app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.model.BatteryStatus

/**
 * Follows the device's battery through the sticky ACTION_BATTERY_CHANGED broadcast.
 */
class BatteryManager @Inject constructor(private val context: Context) {
    /**
     * Emits the current battery status, then each change, while subscribed.
     */
    fun trackBatteryStatus(): Flowable<BatteryStatus> = Flowable.create({ emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                toBatteryStatus(intent)?.let { emitter.onNext(it) }
            }
        }
        val sticky = context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        sticky?.let { intent -> toBatteryStatus(intent)?.let { emitter.onNext(it) } }
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }, BackpressureStrategy.LATEST)

    /**
     * Each change of the battery status (the current status first).
     */
    fun observeBatteryStatusChanges(): Flowable<BatteryStatus> = trackBatteryStatus().distinctUntilChanged()

    /**
     * Not charging and at or below the level Android itself calls low (15 percent); false when the
     * level is unknown.
     */
    fun isBatteryLevelLow(): Boolean {
        val sticky = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val status = toBatteryStatus(sticky) ?: return false
        return !status.isCharging && status.batteryPercent <= LOW_BATTERY_PERCENT
    }

    private fun toBatteryStatus(intent: Intent): BatteryStatus? {
        val level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) {
            return null
        }
        val status = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == android.os.BatteryManager.BATTERY_STATUS_CHARGING ||
            status == android.os.BatteryManager.BATTERY_STATUS_FULL
        return BatteryStatus(isCharging, level * 100 / scale)
    }

    private companion object {
        const val LOW_BATTERY_PERCENT = 15
    }
}
