/*
 * Drives the full chat viewer list through a state machine whose reducer turns update events into
 * Closed or Open states. Calling show opens the list with each group's expanded flag read from the
 * preferences file, inflates the view, and starts the chatter and global badge requests, whose
 * results come back as more events. A subscription made in init hides or shows the view through
 * the display manager and renders every new state. View events (dismiss and group clicks) become
 * events too, and group toggles are written back to the preferences file.
 */
package tv.twitch.android.shared.chat.viewerlist

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.api.pub.IChatBadgesApi

/**
 * Responsible for handling state for the displaying of the full list of chat viewers.
 */
class ViewerListV2Presenter @Inject constructor(
    private val chatInfoApi: ChatInfoApi,
    private val chatBadgesApi: IChatBadgesApi,
    private val tracker: ViewerListTracker,
    private val accountManager: TwitchAccountManager,
    private val viewDelegateFactory: ViewerListV2ViewDelegateFactory,
    private val viewerListGroupStatePreferencesFile: ViewerListGroupStatePreferencesFile
) : RxPresenter<ViewerListV2Presenter.State, ViewerListV2ViewDelegate>() {
    /**
     * In Open, chatters stays null until the chatter request succeeds. Badges stays null until the
     * badge request finishes either way, so the view can tell loading apart from loaded.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Closed : State()
        data class Open(
            val chatters: Chatters? = null,
            val badges: Map<BadgeKey, String>? = null,
            val sectionExpandedStates: Map<ViewerListUserGroup, Boolean> = emptyMap()
        ) : State()
    }

    /**
     * SetOpen carries the expanded flags read when show is called. The two Loaded events carry the
     * results of the requests started by show.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class SetOpen(val expandedStates: Map<ViewerListUserGroup, Boolean>) : UpdateEvent()
        object SetClosed : UpdateEvent()
        data class SetChattersLoaded(val chatters: Chatters) : UpdateEvent()
        data class SetBadgesLoaded(val badges: Map<BadgeKey, String>) : UpdateEvent()
        data class ToggleExpandedState(val section: ViewerListUserGroup) : UpdateEvent()
    }

    /**
     * SetOpen always builds a fresh Open, dropping any chatters or badges from an earlier show.
     * SetClosed applies from any state. Loaded and toggle events leave Closed unchanged, so a
     * response that arrives after dismissal does not reopen the list.
     */
    private val stateMachine = StateMachine<State, UpdateEvent, PresenterAction>(
        initialState = State.Closed,
        reducer = { currentState, updateEvent ->
            when (updateEvent) {
                is UpdateEvent.SetBadgesLoaded -> getStateActionWithNewBadges(
                    currentState,
                    updateEvent
                )
                is UpdateEvent.SetChattersLoaded -> getStateActionWithNewChatters(
                    currentState,
                    updateEvent
                )
                is UpdateEvent.SetClosed -> State.Closed.noAction()
                is UpdateEvent.SetOpen -> State.Open(sectionExpandedStates = updateEvent.expandedStates).noAction()
                is UpdateEvent.ToggleExpandedState -> getStateActionWithToggledSection(
                    currentState,
                    updateEvent
                )
            }
        }
    )

    /**
     * Shows and hides the viewer list view; needs to be set before [show] for the list to appear.
     */
    var viewerListDisplayManager: ViewerListDisplayManager? = null

    init {
        registerViewFactory(viewDelegateFactory)
        registerStateMachine(stateMachine)
        // The display manager is called before render. On Closed the factory's view is also
        // detached. If no display manager is set, the state is still rendered but nothing is shown
        // or hidden.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            when (state) {
                is State.Closed -> {
                    viewerListDisplayManager?.hide()
                    viewDelegateFactory.detach()
                }
                is State.Open -> viewerListDisplayManager?.show(viewDelegate)
            }
            viewDelegate.render(state)
        }
    }

    override fun attach(viewDelegate: ViewerListV2ViewDelegate) {
        super.attach(viewDelegate)
        // This subscription is disposed when the view detaches, so attaching a view again does not
        // stack duplicate handlers. Events other than dismiss and group clicks are ignored.
        directSubscribe(
            viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED
        ) { viewEvent ->
            when (viewEvent) {
                is ViewerListV2ViewDelegate.Event.DismissClicked ->
                    stateMachine.pushEvent(UpdateEvent.SetClosed)
                is ViewerListV2ViewDelegate.Event.OnUserGroupClicked ->
                    stateMachine.pushEvent(UpdateEvent.ToggleExpandedState(viewEvent.userGroup.viewerGroup))
                else -> Unit
            }
        }
    }

    fun show(channelName: String) {
        // SetOpen is pushed before the fetches start, so their results reach an Open state instead
        // of being dropped by the Closed branches of the reducer. Calling show again resets the
        // state and fetches everything again.
        stateMachine.pushEvent(UpdateEvent.SetOpen(getViewerGroupExpandedStates()))
        viewDelegateFactory.inflate()
        fetchChatters(channelName)
        fetchBadges()
    }

    /**
     * Gives every ViewerListUserGroup an entry, so the default used when toggling only applies to
     * an Open state built without this map.
     */
    private fun getViewerGroupExpandedStates() =
        ViewerListUserGroup.values().associateWith { viewerListGroupStatePreferencesFile.isGroupExpanded(it) }

    private fun getStateActionWithToggledSection(
        state: State,
        event: UpdateEvent.ToggleExpandedState
    ): StateAndAction<State, PresenterAction> = when (state) {
        is State.Open -> {
            // The new flag is the inverse of the current one: stored false becomes true, and a
            // missing entry becomes false. It is saved to the preferences file inside the reducer,
            // so the next show restores it.
            state.copy(
                sectionExpandedStates = state.sectionExpandedStates.toMutableMap().apply {
                    // Sections without a stored state count as expanded
                    val isExpanded = (get(event.section) ?: true).not()
                    put(event.section, isExpanded)
                    viewerListGroupStatePreferencesFile.setGroupExpanded(event.section, isExpanded)
                }
            )
        }
        is State.Closed -> state
    }.noAction()

    /**
     * Chatters replace any earlier value. In Closed they are ignored.
     */
    private fun getStateActionWithNewChatters(
        state: State,
        loaded: UpdateEvent.SetChattersLoaded
    ): StateAndAction<State, PresenterAction> =
        when (state) {
            is State.Open -> state.copy(chatters = loaded.chatters)
            is State.Closed -> state
        }.noAction()

    private fun getStateActionWithNewBadges(
        state: State,
        loaded: UpdateEvent.SetBadgesLoaded
    ): StateAndAction<State, PresenterAction> = when (state) {
        is State.Open -> state.copy(badges = loaded.badges)
        is State.Closed -> state
    }.noAction()

    private fun fetchChatters(channelName: String) {
        // The tracker starts on subscribe and ends in doFinally, which runs after success, after
        // error, or on disposal. A failed chatter request closes the whole list.
        chatInfoApi.getChatters(channelName)
            .doOnSubscribe { tracker.startViewerListLoad() }
            .doFinally { tracker.endViewerListLoad() }
            .asyncSubscribe(
                { chatters -> stateMachine.pushEvent(UpdateEvent.SetChattersLoaded(chatters)) },
                { stateMachine.pushEvent(UpdateEvent.SetClosed) }
            )
    }

    private fun fetchBadges() {
        // A failed badge request pushes an empty map, so the list stays open and badges become
        // non-null but empty rather than staying null.
        chatBadgesApi.getGlobalBadges()
            .asyncSubscribe(
                { stateMachine.pushEvent(UpdateEvent.SetBadgesLoaded(it)) },
                { stateMachine.pushEvent(UpdateEvent.SetBadgesLoaded(emptyMap())) }
            )
    }
}
