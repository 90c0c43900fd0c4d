/*
 * Keeps the viewer-mode action button's live look in step with the current user's broadcast
 * status. The constructor runs three steps in order. It first links rendering to every
 * menu-and-state pair, then subscribes to status updates, then pushes an initial state read from
 * isBroadcasting, so the button has a state before any update arrives.
 */
package tv.twitch.android.feature.creator.main.menu

import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxMenuPresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class ViewerModeActionMenuPresenter @Inject constructor(
    broadcastProvider: BroadcastProvider
) : RxMenuPresenter<ViewerModeActionMenuPresenter.State, ViewerModeActionMenuPresenter.State, ViewDelegateEvent, ViewerModeActionMenuViewDelegate>() {

    init {
        menuAndStateObserver().directSubscribe { (viewDelegate, state) ->
            viewDelegate.render(state)
        }

        broadcastProvider.currentUserStatusUpdates.directSubscribe {
            pushState(
                State(
                    isLive = when (it) {
                        is LiveStatus.Online -> true
                        // Unknown is shown the same as Offline, so only an Online status gives the
                        // live look.
                        LiveStatus.Offline -> false
                        LiveStatus.Unknown -> false
                    }
                )
            )
        }

        pushState(
            State(
                isLive = broadcastProvider.isBroadcasting()
            )
        )
    }

    data class State(
        val isLive: Boolean
    ) : PresenterState, ViewDelegateState
}
