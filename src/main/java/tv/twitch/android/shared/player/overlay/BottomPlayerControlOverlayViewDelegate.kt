/*
 * Binds the overlay's bottom row to views looked up by id in the root. Clicks on the viewer count,
 * rotate, debug, fullscreen and chat buttons go to one listener that is set later. The stream type
 * area shows either the indicator and label or a running uptime chronometer. Two flags decide
 * which, and every change to them passes through updateStreamTypeVisibility. Of updateStreamType
 * and setStartTime, the one called last decides what shows.
 */
package tv.twitch.android.shared.player.overlay

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.util.NumberFormatUtil

/**
 * The legacy overlay's bottom row (stream type or uptime, viewer count, player mode label and the
 * chat, rotate, fullscreen and debug buttons), with the seekbar and subscribe button containers.
 */
class BottomPlayerControlOverlayViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    interface BottomPlayerControlListener {
        fun onViewCountClicked()
        fun onChangeOrientationButtonClicked()
        fun onVideoDebugInfoButtonClicked()
        fun onExpandVideoButtonClicked()
        fun onShowChatButtonClicked()
    }

    /**
     * Both containers are exposed for callers to fill with the seekbar and subscribe button views.
     */
    val seekbarContainer: ViewGroup = root.findViewById(R.id.seekbar_container)
    val subscribeButtonViewDelegateContainer = ViewDelegateContainer(root.findViewById(R.id.subscribe_button_container))
    private val streamTypeIndicator: ImageView = root.findViewById(R.id.stream_type_indicator)
    private val streamTypeLabel: TextView = root.findViewById(R.id.stream_type_label)
    private val streamUptimeLabel: Chronometer = root.findViewById(R.id.stream_uptime_label)
    private val viewerCountText: TextView = root.findViewById(R.id.stream_stats_text)
    private val playerModeLabel: TextView = root.findViewById(R.id.player_mode_label)
    private val playerModeToggle: SwitchCompat = root.findViewById(R.id.toggle_player_mode)
    private val videoDebugInfoButton: View = root.findViewById(R.id.video_debug_info_button)
    private val showChatButton: View = root.findViewById(R.id.show_chat_overlay_button)
    private val rotateButton: View = root.findViewById(R.id.rotate_button)
    private val fullscreenButton: ImageView = root.findViewById(R.id.fullscreen_button)
    /**
     * This stays null until setBottomPlayerControlListener is called, and taps before then are
     * dropped. The click handlers read it at tap time, so setting it later still takes effect.
     */
    private var listener: BottomPlayerControlListener? = null
    /**
     * streamTypeEnabled hides the whole type and uptime area. showingUptime picks the chronometer
     * over the indicator and label.
     */
    private var streamTypeEnabled = true
    private var showingUptime = false

    init {
        viewerCountText.setOnClickListener { listener?.onViewCountClicked() }
        rotateButton.setOnClickListener { listener?.onChangeOrientationButtonClicked() }
        videoDebugInfoButton.setOnClickListener { listener?.onVideoDebugInfoButtonClicked() }
        fullscreenButton.setOnClickListener { listener?.onExpandVideoButtonClicked() }
        showChatButton.setOnClickListener { listener?.onShowChatButtonClicked() }
    }

    fun setBottomPlayerControlListener(listener: BottomPlayerControlListener) {
        this.listener = listener
    }

    fun setPlayerModeLabel(label: CharSequence, toggleListener: PlayerOverlayPresenter.PlayerModeToggleListener?) {
        playerModeLabel.text = label
        playerModeLabel.visibilityForBoolean(true)
        // Without a listener the mode cannot be switched from here, so the switch stays hidden.
        playerModeToggle.visibilityForBoolean(toggleListener != null)
        // The switch is checked exactly when a listener is given, so whenever it is visible it
        // reads as on.
        playerModeToggle.isChecked = toggleListener != null
        playerModeToggle.setOnClickListener { toggleListener?.onPlayerModeToggleChanged() }
    }

    fun hidePlayerModeLabel() {
        playerModeLabel.visibilityForBoolean(false)
        playerModeToggle.visibilityForBoolean(false)
        // Clearing the click listener drops the last toggle listener, so the hidden switch keeps
        // no reference to it.
        playerModeToggle.setOnClickListener(null)
    }

    fun setViewerCountEnabled(enabled: Boolean) {
        viewerCountText.isEnabled = enabled
        viewerCountText.isClickable = enabled
    }

    fun setShowViewCount(show: Boolean) {
        viewerCountText.visibilityForBoolean(show)
    }

    fun updateViewerCount(count: Int) {
        // A count of zero or below leaves the previous text in place, so 0 never replaces an
        // earlier count.
        if (count > 0) {
            viewerCountText.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(count)
        }
    }

    fun setStreamTypeEnabled(enabled: Boolean) {
        streamTypeEnabled = enabled
        updateStreamTypeVisibility()
    }

    fun updateStreamType(streamType: StreamType) {
        val (indicatorRes, textRes) = when (streamType) {
            StreamType.LIVE_VIDEO -> ResourcesR.drawable.live_indicator to StringsR.string.live
            StreamType.HOSTED -> ResourcesR.drawable.hosted_indicator to StringsR.string.hosting
            StreamType.RERUN -> ResourcesR.drawable.rerun_indicator to StringsR.string.rerun
        }
        // Stops any uptime ticking that setStartTime started before the type label takes over.
        streamUptimeLabel.stop()
        streamTypeIndicator.setImageResource(indicatorRes)
        streamTypeLabel.setText(textRes)
        showingUptime = false
        updateStreamTypeVisibility()
    }

    /**
     * Counts up from the stream's wall-clock start: the Chronometer's base is on the elapsed
     * realtime clock, so the time since the start is taken off that clock's now.
     */
    fun setStartTime(startTime: Long) {
        // For example, a stream that started 90 s ago, with elapsedRealtime at 500000, gives a
        // base of 410000. The chronometer then starts at 1:30.
        streamUptimeLabel.base = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime)
        streamUptimeLabel.start()
        showingUptime = true
        updateStreamTypeVisibility()
    }

    private fun updateStreamTypeVisibility() {
        // When enabled, showing uptime hides the indicator and label and shows the chronometer;
        // otherwise the reverse. When disabled, all three are hidden.
        streamTypeIndicator.visibilityForBoolean(streamTypeEnabled && !showingUptime)
        streamTypeLabel.visibilityForBoolean(streamTypeEnabled && !showingUptime)
        streamUptimeLabel.visibilityForBoolean(streamTypeEnabled && showingUptime)
    }

    fun setFullscreenIconForCanExpandState(canExpand: Boolean) {
        // True shows the enter-fullscreen icon and description. False shows the exit ones, for a
        // player that is already full screen.
        if (canExpand) {
            fullscreenButton.setImageResource(ResourcesR.drawable.ic_fullscreen_enter)
            fullscreenButton.contentDescription = context.getString(StringsR.string.fullscreen_talkback)
        } else {
            fullscreenButton.setImageResource(ResourcesR.drawable.ic_fullscreen_exit)
            fullscreenButton.contentDescription = context.getString(StringsR.string.return_from_fullscreen_talkback)
        }
    }

    fun showChatButton(visible: Boolean) {
        showChatButton.visibilityForBoolean(visible)
    }

    fun setChatButtonState(enabled: Boolean) {
        // Only the selected state changes; the button stays clickable either way.
        showChatButton.isSelected = enabled
    }

    fun setFullscreenButtonVisible(visible: Boolean) {
        fullscreenButton.visibilityForBoolean(visible)
    }

    fun setRotateButtonVisible(visible: Boolean) {
        rotateButton.visibilityForBoolean(visible)
    }

    fun setVideoDebugInfoButtonVisible(visible: Boolean) {
        videoDebugInfoButton.visibilityForBoolean(visible)
    }
}
