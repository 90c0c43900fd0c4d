/*
 * Inflates the login layout and turns clicks on its login and cancel buttons into events for the
 * presenter; it ignores the state it is given.
 */
package tv.twitch.android.feature.prime.linking.login

import android.view.LayoutInflater
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.prime.linking.databinding.PrimeLinkingLoginLayoutBinding

class PrimeLinkingLoginViewDelegate(
    layoutInflater: LayoutInflater,
    private val viewBinding: PrimeLinkingLoginLayoutBinding = PrimeLinkingLoginLayoutBinding.inflate(layoutInflater)
) : RxViewDelegate<PrimeLinkingLoginPresenter.State, PrimeLinkingLoginViewDelegate.Event>(viewBinding.root) {
    sealed class Event : ViewDelegateEvent {
        object LoginButtonClicked : Event()
        object CancelButtonClicked : Event()
    }

    /**
     * Both Idle and AwaitingAuthStatus leave the view unchanged, so the state drives no loading
     * indicator.
     */
    override fun render(state: PrimeLinkingLoginPresenter.State) {}

    init {
        viewBinding.primeLinkingLoginButton.setOnClickListener { pushEvent(Event.LoginButtonClicked) }
        viewBinding.primeLinkingCancelButton.setOnClickListener { pushEvent(Event.CancelButtonClicked) }
    }
}
