/*
 * Binds the bottom player overlay layout to presenter state and turns taps into events. render
 * takes each State and pushes it into the bound views through the private setters, and click
 * listeners call pushEvent with Event values. The toggle events carry the inverse of the value
 * captured at the last render, so the presenter must render again after a toggle for the next tap
 * to flip back. The rotate and debug-info listeners are set once in init, while the other
 * listeners are replaced on every render.
 */
package tv.twitch.android.shared.player.overlay

import android.os.SystemClock
import android.view.View
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringResources
import tv.twitch.android.shared.player.overlay.databinding.BottomPlayerOverlayControlsBinding
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.util.NumberFormatUtil

class RxBottomPlayerControlOverlayViewDelegate(
    private val viewBinding: BottomPlayerOverlayControlsBinding
) : RxViewDelegate<RxBottomPlayerControlOverlayPresenter.State, RxBottomPlayerControlOverlayViewDelegate.Event>(
    contentView = viewBinding.root,
) {
    init {
        with(viewBinding) {
            rotateButton.setOnClickListener {
                pushEvent(Event.RotateClicked)
            }

            videoDebugInfoButton.setOnClickListener {
                pushEvent(Event.VideoStatsClicked)
            }
        }
    }

    override fun render(state: RxBottomPlayerControlOverlayPresenter.State) = with(viewBinding) {
        val viewModel = state.viewModel
        // A null overlayStats skips the whole stats update, so the indicator, label and uptime
        // views keep whatever they showed before.
        viewModel.overlayStats?.let { setOverlayStats(it) }
        setViewerCount(viewModel.viewerCount)
        setFullscreenButtonState(state.isVideoExpanded)
        setChatOverlayButtonState(state.isChatVisible)
        // The transition begins after the stats, viewer count and button-state updates, just
        // before the duration text, mode switch, label and visibility changes.
        TransitionHelper.beginDelayedTransition(contentView)
        setDurationText(text = state.playbackPositionText)
        setPlayerModeSwitch(state.isPlayerModeSwitchVisible)
        setPlayerModeLabel(state.playerModeLabel.getString(context))
        showChatOverlayButton.visibilityForBoolean(state.isChatVisibilityToggleVisible)
        fullscreenButton.visibilityForBoolean(state.isExpandVideoVisible)
        rotateButton.visibilityForBoolean(state.isRotateButtonVisible)
        videoDebugInfoButton.visibilityForBoolean(viewModel.isVideoDebugEnabled)
    }

    private fun setOverlayStats(stats: BottomPlayerOverlayStats) = with(viewBinding) {
        // Only the live indicator shows the type icon and label, and only the uptime counter shows
        // the running uptime label.
        val isStreamContext = stats is BottomPlayerOverlayStats.LiveIndicator
        when (stats) {
            is BottomPlayerOverlayStats.LiveIndicator -> setLiveIndicator(stats)
            is BottomPlayerOverlayStats.UptimeCounter -> setUptime(stats.streamStartMillis)
        }

        streamTypeIndicator.visibilityForBoolean(isStreamContext)
        streamTypeLabel.visibilityForBoolean(isStreamContext)
        streamUptimeLabel.visibilityForBoolean(stats is BottomPlayerOverlayStats.UptimeCounter)
    }

    private fun setLiveIndicator(indicator: BottomPlayerOverlayStats.LiveIndicator) = with(viewBinding) {
        streamTypeIndicator.setImageResource(indicator.indicatorDrawableResId)
        // A null text resource sets the label text to null.
        streamTypeLabel.text = indicator.indicatorText?.let { context.getString(it) }
    }

    // The elapsed time should listed from the provided start time resolved against the elapsed realtime clock,
    // so we need to find the offset that the Chronometer should stick to given it expects the base to be
    // based on SystemClock.elapsedRealtime()
    private fun setUptime(startMillis: Long) = with(viewBinding) {
        val elapsedSinceStart = System.currentTimeMillis() - startMillis
        // For example, if wall-clock time says the stream began 90,000 ms ago and elapsedRealtime
        // is 500,000, the base becomes 410,000 and the Chronometer reads 1:30.
        streamUptimeLabel.base = SystemClock.elapsedRealtime() - elapsedSinceStart
        streamUptimeLabel.start()
    }

    private fun setViewerCount(viewerCount: Int?) = with(viewBinding) {
        // A count of zero leaves the earlier text in place, yet the view stays visible because
        // only null hides it.
        if (viewerCount != null && viewerCount > 0) {
            streamStatsText.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(viewerCount.toLong())
        }

        streamStatsText.visibilityForBoolean(viewerCount != null)

        streamStatsText.setOnClickListener {
            pushEvent(Event.ViewCountClicked)
        }
    }

    private fun setChatOverlayButtonState(isChatVisible: Boolean) = with(viewBinding) {
        showChatOverlayButton.isSelected = isChatVisible
        showChatOverlayButton.setOnClickListener {
            // The listener captures this render's value, so each tap asks for the opposite of the
            // state last rendered.
            pushEvent(Event.ChatVisibilityChanged(!isChatVisible))
        }
    }

    private fun setFullscreenButtonState(isExpanded: Boolean) = with(viewBinding) {
        if (!isExpanded) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_enter)
            fullscreenButton.contentDescription = context.getString(StringResources.string.fullscreen_talkback)
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit)
            fullscreenButton.contentDescription = context.getString(StringResources.string.return_from_fullscreen_talkback)
        }

        fullscreenButton.setOnClickListener {
            // Like the chat button, this sends the inverse of the expanded flag captured at this
            // render.
            pushEvent(Event.VideoLayoutChanged(!isExpanded))
        }
    }

    private fun setDurationText(text: String?) = with(viewBinding) {
        // Null hides the progress text entirely, while any string, even an empty one, shows it.
        if (text == null) {
            progressText.visibility = View.GONE
        } else {
            progressText.text = text
            progressText.visibility = View.VISIBLE
        }
    }

    private fun setPlayerModeSwitch(isVisible: Boolean) = with(viewBinding) {
        togglePlayerMode.visibilityForBoolean(isVisible)
        // The switch is checked whenever it is visible, so a shown switch never appears unchecked.
        togglePlayerMode.isChecked = isVisible
        togglePlayerMode.setOnClickListener {
            pushEvent(Event.PlayerModeSwitchClicked)
        }
    }

    private fun setPlayerModeLabel(text: String) = with(viewBinding) {
        // A blank label is hidden, but its text is still assigned.
        playerModeLabel.visibilityForBoolean(text.isNotBlank())
        playerModeLabel.text = text
    }

    /**
     * Two events carry the requested new value, and the other four only signal a tap.
     */
    sealed class Event : ViewDelegateEvent {
        data class VideoLayoutChanged(val isExpanded: Boolean) : Event()

        data class ChatVisibilityChanged(val isVisible: Boolean) : Event()

        object ViewCountClicked : Event()

        object RotateClicked : Event()

        object PlayerModeSwitchClicked : Event()

        object VideoStatsClicked : Event()
    }
}
