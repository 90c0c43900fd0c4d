/*
 * A state machine holds the current title, starting with none. show inflates the header view
 * through the factory and pushes Shown, and the resulting State is rendered into the view. init
 * wires the state machine, the factory's container and state-driven rendering once, for the
 * presenter's lifetime.
 */
package tv.twitch.android.shared.ui.menus.menusectionheader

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
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource

/**
 * Shows a menu section header, with an optional title, in the container it is given.
 */
class MenuSectionHeaderPresenter @Inject constructor(
    private val viewDelegateFactory: MenuSectionHeaderViewDelegateFactory
) : RxPresenter<MenuSectionHeaderPresenter.State, MenuSectionHeaderViewDelegate>() {

    /**
     * Every Shown replaces the whole state with its title and starts no action, so the header
     * always reflects the title from the latest show call.
     */
    private val stateMachine = StateMachine<State, Event, PresenterAction>(
        State(null),
        actionHandler = {}
    ) { _, event ->
        when (event) {
            is Event.Shown -> noAction(State(event.title))
        }
    }

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()
    }

    /**
     * A null title still shows the header, only without title text.
     */
    fun show(title: StringResource?) {
        // Inflates the view before the state change, so the new state has a view to render into.
        viewDelegateFactory.inflate()
        stateMachine.pushEvent(Event.Shown(title))
    }

    data class State(val title: StringResource?) : PresenterState, ViewDelegateState

    sealed class Event : StateUpdateEvent {
        data class Shown(val title: StringResource?) : Event()
    }
}
