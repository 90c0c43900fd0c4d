/*
 * Renders the overlay header from the presenter's state and turns taps on its buttons into Events
 * for the presenter. Click listeners are set once, at construction. render only sets visibility,
 * text and content descriptions, so it can run again for every new state. The view model's type
 * decides whether metadata text or option buttons fill the header. In mini player mode every
 * header view is hidden.
 */
package tv.twitch.android.shared.player.overlay

import android.view.View
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.player.overlay.databinding.PlayerControlOverlayBinding

/**
 * The player overlay's header: the minimize button, then either the content's title and details
 * or the option buttons the view model turns on. The mini player shows no header.
 */
class RxPlayerOverlayHeaderViewDelegate(private val binding: PlayerControlOverlayBinding) :
    RxViewDelegate<RxPlayerOverlayHeaderPresenter.State, RxPlayerOverlayHeaderViewDelegate.Event>(binding.root) {

    /**
     * There is one event per header button. None carries data, so the presenter matches on type
     * alone.
     */
    sealed class Event : ViewDelegateEvent {
        object MinimizePlayerClicked : Event()
        object InfoClicked : Event()
        object SettingsClicked : Event()
        object ShareClicked : Event()
        object CreateClipClicked : Event()
        object CastClicked : Event()
        object AudioSettingsClicked : Event()
        object TwitchRadioClicked : Event()
    }

    /**
     * This list is what the metadata-only case hides. An option button missing from it would stay
     * visible there.
     */
    private val optionButtons: List<View> = with(binding) {
        listOf(info, share, clip, streamSettings, audioAndSubtitles, castButton, twitchRadio)
    }

    init {
        with(binding) {
            backButton.setOnClickListener { pushEvent(Event.MinimizePlayerClicked) }
            info.setOnClickListener { pushEvent(Event.InfoClicked) }
            streamSettings.setOnClickListener { pushEvent(Event.SettingsClicked) }
            share.setOnClickListener { pushEvent(Event.ShareClicked) }
            clip.setOnClickListener { pushEvent(Event.CreateClipClicked) }
            castButton.setOnClickListener { pushEvent(Event.CastClicked) }
            audioAndSubtitles.setOnClickListener { pushEvent(Event.AudioSettingsClicked) }
            twitchRadio.setOnClickListener { pushEvent(Event.TwitchRadioClicked) }
        }
    }

    override fun render(state: RxPlayerOverlayHeaderPresenter.State) {
        // Every header view below shows only when this is true, which is any mode but MiniPlayer.
        val showHeader = state.mode != PlayerOverlayMode.MiniPlayer
        binding.backButton.visibilityForBoolean(showHeader)
        when (val viewModel = state.viewModel) {
            is PlayerOverlayHeaderViewModel.ContentMetadataOnly -> {
                optionButtons.forEach { it.visibility = View.GONE }
                binding.contentMetadataTitle.text = viewModel.contentMetadataTitle
                binding.contentMetadataTitle.visibilityForBoolean(showHeader)
                binding.contentMetadataDetails.text = viewModel.contentMetadataDetails
                // The details view shows only for non-null details; an empty string still shows
                // it.
                binding.contentMetadataDetails.visibilityForBoolean(showHeader && viewModel.contentMetadataDetails != null)
            }
            is PlayerOverlayHeaderViewModel.PlayerOverlayOptions -> {
                // Hiding the metadata text here means switching view model types never leaves both
                // the text and the options showing.
                binding.contentMetadataTitle.visibility = View.GONE
                binding.contentMetadataDetails.visibility = View.GONE
                with(binding) {
                    info.visibilityForBoolean(showHeader && viewModel.isInfoOptionVisible)
                    // The description is set even while the info button is hidden, so it is ready
                    // when the button shows.
                    info.contentDescription = viewModel.infoOptionContentDescription
                    share.visibilityForBoolean(showHeader && viewModel.isShareOptionVisible)
                    clip.visibilityForBoolean(showHeader && viewModel.isClipsOptionVisible)
                    streamSettings.visibilityForBoolean(showHeader && viewModel.isStreamSettingsVisible)
                    audioAndSubtitles.visibilityForBoolean(showHeader && viewModel.isAudioOptionVisible)
                    castButton.visibilityForBoolean(showHeader && viewModel.isCastOptionVisible)
                    twitchRadio.visibilityForBoolean(showHeader && viewModel.isTwitchRadioVisible)
                }
            }
        }
    }
}
