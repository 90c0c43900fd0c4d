/*
 * Binds the overlay's microphone, chat, settings and swap-camera buttons and turns their clicks
 * into Events for the presenter. Events are split into Unthrottled and Throttled groups, and the
 * presenter throttles only the Throttled group, which holds only swap-camera. render applies State
 * to the microphone's look and the swap-camera button's visibility. The broadcast button container
 * is exposed for the presenter to host its child button.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayControlsPresenter.State
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.core.resources.R as TwitchCoreR
import tv.twitch.android.shared.broadcast.R as SharedBroadcastR

class BroadcastOverlayControlsViewDelegate(
    context: Context,
    view: View
) : RxViewDelegate<State, BroadcastOverlayControlsViewDelegate.Event>(context, view) {

    /**
     * The group an event belongs to decides whether the presenter rate-limits it. Putting a new
     * event under Throttled gives it the 2000 ms first-tap window.
     */
    sealed class Event : ViewDelegateEvent {
        sealed class Unthrottled : Event() {
            object ChatButtonClicked : Unthrottled()
            object SettingsButtonClicked : Unthrottled()
            object MicrophoneToggled : Unthrottled()
        }

        sealed class Throttled : Event() {
            object SwapCameraClicked : Throttled()
        }
    }

    private val microphoneButton = findView<ImageView>(R.id.microphone_toggle)
    /**
     * Wrapped as a container so BroadcastOverlayControlsPresenter can pass it to the broadcast
     * button presenter in attach.
     */
    val broadcastButtonContainer = findView<ViewGroup>(R.id.broadcast_button_container).toContainer()
    private val chatButton = findView<ImageView>(R.id.chat_button).apply {
        // The white tint is set once when the view is created. render never changes the chat
        // button.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, TwitchCoreR.color.white))
    }
    private val settingsButton = findView<ImageView>(R.id.broadcast_settings_button)
    private val swapCameraButton = findView<ImageView>(R.id.swap_camera_button)

    init {
        microphoneButton.setOnClickListener {
            pushEvent(Event.Unthrottled.MicrophoneToggled)
        }
        chatButton.setOnClickListener {
            pushEvent(Event.Unthrottled.ChatButtonClicked)
        }
        settingsButton.setOnClickListener {
            pushEvent(Event.Unthrottled.SettingsButtonClicked)
        }
        swapCameraButton.setOnClickListener {
            pushEvent(Event.Throttled.SwapCameraClicked)
        }
    }

    override fun render(state: State) {
        updateMicrophoneButton(state.isMuted)
        // isCameraActive controls visibility only. The click listener stays attached whether or
        // not the button is shown.
        swapCameraButton.visibilityForBoolean(state.isCameraActive)
    }

    private fun updateMicrophoneButton(isMuted: Boolean) {
        // A muted microphone gets the shared inactive background and the disabled icon. Unmuted
        // gets this module's secondary background and the normal icon.
        if (isMuted) {
            microphoneButton.setBackgroundResource(SharedBroadcastR.drawable.bg_control_button_inactive)
            microphoneButton.setImageResource(TwitchCoreR.drawable.ic_microphone_disabled)
        } else {
            microphoneButton.setBackgroundResource(R.drawable.bg_secondary_control_button)
            microphoneButton.setImageResource(TwitchCoreR.drawable.ic_microphone)
        }
    }
}
