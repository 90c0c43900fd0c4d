/*
 * Turns the presenter's State into the overlay's status indicator, mute button and loading
 * spinner, and reports taps on the mute icon as MuteButtonTapped. render picks one update method
 * per mode, and each method sets the visibility of the views that mode uses. Loading hides the
 * indicator and the mute icon and shows the spinner. Offline shows the OFFLINE indicator with no
 * mute icon. Live and Hosting show their indicator type plus the mute icon.
 */
package tv.twitch.android.feature.creator.main.preview

import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.ui.kit.primitives.ChannelStatusIndicatorType
import tv.twitch.android.feature.creator.main.databinding.StreamPreviewOverlayBinding

class CreatorStreamPreviewOverlayViewDelegate(private val binding: StreamPreviewOverlayBinding) :
    RxViewDelegate<CreatorStreamPreviewOverlayPresenter.State, CreatorStreamPreviewOverlayViewDelegate.Event>(
        binding.root
    ) {

    sealed class Event : ViewDelegateEvent {
        object MuteButtonTapped : Event()
    }

    init {
        // The listener is set once at construction and only forwards the tap, so the presenter
        // decides whether the tap changes anything.
        binding.mutedIcon.setOnClickListener { pushEvent(Event.MuteButtonTapped) }
    }

    override fun render(state: CreatorStreamPreviewOverlayPresenter.State) {
        when (state.overlayState) {
            // isMuted is passed only to the modes that show a mute button.
            CreatorStreamPreviewOverlayPresenter.StreamPreviewOverlayState.Live -> updateForLiveState(state.isMuted)
            CreatorStreamPreviewOverlayPresenter.StreamPreviewOverlayState.Loading -> updateForLoadingState()
            CreatorStreamPreviewOverlayPresenter.StreamPreviewOverlayState.Hosting -> updateForHostingState(state.isMuted)
            CreatorStreamPreviewOverlayPresenter.StreamPreviewOverlayState.Offline -> updateForOfflineState()
            else -> {
                // Do nothing.
            }
        }
    }

    private fun updateForOfflineState() {
        updateLiveIndicator(ChannelStatusIndicatorType.OFFLINE)
        with(binding) {
            mutedIcon.visibility = View.GONE
            streamLoadingIndicator.visibility = View.GONE
        }
    }

    private fun updateForHostingState(isMuted: Boolean) {
        updateLiveIndicator(ChannelStatusIndicatorType.HOSTING)
        binding.streamLoadingIndicator.visibility = View.GONE
        updateMuteButton(isMuted)
    }

    /**
     * Only hides the indicator and leaves its indicatorType alone, because updateLiveIndicator
     * sets the type again the next time the indicator is shown.
     */
    private fun updateForLoadingState() {
        binding.liveIndicator.visibility = View.GONE
        binding.mutedIcon.visibility = View.GONE
        binding.streamLoadingIndicator.visibility = View.VISIBLE
    }

    private fun updateForLiveState(isMuted: Boolean) {
        updateLiveIndicator(ChannelStatusIndicatorType.LIVE)
        binding.streamLoadingIndicator.visibility = View.GONE
        updateMuteButton(isMuted)
    }

    /**
     * Setting the indicator visible here brings it back in any mode that follows Loading.
     */
    private fun updateLiveIndicator(type: ChannelStatusIndicatorType) {
        with(binding.liveIndicator) {
            visibility = View.VISIBLE
            indicatorType = type
        }
    }

    /**
     * The icon shows the current state, and the description names the action a tap would perform.
     * Example: when muted, the icon is ic_volume_mute and the description is the unmute string.
     */
    private fun updateMuteButton(isMuted: Boolean) {
        with(binding.mutedIcon) {
            visibility = View.VISIBLE
            setImageResource(if (isMuted) tv.twitch.android.core.resources.R.drawable.ic_volume_mute else tv.twitch.android.core.resources.R.drawable.ic_volume_max)
            contentDescription = context.getString(
                if (isMuted) {
                    string.creator_mode_stream_preview_unmute_button_description
                } else {
                    string.creator_mode_stream_preview_mute_button_description
                }
            )
        }
    }
}
