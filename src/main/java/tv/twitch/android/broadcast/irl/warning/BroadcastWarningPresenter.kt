/*
 * Shows or removes the poor-connection warning by inflating or detaching a view built on demand
 * from the warning layout. Pushed Displayed and Hidden states take the same inflate and detach
 * paths as the show and hide calls.
 */
package tv.twitch.android.broadcast.irl.warning

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.mvp.viewfactory.viewDelegateFactory
import tv.twitch.android.core.strings.R as StringsR

/**
 * Shows a warning view telling the user that the broadcast connection is poor.
 */
class BroadcastWarningPresenter @Inject constructor(activity: FragmentActivity) : RxPresenter<BroadcastWarningPresenter.State, BroadcastWarningViewDelegate>() {

    /**
     * The layout is inflated without a parent, and the warning text is always the poor-connection
     * string.
     */
    private val viewFactory: ViewDelegateFactory<BroadcastWarningViewDelegate> = viewDelegateFactory {
        BroadcastWarningViewDelegate(LayoutInflater.from(activity).inflate(R.layout.broadcast_warning, null),
                StringsR.string.poor_connection)
    }

    init {
        registerWithContainer(viewFactory)
        // Maps each pushed state to its view action, so callers that drive this presenter by state
        // need not call show or hide.
        directSubscribe(stateObserver()) { state ->
            if (state == State.Displayed) {
                viewFactory.inflate()
            } else if (state == State.Hidden) {
                viewFactory.detach()
            }
        }
    }


    /**
     * Inflates directly without pushing a state, so stateObserver subscribers get no notice.
     */
    fun show() {
        viewFactory.inflate()
    }

    fun hide() {
        viewFactory.detach()
    }

    sealed class State : PresenterState {
        object Displayed : State()
        object Hidden : State()
    }
}
