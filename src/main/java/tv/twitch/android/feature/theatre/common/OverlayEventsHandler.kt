/*
 * Reacts to overlay show and hide events by animating the theatre content view and notifying the
 * metadata coordinator. Showing starts a transition, tells the metadata presenter the overlay is
 * shown and hides the muted text. Hiding starts a transition whose end callback passes the current
 * mode to the metadata presenter and, in audio-and-chat, chat-only or Chromecast mode, calls the
 * overlay controller's showOverlay with false.
 */
package tv.twitch.android.feature.theatre.common

import android.view.View
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.player.overlay.OverlayLayoutEvents
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

internal class OverlayEventsHandler(private val coordinatorViewDelegate: PlayerCoordinatorViewDelegate, private val presenter: PlayerCoordinatorPresenter) : (OverlayLayoutEvents) -> Unit {
    override fun invoke(overlayEvent: OverlayLayoutEvents) {
        when (overlayEvent) {
            OverlayLayoutEvents.ShowOverlay -> {
                TransitionHelper.beginDelayedTransition(
                    coordinatorViewDelegate.contentView,
                    R.string.transition_theatre_show_overlay
                )

                presenter.getMetadataCoordinatorPresenter().onShowOverlay()
                coordinatorViewDelegate.mutedText.visibility = View.GONE
            }
            OverlayLayoutEvents.HideOverlay -> {
                TransitionHelper.beginDelayedTransition(
                    coordinatorViewDelegate.contentView,
                    R.string.transition_theatre_hide_overlay,
                    object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            // Reads currentPlayerMode when the animation ends, not when the hide
                            // event arrived, so a mode change during the transition is what
                            // counts.
                            this@OverlayEventsHandler.presenter.getMetadataCoordinatorPresenter().onTransitionEnd(this@OverlayEventsHandler.presenter.currentPlayerMode)
                            val currentPlayerMode = this@OverlayEventsHandler.presenter.currentPlayerMode
                            when (currentPlayerMode) {
                                PlayerMode.AUDIO_AND_CHAT, PlayerMode.CHAT_ONLY, PlayerMode.CHROMECAST -> this@OverlayEventsHandler.presenter.getOverlayLayoutController().showOverlay(false)
                                else -> {}
                            }
                        }
                    }
                )

                // Runs right away, before the transition's end callback fires.
                presenter.getMetadataCoordinatorPresenter().onHideOverlay()
            }
        }
    }
}
