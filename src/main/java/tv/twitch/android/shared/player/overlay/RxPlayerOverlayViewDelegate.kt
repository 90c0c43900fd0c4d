/*
 * Renders a loading/expanded/play-controls state onto the player control overlay: it toggles the
 * collapsible overlay, the progress bar and the play/pause button. When the expansion really
 * changes, it animates that change with a labelled delayed transition. Header, bottom-control and
 * play/pause delegates are built from the same binding and exposed for others to drive.
 */
package tv.twitch.android.shared.player.overlay

import android.view.View
import android.view.ViewGroup
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.player.overlay.databinding.PlayerControlOverlayBinding
import tv.twitch.android.shared.player.overlay.stream.PlayPauseViewDelegate
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class RxPlayerOverlayViewDelegate(private val viewBinding: PlayerControlOverlayBinding) :
    RxViewDelegate<RxPlayerOverlayViewDelegate.State, ViewDelegateEvent>(viewBinding.root) {

    val playerOverlayHeaderViewDelegate = RxPlayerOverlayHeaderViewDelegate(viewBinding)
    val bottomPlayerControlOverlayViewDelegate =
        RxBottomPlayerControlOverlayViewDelegate(viewBinding.bottomOverlayControls)
    val playPauseViewDelegate = PlayPauseViewDelegate(viewBinding.playPauseContainer)
    val embeddedCollapsibleOverlayContainer: ViewGroup = viewBinding.embeddedCollapsibleOverlay
    val embeddedPersistentOverlayContainer: ViewGroup = viewBinding.embeddedPersistentOverlay

    data class State(
        val isLoading: Boolean,
        val isExpanded: Boolean,
        val isPlayControlsVisible: Boolean
    ) : ViewDelegateState

    override fun render(state: State) {
        // Must run before the visibility updates below, because the label is chosen by comparing
        // the overlay's current visibility with the new state.
        val transitionLabel = getTransitionLabel(state)
        transitionLabel?.let {
            // Started before the visibility changes so that they are the ones animated; a null
            // label skips animation.
            TransitionHelper.beginDelayedTransition(contentView, transitionLabel)
        }
        viewBinding.collapsiblePlayerOverlay.visibilityForBoolean(state.isExpanded)
        viewBinding.overlayProgressBar.visibilityForBoolean(state.isLoading)
        playPauseViewDelegate.isVisible = state.isPlayControlsVisible
    }

    /**
     * Returns the show label for GONE becoming expanded and the hide label for VISIBLE becoming
     * collapsed; an unchanged or INVISIBLE overlay gets null.
     */
    private fun getTransitionLabel(state: State): Int? {
        return if (isOverlayAppearing(state)) {
            R.string.transition_show_player_overlay
        } else if (isOverlayHiding(state)) {
            R.string.transition_hide_player_overlay
        } else null
    }

    private fun isOverlayAppearing(state: State): Boolean {
        return viewBinding.collapsiblePlayerOverlay.visibility == View.GONE && state.isExpanded
    }

    private fun isOverlayHiding(state: State): Boolean {
        return viewBinding.collapsiblePlayerOverlay.visibility == View.VISIBLE && !state.isExpanded
    }
}
