/*
 * Runs a display ad's lifecycle through a state machine. showDisplayAd and hideDisplayAd push
 * update events, and the stateUpdater turns each event plus the current state into a new state and
 * an optional action. eventConsumer carries out those actions by opening the click-through URL or
 * tracking availability. In init, moving between Inactive and Active inflates or detaches the
 * view, each distinct state is rendered, and view events for load completion and clicks are fed
 * back into the same state machine.
 */
package tv.twitch.android.shared.display.ads

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ads.AdClickThroughRouter
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker

class DisplayAdPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adClickThroughRouter: AdClickThroughRouter,
    private val availabilityTracker: AvailabilityTracker,
    viewFactory: DisplayAdViewDelegate.Factory
) : RxPresenter<DisplayAdPresenter.State, DisplayAdViewDelegate>() {

    /**
     * Inactive means no ad is shown; Active carries the ad plus whether its HTML has finished
     * loading, which the view uses to choose between loading content and simply showing it.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Inactive : State()
        data class Active(val displayAdInfo: DisplayAdInfo, val isHtmlLoaded: Boolean = false) :
            State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class ShowDisplayAdRequested(val displayAdInfo: DisplayAdInfo) : UpdateEvent()
        data class AdClicked(val url: String) : UpdateEvent()
        object AdFinishedLoading : UpdateEvent()
        object Reset : UpdateEvent()
    }

    sealed class Action : PresenterAction {
        object TrackAvailable : Action()
        data class NotifyAdClicked(val url: String, val displayAdInfo: DisplayAdInfo) : Action()
    }

    /**
     * Starts Inactive; actions paired with new states by stateUpdater are run for their side
     * effects by eventConsumer.
     */
    private val stateMachine = StateMachine<State, UpdateEvent, Action>(
        initialState = State.Inactive,
        eventConsumer = { action ->
            when (action) {
                is Action.NotifyAdClicked -> {
                    adClickThroughRouter.launchBrowserWithUrl(activity, action.url, false)
                }
                Action.TrackAvailable -> {
                    availabilityTracker.trackAvailability(
                        AvailabilityComponent.DisplayAds,
                        Availability.Available
                    )
                }
            }
        },
        stateUpdater = { currentState, updateEvent ->
            when (updateEvent) {
                is UpdateEvent.ShowDisplayAdRequested -> {
                    // A request always replaces the current state, so isHtmlLoaded resets to false
                    // and the view reloads HTML even if an ad was already active, and availability
                    // is tracked on every request.
                    State.Active(updateEvent.displayAdInfo) + Action.TrackAvailable
                }
                is UpdateEvent.AdClicked -> handleAdClickedEvent(currentState, updateEvent)
                UpdateEvent.AdFinishedLoading -> handleAdFinishedLoading(currentState)
                // Reset drops any active ad whatever the current state.
                UpdateEvent.Reset -> State.Inactive.noAction()
            }
        }
    )

    fun observeActions(): Flowable<Action> {
        return stateMachine.observeActions()
    }

    /**
     * The state is returned unchanged; a click only produces NotifyAdClicked while Active, pairing
     * the URL with the active ad's info, and a click while Inactive yields no action.
     */
    private fun handleAdClickedEvent(
        state: State,
        updateEvent: UpdateEvent.AdClicked
    ): StateAndAction<State, Action> {
        val action = when (state) {
            is State.Active -> Action.NotifyAdClicked(updateEvent.url, state.displayAdInfo)
            else -> null
        }
        return StateAndAction(state, action)
    }

    /**
     * Only Active is marked loaded; a load event arriving after Reset leaves Inactive as it is.
     */
    private fun handleAdFinishedLoading(state: State): StateAndAction<State, Action> {
        return when (state) {
            is State.Active -> state.copy(isHtmlLoaded = true).noAction()
            else -> state.noAction()
        }
    }

    init {
        registerStateMachine(stateMachine)

        // The container is cast to ConstraintLayout because the view delegate lays the ad out with
        // ConstraintSet.
        registerWithContainer(viewFactory, { viewDelegate, viewDelegateContainer ->
            viewDelegate.setContainer(viewDelegateContainer as ConstraintLayout)
        })

        // Comparing only the class means an Active to Active change, such as new ad info or
        // isHtmlLoaded flipping, does not re-inflate; only Inactive to Active inflates and Active
        // to Inactive detaches.
        val uniqueStateObservable = stateObserver()
            .distinctUntilChanged { t1, t2 -> t1::class == t2::class }

        uniqueStateObservable.directSubscribe { state ->
            when (state) {
                is State.Active -> viewFactory.inflate()
                is State.Inactive -> viewFactory.detach()
            }
        }

        // Full equality is used here, so isHtmlLoaded going from false to true still renders,
        // which makes the view call show.
        val uniqueViewAndStateObservable = viewAndStateObserver()
            .distinctUntilChanged { t1, t2 -> t1.state == t2.state }
        uniqueViewAndStateObservable.directSubscribe { (viewDelegate, state) ->
            viewDelegate.render(state)
        }

        // View events loop back into the state machine so that loading and clicks go through the
        // same state rules as external calls.
        viewEventObserver().directSubscribe { viewEvent ->
            when (viewEvent) {
                DisplayAdViewDelegate.ViewEvent.AdFinishedLoading -> {
                    stateMachine.pushEvent(UpdateEvent.AdFinishedLoading)
                }
                is DisplayAdViewDelegate.ViewEvent.WebViewClickEvent -> {
                    stateMachine.pushEvent(UpdateEvent.AdClicked(viewEvent.url))
                }
            }
        }
    }

    fun hideDisplayAd() {
        stateMachine.pushEvent(UpdateEvent.Reset)
    }

    fun showDisplayAd(displayAdInfo: DisplayAdInfo) {
        stateMachine.pushEvent(UpdateEvent.ShowDisplayAdRequested(displayAdInfo))
    }
}
