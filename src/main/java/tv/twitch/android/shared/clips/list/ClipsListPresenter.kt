/*
 * Drives a clips list screen through a state machine: view events for refresh and scrolling become
 * actions, actions start requests to the fetcher with the PopularAll sort, and request results
 * become events that set the state to loading, loaded, empty or error. The first fetch starts in
 * init, before any view is attached, and each state change is rendered to whichever view is
 * attached. A refresh clears the fetcher and replaces the adapter items, while pagination appends
 * items without clearing. Failures from both request paths lead to the error state.
 */
package tv.twitch.android.shared.clips.list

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
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.shared.api.pub.clips.TopClipsResponse

class ClipsListPresenter @Inject constructor(private val adapterBinder: ClipsListAdapterBinder, private val clipsFetcher: ClipsFeedFetcher, private val viewDelegateFactory: ClipsListViewDelegateFactory) : RxPresenter<ClipsListPresenter.State, ClipsListViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object ClipsLoading : State()
        object ClipsLoaded : State()
        object ClipsEmpty : State()
        object ClipsError : State()
    }

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object ScrolledDown : View()
            object RefreshRequested: View()
        }
        object FetchedClips : Event()
        object FetchedEmpty : Event()
        object FetchedError : Event()
    }

    sealed class Action: PresenterAction {
        object Paginate : Action()
        object Refresh : Action()
    }

    /**
     * Starts in ClipsLoading; processStateUpdate turns each pushed event into a new state plus an
     * optional action, and handleAction then runs that action.
     */
    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = State.ClipsLoading,
        handleAction = ::handleAction,
        stateUpdater = ::processStateUpdate
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        // Renders each pairing of attached view and current state, so a view attached later still
        // receives the latest state.
        directSubscribe(viewAndStateObserver(), onNext = { (viewDelegate, state) ->
            viewDelegate.render(state)
        })
        // Loading begins at construction, so results may already have arrived by the time a view
        // attaches.
        fetchClips()
    }

    override fun attach(viewDelegate: ClipsListViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setupListView(adapterBinder)
        // Relays the view's own event types to the presenter's view events, leaving the state
        // machine to choose what follows.
        directSubscribe(viewDelegate.eventObserver(), onNext = { event ->
            when (event) {
                is ClipsListViewDelegate.Event.RefreshRequested -> stateMachine.pushEvent(Event.View.RefreshRequested)
                is ClipsListViewDelegate.Event.ScrolledDown -> stateMachine.pushEvent(Event.View.ScrolledDown)
            }
        })
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun listEventObserver(): Flowable<ClipsListAdapterBinder.ClipsListEvent> {
        return adapterBinder.listEventObserver()
    }

    /**
     * Fetch outcomes replace the state whatever it was, while view events keep the state and emit
     * an action; for example, ScrolledDown in ClipsLoaded stays ClipsLoaded and yields Paginate.
     */
    internal fun processStateUpdate(state: State, event: Event): StateAndAction<State, Action> {
        return when (event) {
            is Event.FetchedClips -> State.ClipsLoaded.noAction()
            is Event.FetchedEmpty -> State.ClipsEmpty.noAction()
            is Event.FetchedError -> State.ClipsError.noAction()
            is Event.View.RefreshRequested -> state + Action.Refresh
            is Event.View.ScrolledDown -> state + Action.Paginate
        }
    }

    internal fun handleAction(action: Action) {
        when (action) {
            is Action.Refresh -> fetchClips()
            is Action.Paginate -> paginate()
        }
    }

    private fun fetchClips() {
        // Cleared only for a full reload; paginate issues the same request without clearing.
        clipsFetcher.clear()
        asyncSubscribe(
            clipsFetcher.requestClips(ClipsSort.PopularAll),
            ::onFetchClipsRequestSuccess,
            ::onFetchClipsRequestError
        )
    }

    /**
     * Success here appends items and pushes no event, so the state is left unchanged after a page
     * loads.
     */
    private fun paginate() {
        asyncSubscribe(
            clipsFetcher.requestClips(ClipsSort.PopularAll),
            ::onFetchMoreClipsRequestSuccess,
            ::onFetchClipsRequestError
        )
    }

    /**
     * Items are set in both branches, so an empty response also empties the adapter while moving
     * to ClipsEmpty.
     */
    internal fun onFetchClipsRequestSuccess(response: TopClipsResponse) {
        if (response.models.isEmpty()) {
            stateMachine.pushEvent(Event.FetchedEmpty)
        } else {
            stateMachine.pushEvent(Event.FetchedClips)
        }
        adapterBinder.setItems(response.models)
    }

    internal fun onFetchMoreClipsRequestSuccess(response: TopClipsResponse) {
        // No event is pushed, so an empty page leaves the current state as it is.
        adapterBinder.addItems(response.models)
    }

    /**
     * Shared by both request paths, so a failed page load also moves to ClipsError even while
     * earlier items are listed.
     */
    internal fun onFetchClipsRequestError(error: Throwable) {
        stateMachine.pushEvent(Event.FetchedError)
    }
}
