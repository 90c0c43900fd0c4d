/*
 * Shows an overlay with a title and a single action button, and pushes ActionButtonClicked each
 * time the button area is tapped. render only sets the two labels from string resource ids in
 * State, so the wording comes entirely from whoever supplies the state.
 */
package tv.twitch.android.feature.theatre.watchparty.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.R

class WatchPartyAuthOverlayViewDelegate(
    context: Context
) : RxViewDelegate<
        WatchPartyAuthOverlayViewDelegate.State,
        WatchPartyAuthOverlayViewDelegate.Event>(
    context,
    LayoutInflater.from(context).inflate(R.layout.prime_video_auth_overlay, null, false)
) {
    private val buttonContainer: View = findView(R.id.persistent_overlay_button)
    private val persistentOverlayTitle: TextView = findView(R.id.persistent_overlay_title)
    private val persistentOverlayButton: TextView = findView(R.id.persistent_overlay_button_label)

    init {
        // The listener sits on the container rather than the label, so a tap anywhere on the
        // button area counts.
        buttonContainer.setOnClickListener {
            pushEvent(Event.ActionButtonClicked)
        }
    }

    override fun render(state: State) {
        persistentOverlayTitle.setText(state.title)
        persistentOverlayButton.setText(state.buttonLabel)
    }

    /**
     * Both fields are string resource ids, not text; setText resolves them against the view's
     * resources.
     */
    data class State(
        @StringRes val title: Int,
        @StringRes val buttonLabel: Int
    ) : ViewDelegateState

    sealed class Event : ViewDelegateEvent {
        object ActionButtonClicked : Event()
    }
}
