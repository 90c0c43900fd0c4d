/*
 * Binds the permissions layout to two buttons, one for the microphone and one for overlays, and
 * turns their clicks into Event values for subscribers. render updates each button from the
 * presenter's State, so a permission that is already granted shows as a disabled label that cannot
 * be tapped again.
 */
package tv.twitch.android.broadcast.onboarding.setup.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R.string

class GameBroadcastPermissionsViewDelegate(context: Context, root: View) :
    RxViewDelegate<GameBroadcastPermissionsPresenter.State, GameBroadcastPermissionsViewDelegate.Event>(
        context,
        root
    ) {

    /**
     * The click listener is installed once, while this property initializes during construction,
     * so the root view must already contain this id.
     */
    private val enableMicrophone = findView<TextView>(R.id.broadcast_permissions_enable_microphone)
        .apply {
            setOnClickListener {
                pushEvent(Event.EnableMicrophoneClicked)
            }
        }

    private val enableOverlays = findView<TextView>(R.id.broadcast_permissions_enable_overlays)
        .apply {
            setOnClickListener {
                pushEvent(Event.EnableOverlaysClicked)
            }
        }

    /**
     * Inflates with attachToRoot false, because the fragment returns the content view for the
     * framework to add to the container.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) :
        this(inflater.context, inflater.inflate(R.layout.game_broadcast_permissions, container, false))

    override fun render(state: GameBroadcastPermissionsPresenter.State) {
        enableMicrophone.also {
            // Example: when the microphone is enabled, the button is disabled and reads
            // microphone_enabled; otherwise it is clickable and reads enable_microphone.
            it.isEnabled = !state.isMicrophoneEnabled()
            it.text = if (state.isMicrophoneEnabled()) {
                context.getString(string.microphone_enabled)
            } else {
                context.getString(string.enable_microphone)
            }
        }
        enableOverlays.also {
            // This follows the same rule as the microphone button, using the overlay strings.
            it.isEnabled = !state.isOverlaysEnabled()
            it.text = if (state.isOverlaysEnabled()) {
                context.getString(string.overlays_enabled)
            } else {
                context.getString(string.enable_overlays)
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        object EnableMicrophoneClicked : Event()
        object EnableOverlaysClicked : Event()
    }
}
