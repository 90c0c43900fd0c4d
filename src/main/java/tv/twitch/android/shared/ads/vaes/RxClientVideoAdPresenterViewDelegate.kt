/*
 * Exposes the ad player frame to the presenter as an Rx view delegate built on that same frame.
 */
package tv.twitch.android.shared.ads.vaes

import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class RxClientVideoAdPresenterViewDelegate(val adPlayerFrame: ViewGroup) : RxViewDelegate<ViewDelegateState, ViewDelegateEvent>(adPlayerFrame) {
    /**
     * Ignores every state, so rendering never changes the view.
     */
    override fun render(state: ViewDelegateState) {
    }
}
