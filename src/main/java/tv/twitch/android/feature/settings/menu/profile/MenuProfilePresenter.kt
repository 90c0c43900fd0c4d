/*
 * Drives the profile header of the settings menu: the user's icon badge, a go-live button, and the
 * navigation those elements trigger. A StateUpdater holds the State and rebuilds it through
 * processStateUpdates for each update event, and every new state is rendered to the attached view.
 * Two sources feed updates: the badge sub-presenter's state stream and callers of
 * updateGoLiveButtonVisibility. View events first dismiss the hosting dialog, then route to the
 * dashboard, the broadcast screen or the user's profile.
 */
package tv.twitch.android.feature.settings.menu.profile

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.Me
import tv.twitch.android.models.UserModel
import tv.twitch.android.routing.routers.BroadcastRouter
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgeParams
import tv.twitch.android.shared.profile.iconbadge.ProfileIconBadgePresenter

class MenuProfilePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val userModel: UserModel,
    private val broadcastRouter: BroadcastRouter,
    private val dashboardRouter: DashboardRouter,
    private val profileIconBadgePresenter: ProfileIconBadgePresenter,
    private val profileRouter: ProfileRouter
) : RxPresenter<MenuProfilePresenter.State, MenuProfileViewDelegate>() {

    private val stateUpdater: StateUpdater<State, UpdateEvent>

    init {
        // Starts with ProfileIconBadgeParams(false) and a visible go-live button until the badge
        // presenter or a caller pushes a change.
        val state = State(
            params = ProfileIconBadgeParams(false),
            userModel = userModel,
            isGoLiveButtonVisible = true
        )
        stateUpdater = object : StateUpdater<State, UpdateEvent>(state) {
            override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
                return processStateUpdates(
                    state = currentState,
                    event = updateEvent
                )
            }
        }
        // Makes the updater's states this presenter's states, which renderViewOnStateChange then
        // draws on the view.
        registerStateUpdater(stateUpdater)

        renderViewOnStateChange()
        // The badge presenter gets this presenter's lifecycle events, so it does not need to be
        // driven separately.
        registerSubPresenterForLifecycleEvents(profileIconBadgePresenter)
        // Only the params are taken from each badge state, and the rest of this presenter's state
        // is kept.
        directSubscribe(profileIconBadgePresenter.observeStateUpdateEvents()) { state ->
            stateUpdater.pushStateUpdate(UpdateEvent.ProfileIconBadgeParamsUpdated(params = state.params))
        }
    }

    override fun attach(viewDelegate: MenuProfileViewDelegate) {
        super.attach(viewDelegate)
        // The badge presenter is bound to the nested badge view inside this view delegate.
        profileIconBadgePresenter.attach(viewDelegate.profileIconBadgeViewDelegate)
        directSubscribe(viewDelegate.eventObserver(), ::onViewEventReceived)
    }

    /**
     * Can be called before a view is attached; the value is held in state and drawn on the next
     * render.
     */
    fun updateGoLiveButtonVisibility(isGoLiveButtonVisible: Boolean) {
        stateUpdater.pushStateUpdate(
            UpdateEvent.GoLiveButtonVisibilityUpdated(
                isGoLiveButtonVisible = isGoLiveButtonVisible
            )
        )
    }

    /**
     * Each update copies one field, so State(params=p, visible=true) plus
     * GoLiveButtonVisibilityUpdated(false) becomes State(params=p, visible=false) with the same
     * user. The when is exhaustive over the sealed UpdateEvent, so every new event type needs a
     * branch here.
     */
    private fun processStateUpdates(state: State, event: UpdateEvent): State = when (event) {
        is UpdateEvent.GoLiveButtonVisibilityUpdated ->
            state.copy(isGoLiveButtonVisible = event.isGoLiveButtonVisible)
        is UpdateEvent.ProfileIconBadgeParamsUpdated ->
            state.copy(params = event.params)
    }

    internal fun onViewEventReceived(event: MenuProfileViewDelegate.Event) {
        // Called before routing, so the dialog closes for every event.
        dialogDismissDelegate.dismiss()
        when (event) {
            is MenuProfileViewDelegate.Event.LiveButtonClicked -> when (event.isLive) {
                true -> dashboardRouter.showDashboard(
                    activity = activity,
                    userModel = userModel,
                    source = "profile_own"
                )
                false -> broadcastRouter.showBroadcast(
                    activity = activity,
                    source = "profile_own"
                )
            }
            MenuProfileViewDelegate.Event.ProfileIconClicked -> {
                // Opens the signed-in user's own profile, using the display name as the channel
                // name.
                profileRouter.showProfile(
                    activity = activity,
                    userId = userModel.id,
                    channelName = userModel.displayName,
                    tag = Me
                )
            }
        }
    }

    /**
     * userModel is fixed at construction; only params and isGoLiveButtonVisible change through
     * update events.
     */
    data class State(
        val params: ProfileIconBadgeParams,
        val userModel: UserModel,
        val isGoLiveButtonVisible: Boolean
    ) : PresenterState, ViewDelegateState

    sealed class UpdateEvent : StateUpdateEvent {
        data class ProfileIconBadgeParamsUpdated(val params: ProfileIconBadgeParams) : UpdateEvent()
        data class GoLiveButtonVisibilityUpdated(val isGoLiveButtonVisible: Boolean) : UpdateEvent()
    }
}
