/*
 * Drives one menu row whose title, description and auxiliary text come from string resources. A
 * caller invokes show, which inflates the view delegate through the factory and pushes a Shown
 * event; the state machine replaces the whole state with those three values, and the view is
 * rendered on state changes. Clicks from the view are fed back into the same state machine.
 */
package tv.twitch.android.shared.ui.menus.menuitem

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource

class MenuItemPresenter @Inject constructor(
    private val viewDelegateFactory: MenuItemViewDelegateFactory
) : RxPresenter<MenuItemPresenter.State, MenuItemViewDelegate>() {
    /**
     * Starts with all three fields null, so a render before show hides every text. Shown
     * overwrites all fields, so a later call without a description clears an earlier one; Click
     * and any other event keep the state and yield no action.
     */
    private val stateMachine = StateMachine<State, Event, PresenterAction>(
        State(null, null, null),
        actionHandler = {}
    ) { state, event ->
        when (event) {
            is Event.Shown -> noAction(State(event.title, event.description, event.auxiliaryInfo))
            else -> noAction(state)
        }
    }

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()
        directSubscribe(viewEventObserver()) { stateMachine.pushEvent(it) }
    }

    fun show(
        title: StringResource,
        description: StringResource? = null,
        auxiliaryInfo: StringResource? = null
    ) {
        // Inflation comes first so the view delegate exists when the new state is pushed.
        viewDelegateFactory.inflate()
        stateMachine.pushEvent(Event.Shown(title, description, auxiliaryInfo))
    }

    data class State(
        val title: StringResource?,
        val description: StringResource?,
        val auxiliaryInfo: StringResource?
    ) : PresenterState, ViewDelegateState

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object Click : View()
        }

        data class Shown(
            val title: StringResource,
            val description: StringResource?,
            val auxiliaryInfo: StringResource?
        ) : Event()
    }
}
