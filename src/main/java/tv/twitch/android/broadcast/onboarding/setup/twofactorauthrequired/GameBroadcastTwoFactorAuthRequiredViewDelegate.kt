/*
 * Inflates the two-factor-auth-required layout without attaching it to the container and turns
 * taps on its one button into EnableTwoFactorAuthClicked events. The view has no state to show, so
 * render is empty.
 */
package tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class GameBroadcastTwoFactorAuthRequiredViewDelegate : RxViewDelegate<ViewDelegateState, GameBroadcastTwoFactorAuthRequiredViewDelegate.Event> {
    constructor(inflater: LayoutInflater, container: ViewGroup?) : super(
        inflater.inflate(
            R.layout.game_broadcast_two_factor_auth_required_fragment,
            container,
            false
        )
    )

    /**
     * This initializer runs after the super constructor has received the inflated root, so
     * findView can locate the button and the listener is set once.
     */
    private val enableTwoFactorAuthButton =
        findView<TextView>(R.id.game_broadcast_two_factor_auth_required_button).apply {
            setOnClickListener {
                pushEvent(Event.EnableTwoFactorAuthClicked)
            }
        }

    override fun render(state: ViewDelegateState) {
    }

    sealed class Event : ViewDelegateEvent {
        object EnableTwoFactorAuthClicked : Event()
    }
}
