/*
 * Drives the stream manager settings screen through a state machine whose state holds only whether
 * the stream stats header is shown, starting from the value stored in AppSettingsManager. Events
 * from the view delegate are pushed into the state machine. processStateUpdates returns the new
 * state together with an action, and handleActions writes that action back to the stored setting,
 * so the screen and the preference change together. The activity feed section is handled by a
 * sub-presenter that shares this presenter's lifecycle and is attached to the view delegate's
 * list. A page view is tracked once, when the presenter is constructed.
 */
package tv.twitch.android.settings.dashboard

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.preferences.AppSettingsManager

class StreamManagerSettingsPresenter @Inject constructor(
    private val activityFeedSettingsPresenter: ActivityFeedSettingsPresenter,
    private val appSettingsManager: AppSettingsManager,
    dashboardTracker: DashboardSettingsTracker
) : RxPresenter<StreamManagerSettingsPresenter.State, StreamManagerSettingsViewDelegate>() {

    data class State(val isStreamStatsEnabled: Boolean) :
        PresenterState, ViewDelegateState

    /**
     * Declared before the init block, so it exists when registerStateMachine runs. Its initial
     * state reads the stored setting only once, at construction.
     */
    private val stateMachine = StateMachine(
        initialState = State(isStreamStatsEnabled = appSettingsManager.showStreamStatsHeader),
        actionFunc = ::handleActions,
        updateFunc = ::processStateUpdates
    )

    sealed class Action : PresenterAction {
        data class UpdateShowStreamStats(val isEnabled: Boolean) : Action()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        sealed class ViewEvent : UpdateEvent(), ViewDelegateEvent {
            data class SeeStreamStatsEnabledToggled(val isStreamStatsEnabled: Boolean) : ViewEvent()
        }
    }

    init {
        registerSubPresentersForLifecycleEvents(activityFeedSettingsPresenter)
        registerStateMachine(stateMachine)
        renderViewOnStateChange()

        dashboardTracker.trackDashboardPageView(DashboardSettingsTracker.SETTINGS)
    }

    override fun attach(viewDelegate: StreamManagerSettingsViewDelegate) {
        super.attach(viewDelegate)
        // Every view event is forwarded to the state machine as it is; nothing here drops repeated
        // values.
        viewDelegate.eventObserver().directSubscribe { event ->
            stateMachine.pushEvent(event)
        }

        // The sub-presenter needs the list delegate that this view delegate owns, so it can only
        // be attached once the view exists.
        activityFeedSettingsPresenter.attach(viewDelegate.activityFeedSettingsViewDelegate)
    }

    internal fun handleActions(action : Action) {
        when (action){
            is Action.UpdateShowStreamStats -> appSettingsManager.showStreamStatsHeader = action.isEnabled
        }
    }

    internal fun processStateUpdates(state : State, event : UpdateEvent) : StateAndAction<State, Action> {
        return when (event) {
            is UpdateEvent.ViewEvent.SeeStreamStatsEnabledToggled -> {
                // Example: switching the toggle off gives State(isStreamStatsEnabled = false) plus
                // UpdateShowStreamStats(false), and handleActions then sets showStreamStatsHeader
                // to false.
                state.copy(isStreamStatsEnabled = event.isStreamStatsEnabled) + Action.UpdateShowStreamStats(event.isStreamStatsEnabled)
            }
        }
    }
}
