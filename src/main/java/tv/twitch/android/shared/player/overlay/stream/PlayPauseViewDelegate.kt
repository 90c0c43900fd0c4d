/*
 * Renders the play/pause button for a presenter State and reports its clicks as a single toggle
 * event. The layout is inflated straight into the container passed in, and render sets the icon,
 * visibility and spoken label for each state.
 */
package tv.twitch.android.shared.player.overlay.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.player.overlay.R as OverlayR

/**
 * View Delegate for the play/pause button shown in the player overlay.
 */
class PlayPauseViewDelegate(container: ViewGroup) :
    RxViewDelegate<PlayPausePresenter.State, PlayPauseViewDelegate.Event>(
        LayoutInflater.from(container.context)
            .inflate(
                OverlayR.layout.play_pause_view,
                container,
                true
            )
    ) {

    private val playPauseButton: ImageView = findView(OverlayR.id.play_pause_button)

    sealed class Event: ViewDelegateEvent {
        object PlayPauseToggled: Event()
    }

    init {
        // The button starts hidden, so nothing shows before the first render. A click carries no
        // state, because the presenter picks play or pause from its latest State.
        playPauseButton.visibilityForBoolean(false)
        playPauseButton.setOnClickListener {
            pushEvent(Event.PlayPauseToggled)
        }
    }

    override fun render(state: PlayPausePresenter.State) {
        when (state) {
            // The icon and talkback text name the action a tap will take, not the current state:
            // while Playing the button shows pause, and while Paused it shows play.
            PlayPausePresenter.State.Playing -> {
                playPauseButton.visibilityForBoolean(true)
                playPauseButton.setImageResource(R.drawable.ic_pause)
                playPauseButton.contentDescription = context.getString(StringsR.string.pause_vod_talkback)
            }
            PlayPausePresenter.State.Paused -> {
                playPauseButton.visibilityForBoolean(true)
                playPauseButton.setImageResource(R.drawable.ic_play_arrow)
                playPauseButton.contentDescription = context.getString(StringsR.string.resume_vod_talkback)
            }
            is PlayPausePresenter.State.Hidden -> playPauseButton.visibilityForBoolean(false)
        }
    }
}
