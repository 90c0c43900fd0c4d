/*
 * Drives a bottom navigation bar through a state machine. Public methods and the view's tab taps
 * become update events, the reducer turns each event into a new State, and state changes are
 * rendered on the attached view delegate. Only a tab selection produces an action, and the action
 * handler turns it into a navigation call through the injected controller. Visibility is tied to
 * the item list, so the bar stays hidden while there are no items. Highlighting looks up a
 * destination in the current items, so items must be set before a highlight request can match.
 */
package tv.twitch.android.shared.ui.elements.navigation

import android.os.Bundle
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
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.INavigationController

class BottomNavigationPresenter @Inject constructor(
    private val navigationController: INavigationController
) : RxPresenter<BottomNavigationPresenter.State, BottomNavigationViewDelegate>() {

    data class State(
        val items: List<BottomNavigationItem>,
        val highlightedItem: BottomNavigationItem?,
        val isVisible: Boolean
    ) : PresenterState, ViewDelegateState

    sealed class UpdateEvent : StateUpdateEvent {
        data class ItemsUpdated(val items: List<BottomNavigationItem>) : UpdateEvent()
        data class ItemHighlightRequested(val destination: BottomNavigationDestination) : UpdateEvent()
        data class VisibilityChanged(val isVisible: Boolean) : UpdateEvent()

        sealed class View : UpdateEvent(), ViewDelegateEvent {
            data class ItemSelected(val index: Int) : View()
        }
    }

    sealed class Action : PresenterAction {
        data class NavigateForItem(val item: BottomNavigationItem) : Action()
    }

    private fun handleAction(action: Action) {
        when (action) {
            is Action.NavigateForItem -> navigateForItem(action.item)
        }
    }

    /**
     * Starts with no items, no highlight and visible set to true; the first ItemsUpdated with an
     * empty list turns visibility off.
     */
    private val stateMachine = StateMachine(
        initialState = State(emptyList(), null, isVisible = true),
        actionHandler = ::handleAction,
        reducer = ::processStateChanges
    )

    /**
     * Connects the state machine to the presenter and has the view re-rendered whenever the state
     * changes.
     */
    init {
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
    }

    /**
     * Pure reducer: only ItemSelected yields an action. ItemsUpdated keeps the old
     * highlightedItem, which the view ignores if it is no longer in the list.
     */
    private fun processStateChanges(
        state: State,
        event: UpdateEvent
    ): StateAndAction<State, Action> = when (event) {
        is UpdateEvent.ItemsUpdated -> state.copy(
            items = event.items,
            isVisible = event.items.isNotEmpty()
        ).noAction()
        is UpdateEvent.ItemHighlightRequested -> {
            // Takes the first item with that destination; with no match the result is null and the
            // existing highlight is cleared.
            val match = state.items.find { it.destination == event.destination }
            state.copy(highlightedItem = match).noAction()
        }
        is UpdateEvent.VisibilityChanged -> {
            // A show request cannot override an empty list: VisibilityChanged(true) with zero
            // items still gives isVisible = false.
            state.copy(isVisible = event.isVisible && state.items.isNotEmpty()).noAction()
        }
        is UpdateEvent.View.ItemSelected -> {
            // The index is the tapped tab position, which lines up with state.items because the
            // view adds tabs in list order.
            state + Action.NavigateForItem(state.items[event.index])
        }
    }

    override fun attach(viewDelegate: BottomNavigationViewDelegate) {
        super.attach(viewDelegate)
        // Forwards the view's tab events into the same state machine as the public methods.
        directSubscribe(viewDelegate.eventObserver()) { stateMachine.pushEvent(it) }
    }

    fun hideBottomNavigation() {
        stateMachine.pushEvent(UpdateEvent.VisibilityChanged(false))
    }

    fun showBottomNavigation() {
        stateMachine.pushEvent(UpdateEvent.VisibilityChanged(true))
    }

    fun highlightDestinationTab(destination: BottomNavigationDestination) {
        stateMachine.pushEvent(UpdateEvent.ItemHighlightRequested(destination))
    }

    fun setItems(items: List<BottomNavigationItem>) {
        stateMachine.pushEvent(UpdateEvent.ItemsUpdated(items))
    }

    private fun navigateForItem(item: BottomNavigationItem) {
        val navArgs = Bundle()
        val destination = item.destination.toDestination()

        // CREATOR_CONTENT uses the three-argument navigateTo with an extra string; every other
        // destination uses the two-argument form. The Bundle is always empty.
        if (item.destination == BottomNavigationDestination.CREATOR_CONTENT) {
            navigationController.navigateTo(destination, navArgs, "creator_mode_home")
        } else {
            navigationController.navigateTo(destination, navArgs)
        }
    }

    /**
     * Used as an expression, so the when must cover every enum value, and a new destination fails
     * to compile until it is mapped here.
     */
    private fun BottomNavigationDestination.toDestination() = when (this) {
        BottomNavigationDestination.FOLLOWING -> Destinations.Following
        BottomNavigationDestination.DISCOVER -> Destinations.Discover
        BottomNavigationDestination.BROWSE -> Destinations.Browse
        BottomNavigationDestination.SEARCH -> Destinations.Search
        BottomNavigationDestination.CREATOR_MODE -> Destinations.CreatorMode
        BottomNavigationDestination.CREATOR_CONTENT -> Destinations.CreatorContent
    }
}
