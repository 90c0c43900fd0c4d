/*
 * Drives the player overlay's central controls: a play/pause button, a replay button, rewind and
 * forward fast-seek buttons with running-total labels, and a loading spinner. Three observed
 * properties (loading, play state, fast-seek enabled) each rerun one visibility routine, so
 * callers change the UI by setting them instead of touching views. Clicks and touches go to the
 * host set on playPauseFastSeekOverlayInterface, and the play/pause result comes back through
 * updateIsPaused. The host then reports the accumulated seek with runningTotalDeltaUpdated and
 * clears it with fastSeekFlushed.
 */
package tv.twitch.android.shared.player.overlay.seekable

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.player.overlay.R
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class PlayPauseFastSeekViewDelegate(
    context: Context,
    root: View
) : BaseViewDelegate(context, root) {

    /**
     * Manual state transitions, creating flexibility of showing either the play/pause image, or the replay sign.
     */
    enum class PlayPauseReplayState {
        DEFAULT, PLAY, PAUSE, REPLAY
    }

    interface PlayPauseFastSeekOverlayInterface {
        /**
         * Perform designated logic with a cumulative fast seek.
         *
         * @param seekAmount seek amount in seconds. Positive values represent seek forward, negative values represent seek backward.
         */
        fun fastSeek(seekAmount: Int)

        /**
         * Triggers play or pause based on the current state of the player.
         *
         * @return paused state after the click has been processed
         */
        fun playPausePressed(): Boolean

        fun replayPressed()
    }

    companion object {
        private val DEFAULT_PLAY_PAUSE_REPLAY_STATE: PlayPauseReplayState =
            PlayPauseReplayState.DEFAULT

        /**
         * With attachToRoot true, inflate returns the container itself, so the delegate's root,
         * searched by every findViewById below, is that container.
         */
        fun create(context: Context, container: ViewGroup) =
            LayoutInflater.from(context)
                .inflate(R.layout.play_pause_fast_seek_view, container, true)
                .let { PlayPauseFastSeekViewDelegate(context, it) }
    }

    private val playPauseButton: ImageView = root.findViewById(R.id.play_pause_button)
    private val replayButton: View = root.findViewById(R.id.replay_button)
    private val fastSeekRewindButton: ImageView = root.findViewById(R.id.seek_rewind_button)
    private val fastSeekRewindByAmountTextView: TextView =
        root.findViewById(R.id.seek_rewind_amount_text_view)
    private val fastSeekForwardButton: ImageView = root.findViewById(R.id.seek_forward_button)
    private val fastSeekForwardByAmountTextView: TextView =
        root.findViewById(R.id.seek_forward_amount_text_view)
    private val loadingSpinner: ProgressBar = root.findViewById(R.id.overlay_loading_spinner)

    /**
     * While true, the spinner shows and the play/pause button hides, through
     * updateControlsVisibility.
     */
    var playerIsLoading: Boolean = false
        set(value) {
            field = value
            updateControlsVisibility()
        }

    var playPauseFastSeekOverlayInterface: PlayPauseFastSeekOverlayInterface? = null
    var playerMode: PlayerMode? = null
    /**
     * Starts at DEFAULT, which renders like PLAY: pause icon shown, no replay button.
     */
    var currentPlayPauseState: PlayPauseReplayState =
        DEFAULT_PLAY_PAUSE_REPLAY_STATE
        set(value) {
            field = value
            updateControlsVisibility()
        }

    var fastSeekEnabled: Boolean = false
        set(tempEnabled) {
            field = tempEnabled
            updateControlsVisibility()
        }

    init {
        // Property initializers set backing fields without running setters, so the state is read
        // here and written back below to run updateControlsVisibility once every view is found.
        val currentState = currentPlayPauseState
        playPauseButton.setOnClickListener {
            onPlayPauseButtonClicked()
        }
        replayButton.setOnClickListener {
            playPauseFastSeekOverlayInterface?.replayPressed()
        }
        setTouchListenersForFastSeeking()
        fastSeekRewindButton.setSoundEffectsEnabled(false) // This removes the click sound effect.
        fastSeekForwardButton.setSoundEffectsEnabled(false) // This removes the click sound effect.

        currentPlayPauseState = currentState // This ensures the state is updated properly.
        fastSeekEnabled = false // Hides the fast seek buttons, has to go after the rewind and forward buttons are defined.
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListenersForFastSeeking() {
        // Each touch is a fixed step: rewind requests -10 seconds and forward +30, for the host to
        // accumulate.
        mapOf(fastSeekRewindButton to -10,
            fastSeekForwardButton to 30)
            .forEach {
                // Returns true only for ACTION_DOWN, consuming just the press that fires fastSeek;
                // other events return false and fall through to the view's own handling, so each
                // tap adds one step.
                it.key.setOnTouchListener { _, motionEvent ->
                    (motionEvent.action == MotionEvent.ACTION_DOWN)
                        .also { isDown -> if (isDown) playPauseFastSeekOverlayInterface?.fastSeek(it.value) }
                }
            }
    }

    private fun onPlayPauseButtonClicked() {
        // Does nothing without a host; otherwise the host's returned paused state picks the icon.
        playPauseFastSeekOverlayInterface?.let {
            updateIsPaused(it.playPausePressed())
        }
    }

    /**
     * Updates the visibility of the loading spinner, play/pause, replay and fast seek controls.
     */
    private fun updateControlsVisibility() {
        // Worked cases: REPLAY shows only the replay button, plus the spinner if loading; loading
        // in PLAY shows the spinner and hides play/pause; fast-seek buttons need fastSeekEnabled
        // and any state but REPLAY.
        val showFastSeekControls: Boolean = fastSeekEnabled && currentPlayPauseState !==
            PlayPauseReplayState.REPLAY
        val showReplayButton: Boolean = ((currentPlayPauseState === PlayPauseReplayState.REPLAY))
        val showPlayPauseButton: Boolean = (!playerIsLoading && !showReplayButton)
        loadingSpinner.visibilityForBoolean(playerIsLoading)
        playPauseButton.visibilityForBoolean(showPlayPauseButton)
        replayButton.visibilityForBoolean(showReplayButton)
        if (showPlayPauseButton) {
            // The icon shows what a tap will do: PAUSE shows the play arrow with the resume
            // description, while PLAY and DEFAULT show the pause icon.
            val paused = currentPlayPauseState == PlayPauseReplayState.PAUSE
            playPauseButton.setImageResource(if (paused) ResourcesR.drawable.ic_play_arrow else ResourcesR.drawable.ic_pause)
            playPauseButton.contentDescription = context.getString(
                if (paused) StringsR.string.resume_vod_talkback else StringsR.string.pause_vod_talkback
            )
        }
        fastSeekRewindButton.visibilityForBoolean(showFastSeekControls)
        fastSeekForwardButton.visibilityForBoolean(showFastSeekControls)
    }

    fun updateIsPaused(paused: Boolean) {
        currentPlayPauseState = if (paused) PlayPauseReplayState.PAUSE else PlayPauseReplayState.PLAY
    }

    @SuppressLint("SetTextI18n")
    fun runningTotalDeltaUpdated(seekSeconds: Int) {
        // The sign picks the side: -20 shows the rewind label as "-" plus the HMS text for 20 and
        // disables and half-dims forward; zero and positive values take the forward branch and
        // disable rewind, so the opposite button stops firing until fastSeekFlushed.
        if (seekSeconds < 0) {
            fastSeekRewindByAmountTextView.visibility = View.VISIBLE
            fastSeekRewindByAmountTextView.text =
                "-" + DateUtil.convertSecondsToHMS(seekSeconds * -1)

            fastSeekForwardButton.isEnabled = false
            fastSeekForwardButton.alpha = 0.5f
        } else {
            fastSeekForwardByAmountTextView.visibility = View.VISIBLE
            fastSeekForwardByAmountTextView.text = "+" + DateUtil.convertSecondsToHMS(seekSeconds)

            fastSeekRewindButton.isEnabled = false
            fastSeekRewindButton.alpha = 0.5f
        }
    }

    fun fastSeekFlushed() {
        // Undoes everything runningTotalDeltaUpdated set, on both sides.
        listOf(fastSeekRewindByAmountTextView, fastSeekForwardByAmountTextView).forEach {
            it.visibility = View.INVISIBLE
            it.text = null
        }
        listOf(fastSeekRewindButton, fastSeekForwardButton).forEach {
            it.isEnabled = true
            it.alpha = 1.0f

        }
    }

    override fun hide() {
        // INVISIBLE rather than GONE, so the overlay keeps its space in the parent layout.
        setVisibility(View.INVISIBLE)
    }

}
