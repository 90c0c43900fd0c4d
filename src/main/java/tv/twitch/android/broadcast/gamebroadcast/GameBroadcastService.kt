package tv.twitch.android.broadcast.gamebroadcast

import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import javax.inject.Inject
import tv.twitch.android.broadcast.debug.BroadcastDebugViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastIntentHelper.GameBroadcastAction
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.overlay.DragDismissAreaViewDelegate
import tv.twitch.android.broadcast.gamebroadcast.overlay.OverlayWindowManagerHelper
import tv.twitch.android.broadcast.gamebroadcast.overlay.StreamAlertsViewDelegate
import tv.twitch.android.core.services.TwitchDaggerService
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.broadcast.receivers.ScreenLockBroadcastReceiver

/**
 * The foreground service that hosts a game broadcast: it keeps the ongoing notification up, puts
 * the stream-controls overlay windows over other apps and hands every command intent (start,
 * cancel, stop, mute, overlay and camera updates, stream controls) to [GameBroadcastPresenter].
 * The screen capture itself is driven by the presenter's screen capture controller from the
 * MediaProjection result carried by the start intent.
 */
class GameBroadcastService : TwitchDaggerService(), OnGameBroadcastExitedListener {

    @Inject
    lateinit var presenter: GameBroadcastPresenter

    @Inject
    lateinit var contextWrapper: ContextWrapper

    @Inject
    lateinit var windowManager: WindowManager

    @Inject
    lateinit var overlayWindowManagerHelper: OverlayWindowManagerHelper

    @Inject
    lateinit var gameBroadcastIntentHelper: GameBroadcastIntentHelper

    @Inject
    lateinit var screenLockBroadcastReceiver: ScreenLockBroadcastReceiver

    private val overlayViews = mutableListOf<View>()

    override fun onCreate() {
        super.onCreate()
        // The presenter replaces this notification (same id) as the streaming state changes.
        startForeground(
            NOTIFICATION_ID,
            gameBroadcastIntentHelper.buildPersistentNotification(
                this,
                R.string.ready_to_stream,
                listOf(gameBroadcastIntentHelper.getNotificationAction(this, GameBroadcastAction.REQUEST_PERMISSIONS)),
            ),
        )

        // The alerts window must be in place before the overlay lays out, since the overlay moves
        // it beside the bubble after its first layout pass.
        val streamAlertsViewDelegate = StreamAlertsViewDelegate(contextWrapper)
        addOverlayWindow(
            streamAlertsViewDelegate.contentView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            NOT_TOUCHABLE_FLAGS,
        )
        val overlayViewDelegate = BroadcastOverlayViewDelegate(contextWrapper, streamAlertsViewDelegate)
        addOverlayWindow(overlayViewDelegate.contentView, WindowManager.LayoutParams.WRAP_CONTENT, NOT_FOCUSABLE_FLAGS)

        val dragDismissAreaViewDelegate = DragDismissAreaViewDelegate(contextWrapper)
        addOverlayWindow(
            dragDismissAreaViewDelegate.contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            NOT_TOUCHABLE_FLAGS,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        )

        val debugViewDelegate = BroadcastDebugViewDelegate(contextWrapper)
        addOverlayWindow(debugViewDelegate.contentView, WindowManager.LayoutParams.WRAP_CONTENT, NOT_FOCUSABLE_FLAGS)

        presenter.attach(overlayViewDelegate, dragDismissAreaViewDelegate, debugViewDelegate)
        presenter.onActive()

        // A locked screen stops the stream (the presenter observes this receiver).
        registerReceiver(screenLockBroadcastReceiver, ScreenLockBroadcastReceiver.intentFilter())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { presenter.onStartCommand(it) }
        // A broadcast can't resume without a fresh screen capture grant, so the system must not
        // restart the service with a null intent.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged()
    }

    override fun onGameBroadcastExited() {
        stopSelf()
    }

    override fun onDestroy() {
        unregisterReceiver(screenLockBroadcastReceiver)
        presenter.onInactive()
        presenter.onDestroy()
        for (view in overlayViews) {
            if (view.isAttachedToWindow) {
                windowManager.removeViewImmediate(view)
            }
        }
        overlayViews.clear()
        stopForeground(true)
        super.onDestroy()
    }

    private fun addOverlayWindow(view: View, width: Int, flags: Int, gravity: Int = Gravity.TOP or Gravity.START) {
        windowManager.addView(
            view,
            overlayWindowManagerHelper.overlayLayoutParams(width, WindowManager.LayoutParams.WRAP_CONTENT, flags, gravity),
        )
        overlayViews.add(view)
    }

    private companion object {
        // The presenter posts its notifications under this id.
        const val NOTIFICATION_ID = 4

        const val NOT_FOCUSABLE_FLAGS =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

        const val NOT_TOUCHABLE_FLAGS = NOT_FOCUSABLE_FLAGS or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }
}
