/*
 * Renders an overlay on top of an IRL broadcasting screen from each State passed to render, and
 * turns taps and a press-and-hold gesture into Events. render maps the state to one of three
 * OverlayState modes through setOverlay, which shows or hides the controls. It then fills in the
 * title, description, muted badge, bandwidth stats and live label. The chosen mode is kept in
 * currentOverlayState, and two parts read it: setViewerCountText uses it to pick a long or short
 * label, and the unlock animator only fires while the overlay is locked. init builds the animator
 * before it attaches the touch listeners that start and reverse it.
 */
package tv.twitch.android.broadcast.irl.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.debug.BroadcastDebugViewDelegate
import tv.twitch.android.broadcast.debug.FormattedBandwidthStats
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.util.NumberFormatUtil
import java.util.concurrent.TimeUnit

/**
 * Represents the view for an overlay on top of an IRL broadcasting screen.
 */
class BroadcastPlayerOverlayViewDelegate(context: Context, root: View) :
    RxViewDelegate<BroadcastPlayerOverlayViewDelegate.State, BroadcastPlayerOverlayViewDelegate.Event>(context, root) {
    /**
     * BroadcastSetup carries no data and only switches the layout. Broadcasting carries every
     * field that render applies, so each render refreshes the title, description, mute badge,
     * stats and live label together.
     */
    sealed class State : ViewDelegateState {
        object BroadcastSetup: State()
        data class Broadcasting(
                val broadcastTitle: String,
                val broadcastDescription: String,
                val isOverlayLocked: Boolean,
                val isMuted: Boolean,
                val bandwidthStat: FormattedBandwidthStats?,
                val liveDurationLabel: LiveTextLabel
        ) : State()
    }

    sealed class Event: ViewDelegateEvent {
        object OverlayUnlocked : Event()
        object CameraSwapped: Event()
        object MoreOptionsSelected: Event()
        object LiveTextClicked : Event()
        object BroadcastEnded : Event()
        object BroadcastExited : Event()
    }

    /**
     * Chooses what the live button shows: elapsed broadcast time, or the viewer count.
     */
    sealed class LiveTextLabel {
        data class ViewerCountLabel(val viewerCount: Int) : LiveTextLabel()

        data class DurationLabel(val durationSecs: Long) : LiveTextLabel()
    }

    /**
     * Looks up the overlay root inside the given parent view and uses the parent's context.
     */
    constructor(parent: View) : this(
        parent.context, parent.findViewById(R.id.broadcast_player_overlay_view)
    )

    companion object

    /**
     * Null until the first render. It is read by setViewerCountText and by the animator's unlock
     * check.
     */
    private var currentOverlayState: OverlayState? = null
    /**
     * Public, so other code can place warning views into this container.
     */
    val connectionWarningContainer: ViewDelegateContainer =
            findView<ViewGroup>(R.id.connection_warning_container).toContainer()

    private val broadcastDebugViewDelegate = BroadcastDebugViewDelegate(root.findViewById(R.id.broadcast_bandwidth_stats))

    private val liveContainer: ViewGroup = root.findViewById(R.id.broadcast_live_button_container)
    private val liveText: TextView = root.findViewById(R.id.broadcast_live_text)
    private val moreOptionsBtn: ImageView = root.findViewById(R.id.broadcast_more_options_btn)
    private val swapCameraBtn: ImageView = root.findViewById(R.id.broadcast_swap_camera_btn)
    private val titleText: TextView = root.findViewById(R.id.broadcast_title_text)
    private val descText: TextView = root.findViewById(R.id.broadcast_desc_text)
    private val endStreamBtn: ViewGroup = root.findViewById(R.id.broadcast_end_stream_btn)

    private val exitBroadcastImageView: ImageView = root.findViewById(R.id.exit_broadcast_imageview)

    private val mutedDisplay: TextView = root.findViewById(R.id.broadcast_muted_display)
    private val lockedDisplay: ImageView = root.findViewById(R.id.broadcast_locked_display)
    private val pressAndHoldProgressView: TextView = root.findViewById(R.id.broadcast_press_and_hold_progress_view)
    private val pressAndHoldContainer: ViewGroup = root.findViewById(R.id.broadcast_press_and_hold_container)
    private val pressAndHoldText: View = root.findViewById(R.id.broadcast_press_and_hold_text)

    /**
     * Nullable because the animator is built with a safe call, and the touch listener only touches
     * it through safe calls.
     */
    private var unlockScreenAnimator: ValueAnimator? = null

    /**
     * Only the first viewer-count render shows the "Live" text. Nothing in this class sets the
     * flag back to true.
     */
    private var isFirstTime = true

    /**
     * Holds the newest count so that the delayed callback posted on the first render shows the
     * latest value, not the one captured when it was posted.
     */
    private var latestViewerCount = 0

    init {
        // Must run before initUnlockIcon so the touch listener has an animator to start and
        // reverse.
        initAnimator()
        initUnlockIcon()

        moreOptionsBtn.setOnClickListener { pushEvent(Event.MoreOptionsSelected) }
        swapCameraBtn.setOnClickListener { pushEvent(Event.CameraSwapped) }
        endStreamBtn.setOnClickListener { pushEvent(Event.BroadcastEnded) }
        exitBroadcastImageView.setOnClickListener { pushEvent(Event.BroadcastExited) }
        liveText.setOnClickListener { pushEvent(Event.LiveTextClicked) }
    }

    private fun setLiveDurationText(seconds: Long) {
        // Animates the layout change caused by the new text width in the live container.
        TransitionHelper.beginDelayedTransition(liveContainer)

        val formattedLabel = DateUtil.convertSecondsToHMS(seconds)
        liveText.text = formattedLabel
    }

    // Display "Live" text for 2 seconds, followed by viewer count
    private fun setViewerCount(viewerCount: Int) {
        latestViewerCount = viewerCount
        // Example: the first count, 5, shows "LIVE" and posts a callback. If 8 arrives a second
        // later, the else branch shows 8 at once. When the callback runs it shows
        // latestViewerCount, which is also 8.
        if (isFirstTime) {
            isFirstTime = false
            TransitionHelper.beginDelayedTransition(liveContainer)

            liveText.text = context.resources.getString(StringsR.string.live)
            // Turned back off in setViewerCountText.
            liveText.isAllCaps = true

            // The delayed text uses the most recent count received.
            liveText.postDelayed(
                    { setViewerCountText(latestViewerCount) }, TimeUnit.SECONDS.toMillis(2)
            )
        } else {
            setViewerCountText(viewerCount)
        }
    }

    private fun setViewerCountText(viewerCount: Int) {
        TransitionHelper.beginDelayedTransition(liveContainer)
        val shortenVal = NumberFormatUtil.api24PlusLocalizedAbbreviation(viewerCount.toLong())
        // Only OVERLAY_ON shows the full plural phrase, with viewerCount choosing the plural form
        // and shortenVal filling it in. In locked mode the bare abbreviated number is shown. The
        // mode is read at call time, so the label is only rebuilt on the next count.
        val formattedLabel = if (currentOverlayState == OverlayState.OVERLAY_ON)
            context.resources.getQuantityString(StringsR.plurals.num_viewers, viewerCount, shortenVal)
        else
            shortenVal
        liveText.let {
            it.text = formattedLabel
            it.isAllCaps = false
        }
        // Requests a redraw of the container after the text change.
        liveContainer.invalidate()
    }

    /**
     * A null value hides the stats view; otherwise the formatted stats are shown in the IRL
     * layout.
     */
    private fun showBandwidthStat(stats: FormattedBandwidthStats?) {
        if (stats != null) {
            broadcastDebugViewDelegate.render(BroadcastDebugViewDelegate.State.IrlBroadcasting(stats))
        } else {
            broadcastDebugViewDelegate.render(BroadcastDebugViewDelegate.State.Hidden)
        }
    }

    private fun setOverlay(overlayState: OverlayState?) {
        // Stored before the views change so that later label updates and the unlock check see the
        // new mode.
        currentOverlayState = overlayState
        // Each branch sets visibility for the controls it lists. mutedDisplay is left alone here
        // and handled by setMutedDisplayVisibility.
        when (overlayState) {
            OverlayState.OVERLAY_LOCKED -> {
                moreOptionsBtn.visibility = View.GONE
                swapCameraBtn.visibility = View.GONE
                titleText.visibility = View.GONE
                descText.visibility = View.GONE
                endStreamBtn.visibility = View.GONE
                lockedDisplay.visibility = View.VISIBLE
                pressAndHoldContainer.visibility = View.VISIBLE
                exitBroadcastImageView.visibility = View.GONE
                liveContainer.visibility = View.VISIBLE
            }
            OverlayState.OVERLAY_ON -> {
                moreOptionsBtn.visibility = View.VISIBLE
                swapCameraBtn.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                descText.visibility = View.VISIBLE
                endStreamBtn.visibility = View.VISIBLE
                lockedDisplay.visibility = View.GONE
                pressAndHoldContainer.visibility = View.GONE
                exitBroadcastImageView.visibility = View.GONE
                liveContainer.visibility = View.VISIBLE
            }
            OverlayState.BROADCAST_SETUP -> {
                lockedDisplay.visibility = View.GONE
                pressAndHoldContainer.visibility = View.GONE
                // Overwrites the title with a setup string. render does not call setStreamTitle in
                // setup, so this text stays until a Broadcasting state arrives.
                titleText.setText(context.getString(StringsR.string.broadcast_setup))
                liveContainer.visibility = View.GONE
                moreOptionsBtn.visibility = View.GONE
                swapCameraBtn.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                descText.visibility = View.GONE
                endStreamBtn.visibility = View.GONE
                exitBroadcastImageView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun setMutedDisplayVisibility(isVisible: Boolean) {
        mutedDisplay.visibilityForBoolean(isVisible)
    }

    private fun setStreamTitle(streamTitle: String) {
        // Leading and trailing whitespace is removed before display. The same applies to the
        // description below.
        titleText.text = streamTitle.trim()
    }

    private fun setStreamDesc(streamDesc: String) {
        descText.text = streamDesc.trim()
    }

    /**
     * OVERLAY_ON shows the full controls, OVERLAY_LOCKED shows only the lock icon, the
     * press-and-hold bar and the live label, and BROADCAST_SETUP is the pre-stream layout.
     */
    enum class OverlayState {
        OVERLAY_ON, OVERLAY_LOCKED, BROADCAST_SETUP
    }

    private fun initUnlockIcon() {
        // ACTION_DOWN starts the fill from 0. ACTION_UP before the end reverses it, so the bar
        // shrinks back. Returning true consumes down and up; any other action returns false.
        val longPressToUnlockListener = View.OnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> unlockScreenAnimator?.start()
                MotionEvent.ACTION_UP -> {
                    if (unlockScreenAnimator?.isRunning == true) {
                        unlockScreenAnimator?.reverse()
                    }
                }
                else -> return@OnTouchListener false
            }
            return@OnTouchListener true
        }

        // Press and hold on either view to unlock the overlay
        lockedDisplay.setOnTouchListener(longPressToUnlockListener)
        // Both views share one listener, and so one animator and one progress bar.
        pressAndHoldContainer.setOnTouchListener(longPressToUnlockListener)
    }

    private fun initAnimator() {
        // Counts from 0 to 1000 linearly over 1500 ms, giving a progress fraction in thousandths
        // that the update listener turns into a width.
        unlockScreenAnimator = ValueAnimator.ofInt(0, 1000)?.apply {
            duration = 1500L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val params = pressAndHoldProgressView.layoutParams as FrameLayout.LayoutParams
                // Multiplying before dividing keeps integer precision. Example: with the text 300
                // px wide, value 500 (at 750 ms) gives 500*300/1000 = 150 px. The bar also matches
                // the text height.
                params.width = (animation.animatedValue as Int) * pressAndHoldText.width / 1000
                params.height = pressAndHoldText.height
                pressAndHoldProgressView.layoutParams = params

                // Unlock screen at the end
                if ((animation.animatedValue as Int) == 1000 && currentOverlayState == OverlayState.OVERLAY_LOCKED) {
                    // Runs only when the fill completes while locked. It reports the unlock,
                    // switches to OVERLAY_ON at once without waiting for a new render, and ends
                    // the animation, which fires onAnimationEnd.
                    pushEvent(Event.OverlayUnlocked)
                    setOverlay(OverlayState.OVERLAY_ON)
                    animation.end()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Fires after a completed fill, after end(), and after a reverse returns to 0.
                // Each time it collapses the progress view to 0x0 so nothing shows until the next
                // press.
                override fun onAnimationEnd(animation: Animator) {
                    val params = pressAndHoldProgressView.layoutParams as FrameLayout.LayoutParams
                    params.width = 0
                    params.height = 0
                    pressAndHoldProgressView.layoutParams = params
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.BroadcastSetup -> {
                setOverlay(OverlayState.BROADCAST_SETUP)
            }
            is State.Broadcasting -> {
                // The locked flag alone decides between the locked and full layouts on every
                // render.
                setOverlay(if (state.isOverlayLocked) OverlayState.OVERLAY_LOCKED else OverlayState.OVERLAY_ON)
                setStreamTitle(state.broadcastTitle)
                setStreamDesc(state.broadcastDescription)
                setMutedDisplayVisibility(state.isMuted)
                showBandwidthStat(state.bandwidthStat)

                val shouldShowLiveText = state.liveDurationLabel
                // A duration label shows elapsed time directly, while a viewer count goes through
                // the first-time "Live" logic.
                when (shouldShowLiveText) {
                    is LiveTextLabel.DurationLabel -> {
                        setLiveDurationText(shouldShowLiveText.durationSecs)
                    }
                    is LiveTextLabel.ViewerCountLabel -> {
                        setViewerCount(shouldShowLiveText.viewerCount)
                    }
                }
            }
        }
    }
}
