/*
 * Holds whether an expand icon is expanded or collapsed: expand() and collapse() push the matching
 * state, and renderViewOnStateChange() is called in init so that pushed states go on to the
 * attached view delegate for drawing.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class HypeTrainExpandIconPresenter @Inject constructor() :
    RxPresenter<HypeTrainExpandIconPresenter.State, HypeTrainExpandIconViewDelegate>() {

    init {
        renderViewOnStateChange()
    }

    /**
     * The same object serves as presenter state and view state, so whatever is pushed here is what
     * the delegate's render receives.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Expanded : State()
        object Collapsed : State()
    }

    fun expand() {
        pushState(State.Expanded)
    }

    fun collapse() {
        pushState(State.Collapsed)
    }
}
