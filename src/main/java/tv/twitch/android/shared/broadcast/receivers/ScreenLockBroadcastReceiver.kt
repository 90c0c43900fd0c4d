package tv.twitch.android.shared.broadcast.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Turns the system's screen off / on broadcasts into lock status events. A service registers it
 * with [intentFilter] while it runs; one instance is shared, so the presenters that observe it hear
 * whichever service registered it.
 */
@Singleton
class ScreenLockBroadcastReceiver @Inject constructor() : BroadcastReceiver() {

    enum class ScreenLockStatus {
        ScreenLocked,
        ScreenUnlocked,
    }

    private val screenLockEventDispatcher = EventDispatcher<ScreenLockStatus>()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> screenLockEventDispatcher.pushEvent(ScreenLockStatus.ScreenLocked)
            Intent.ACTION_SCREEN_ON -> screenLockEventDispatcher.pushEvent(ScreenLockStatus.ScreenUnlocked)
        }
    }

    fun observeScreenLockEvents(): Flowable<ScreenLockStatus> = screenLockEventDispatcher.eventObserver()

    companion object {
        fun intentFilter(): IntentFilter = IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        }
    }
}
