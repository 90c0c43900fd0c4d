package tv.twitch.android.shared.profile.iconbadge

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Keeps the badge of the user's profile icon: live while the user broadcasts. The state is read
 * again each time the presenter becomes active and each time [ProfileIconBadgeUpdater] asks.
 */
class ProfileIconBadgePresenter @Inject constructor(
    private val broadcastProvider: BroadcastProvider,
    profileIconBadgeUpdater: ProfileIconBadgeUpdater
) : RxPresenter<ProfileIconBadgePresenter.State, ProfileIconBadgeViewDelegate>() {

    data class State(val params: ProfileIconBadgeParams) : PresenterState, ViewDelegateState

    /** Asks for the badge to be read again. */
    object UpdateEvent : StateUpdateEvent

    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        initialState = State(ProfileIconBadgeParams(isLive = false))
    ) {
        override fun processStateUpdate(currentState: State, event: UpdateEvent): State =
            State(ProfileIconBadgeParams(isLive = broadcastProvider.isBroadcasting()))
    }

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        directSubscribe(onActiveObserver().filter { it }) { stateUpdater.pushStateUpdate(UpdateEvent) }
        directSubscribe(profileIconBadgeUpdater.observeUpdateRequests()) { stateUpdater.pushStateUpdate(UpdateEvent) }
    }

    /** Every state of the badge, starting with the current one. */
    fun observeStateUpdateEvents(): Flowable<State> = stateObserver()
}
