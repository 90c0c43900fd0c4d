/*
 * Shows a draggable panel of live broadcast stats and turns taps and drags on it into events.
 * render maps each State onto the views: Hidden hides the panel, IrlBroadcasting shows only the
 * bandwidth texts with dragging off and no dismiss button, and GameBroadcasting also shows uptime
 * and memory, turns dragging on and moves the panel to the given position. Drag positions come
 * from a WindowDragTouchDelegate bounded by the screen size, and eventObserver merges them with
 * the dismiss click into one Event stream. onConfigurationChanged resets those bounds to the
 * current screen size.
 */
package tv.twitch.android.broadcast.debug

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.Flowable

import tv.twitch.android.app.core.Utility
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.shared.ui.gestures.WindowDragTouchDelegate

class BroadcastDebugViewDelegate(root: View) :
    RxViewDelegate<BroadcastDebugViewDelegate.State, BroadcastDebugViewDelegate.Event>(root.context, root) {

    // TextViews
    private val uptime: TextView
    private val memoryUsage: TextView
    private val recommendedBitrate: TextView
    private val encoderBitrate: TextView
    private val actualBitrate: TextView
    private val backBufferSeconds: TextView
    private val dismissView: ImageView
    /**
     * Used only by updateDragLocation to move the panel to a new position.
     */
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The screen bounds are read once here and read again in onConfigurationChanged.
     */
    private val dragTouchDelegate: WindowDragTouchDelegate = WindowDragTouchDelegate(Utility.getScreenBounds(context))

    /**
     * Inflates the layout with no parent, so the caller decides where the root view is attached.
     */
    constructor(context: Context) : this(View.inflate(context, R.layout.broadcast_debug_stats, null))

    init {
        uptime = root.findViewById(R.id.uptime)
        memoryUsage = root.findViewById(R.id.total_phone_memory_usage)
        recommendedBitrate = root.findViewById(R.id.recommended_bitrate)
        encoderBitrate = root.findViewById(R.id.encoder_bitrate)
        actualBitrate = root.findViewById(R.id.actual_bitrate)
        backBufferSeconds = root.findViewById(R.id.back_buffer_seconds)
        dismissView = root.findViewById(R.id.bandwidth_stats_dismiss)

        // Touches anywhere on the panel go to the drag delegate, whose positions reach callers
        // through eventObserver rather than pushEvent.
        getContentView().setOnTouchListener(dragTouchDelegate)
        dismissView.setOnClickListener {
            pushEvent(Event.ViewDismissed)
        }
    }

    sealed class Event : ViewDelegateEvent {
        object ViewDismissed : Event()
        data class ViewDragged(val newX: Int, val newY: Int) : Event()
    }

    sealed class State : ViewDelegateState {
        object Hidden : State()
        data class IrlBroadcasting(val bandwidthStat: FormattedBandwidthStats) : State()
        data class GameBroadcasting(
            val debugInfo: BroadcastDebugInfo,
            val bandwidthStat: FormattedBandwidthStats,
            val positionX: Int,
            val positionY: Int
        ) : State()
    }

    override fun render(state: State) {
        when (state) {
            is State.Hidden -> hide()
            is State.IrlBroadcasting -> {
                updateBandwidthStats(state.bandwidthStat)
                // In IRL mode the panel is pinned: dragging is off, the dismiss button is gone,
                // and its position is not changed.
                dragTouchDelegate.dragEnabled = false
                dismissView.visibility = View.GONE
                show()
            }
            is State.GameBroadcasting -> {
                updateDebugInfo(state.debugInfo)
                updateBandwidthStats(state.bandwidthStat)
                updateDragLocation(state.positionX, state.positionY)
                dismissView.visibility = View.VISIBLE
                show()
            }
        }
    }

    /**
     * After a rotation the screen size changes, for example from 1080x1920 to 1920x1080, so the
     * drag bounds are read again; otherwise the delegate would keep the old bounds.
     */
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        dragTouchDelegate.draggableBounds = Utility.getScreenBounds(context)
    }

    /**
     * Each drag position (x, y) becomes a ViewDragged(x, y) event in the same stream as
     * ViewDismissed.
     */
    override fun eventObserver(): Flowable<Event> {
        return super.eventObserver()
            .mergeWith(dragTouchDelegate.dragPositionObserver
                .map { Event.ViewDragged(it.x, it.y) })
    }

    /**
     * Turns dragging back on each time, since an IRL render turns it off, then writes x and y into
     * the window layout params and applies them.
     */
    private fun updateDragLocation(x: Int, y: Int) {
        dragTouchDelegate.dragEnabled = true
        val contentView = getContentView()
        val layoutParams = (contentView.layoutParams as? WindowManager.LayoutParams)?.also { params ->
            params.x = x
            params.y = y
        }
        windowManager.updateViewLayout(contentView, layoutParams)
    }

    // Updates the uptime (as hours/minutes/seconds) and memory usage texts
    private fun updateDebugInfo(info: BroadcastDebugInfo) {
        uptime.setTextAndVisible(context.getString(R.string.uptime, DateUtil.convertSecondsToHMS(info.uptime)))
        // The memory value is shown with Float.toString, so 512.5f appears as "512.5"; unlike the
        // bandwidth values, it does not go through a NumberFormat.
        memoryUsage.setTextAndVisible(context.getString(R.string.phone_memory_usage,
                info.totalMemoryUsage.toString()))
    }

    // Updates the TextViews for actual, recommended and encoder bitrate and the back buffer
    private fun updateBandwidthStats(stats: FormattedBandwidthStats) {
        // These strings arrive already formatted, either from toFormattedBandwidthStats or as the
        // "--" placeholders of emptyStats, so here they are only put into their labels.
        actualBitrate.text = context.getString(R.string.actual_bitrate, stats.actualBitrate)
        recommendedBitrate.text = context.getString(R.string.recommended_bitrate, stats.recommendedBps)
        encoderBitrate.text = context.getString(R.string.encoder_bitrate, stats.encoderBitrate)
        backBufferSeconds.text = context.getString(R.string.back_buffer, stats.backBufferSeconds)
    }
}
