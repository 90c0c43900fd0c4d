/*
 * Shows a camera row and a microphone row. Each row has a button to request access and an
 * indicator that appears once access is granted. Clicks push events, and render takes one state at
 * a time covering a single device, so the two rows update independently.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.content.Context
import android.view.View
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * The constructor is private, so create, which finds enable_permissions_view inside the parent, is
 * the only way to build one.
 */
class EnablePermissionsViewDelegate private constructor(context: Context, view: View)
    : RxViewDelegate<EnablePermissionsViewDelegate.State, EnablePermissionsViewDelegate.Event>(context, view) {

    companion object {
        fun create(parent: View): EnablePermissionsViewDelegate {
            return EnablePermissionsViewDelegate(
                    parent.context,
                    parent.findViewById(R.id.enable_permissions_view))
        }
    }

    /**
     * Each state carries one flag for one device, so rendering a camera state leaves the mic row
     * untouched, and the reverse.
     */
    sealed class State : ViewDelegateState {
        class CameraEnabled(val isEnabled: Boolean) : State()
        class MicEnabled(val isEnabled: Boolean) : State()
    }

    sealed class Event : ViewDelegateEvent {
        object EnableCameraClicked : Event()
        object EnableMicClicked : Event()
    }

    private val cameraButton = findView<View>(R.id.camera_button)
    private val micButton = view.findViewById<View>(R.id.mic_button)
    private val cameraEnabled = view.findViewById<View>(R.id.camera_enabled)
    private val micEnabled = view.findViewById<View>(R.id.mic_enabled)

    init {
        cameraButton.setOnClickListener {
            pushEvent(Event.EnableCameraClicked)
        }
        micButton.setOnClickListener {
            pushEvent(Event.EnableMicClicked)
        }
    }

    override fun render(state: State) {
        when(state) {
            is State.CameraEnabled -> setIsCameraEnabledState(state.isEnabled)
            is State.MicEnabled -> setIsMicEnabledState(state.isEnabled)
        }
    }

    /**
     * When isEnabled is true, the button is disabled and INVISIBLE and the indicator is VISIBLE.
     * When it is false, the reverse applies. INVISIBLE keeps layout space, so the row does not
     * shift.
     */
    private fun setIsCameraEnabledState(isEnabled: Boolean) {
        cameraButton.isEnabled = !isEnabled
        cameraButton.visibility = if(isEnabled) View.INVISIBLE else View.VISIBLE
        cameraEnabled.visibility = if(isEnabled) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This mirrors the camera logic for the microphone button and its indicator.
     */
    private fun setIsMicEnabledState(isEnabled: Boolean) {
        micButton.isEnabled = !isEnabled
        micButton.visibility = if(isEnabled) View.INVISIBLE else View.VISIBLE
        micEnabled.visibility = if(isEnabled) View.VISIBLE else View.INVISIBLE
    }
}
