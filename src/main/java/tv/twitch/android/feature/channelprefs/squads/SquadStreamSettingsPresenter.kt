/*
 * Loads the squad invite policy and lets the user change it, feeding each result into a state
 * updater that drives rendering. Construction starts the fetch right away, so the state is Loading
 * until the API answers, while view events only flow after attach subscribes to them. A successful
 * load or save replaces the state with the returned policy. Any failure leaves the state as it was
 * and shows a network error toast.
 */
package tv.twitch.android.feature.channelprefs.squads

import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.squads.SquadStreamSettingsViewDelegate.Event
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.SquadsInvitePolicy
import tv.twitch.android.shared.ui.menus.util.debounceSettingsToggle
import tv.twitch.android.util.ToastUtil

class SquadStreamSettingsPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val squadStreamSettingsApi: SquadStreamSettingsApi,
    private val squadStreamSettingsTracker: SquadStreamSettingsTracker,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<SquadStreamSettingsPresenter.State, SquadStreamSettingsViewDelegate>() {

    /**
     * Holds the single screen state; every result goes through pushStateUpdate here rather than
     * straight to the view.
     */
    private val stateUpdater = SquadStreamSettingsStateUpdater(State.Loading)

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // Called from init, so the request goes out before any view is attached and does not wait
        // for attach.
        fetchSquadStreamSettings()
    }

    override fun attach(viewDelegate: SquadStreamSettingsViewDelegate) {
        super.attach(viewDelegate)
        // distinctUntilChanged drops an identical event repeated back to back, and the result then
        // passes through debounceSettingsToggle before any save request is made.
        directSubscribe(
            viewDelegate.eventObserver()
                .distinctUntilChanged()
                .debounceSettingsToggle(),
            ::onViewEventReceived
        )
    }

    private fun fetchSquadStreamSettings() {
        asyncSubscribe(
            squadStreamSettingsApi.getSquadStreamSettings(),
            {
                // A response with a null policy is handled like a network failure: the state stays
                // unchanged and the error toast is shown.
                it.squadsInvitePolicy?.let { squadsPolicy ->
                    stateUpdater.pushStateUpdate(Update.SquadStreamSettingsLoaded(squadsPolicy))
                } ?: onSquadStreamsCallFailed()
            },
            { onSquadStreamsCallFailed() }
        )
    }

    private fun onViewEventReceived(event: Event) {
        when (event) {
            is Event.SquadInvitePolicySelected -> {
                asyncSubscribe(
                    squadStreamSettingsApi.setSquadStreamSettings(accountManager.userId.toString(), event.selectedPolicy),
                    { stateUpdater.pushStateUpdate(Update.SquadStreamSettingsUpdated(it)) },
                    { onSquadStreamsCallFailed() }
                )
                // Tracking fires at tap time, whether or not the save later succeeds.
                squadStreamSettingsTracker.trackSquadsInvitePolicyTapped(event.selectedPolicy)
            }
        }
    }

    /**
     * Shared failure path for both fetch and save; the updater keeps the current state for this
     * update, so only the toast signals the error.
     */
    private fun onSquadStreamsCallFailed() {
        stateUpdater.pushStateUpdate(Update.SquadStreamSettingsCallFailed)
        toastUtil.get().showToast(R.string.network_error)
    }

    sealed class Update : StateUpdateEvent {
        data class SquadStreamSettingsLoaded(val policy: SquadsInvitePolicy) : Update()
        data class SquadStreamSettingsUpdated(val policy: SquadsInvitePolicy) : Update()
        object SquadStreamSettingsCallFailed : Update()
    }

    /**
     * Implements both state interfaces so the same object the updater produces can be handed to
     * the view for rendering.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        data class CurrentSettings(val selectedPolicy: SquadsInvitePolicy) : State()
    }
}
