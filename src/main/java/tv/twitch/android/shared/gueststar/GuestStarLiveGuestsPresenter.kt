/*
 * Shows a grid of live guests and keeps it in sync with the guest session. While the presenter is
 * active and attached, it follows the repository's live-guest stream. Each list goes through the
 * state machine, which stores it and emits a refresh action, and the action handler gives the list
 * to the adapter binder. Guest clicks from the binder are passed on as presenter events. show()
 * and hide() inflate or detach the view, ask the theatre to show or hide the chat overlay, and
 * publish visibility. Both show() steps depend on attach having set viewDelegate.
 */
package tv.twitch.android.shared.gueststar

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest

@FragmentScope
@JvmSuppressWildcards
class GuestStarLiveGuestsPresenter @Inject constructor(
    private val guestStarLiveGuestsAdapterBinder: GuestStarLiveGuestsAdapterBinder,
    private val guestStarLiveGuestsViewDelegateFactory: GuestStarLiveGuestsViewDelegateFactory,
    private val theatreChatRequestUpdater: DataUpdater<TheatreChatRequest>,
    guestStarRequestToJoinRepository: GuestStarRequestToJoinRepository
) : RxPresenter<GuestStarLiveGuestsPresenter.State, GuestStarLiveGuestsViewDelegate>() {
    data class State(val guests: List<GuestStarUserModel>) : PresenterState, ViewDelegateState

    sealed class UpdateEvent : StateUpdateEvent {
        data class GuestsUpdated(val guests: List<GuestStarUserModel>) : UpdateEvent()
    }

    sealed class Action : PresenterAction {
        data class RefreshGridView(val guests: List<GuestStarUserModel>) : Action()
    }

    /**
     * Set in attach and cleared in hide. When it is null, show() sends neither the overlay request
     * nor a visible state.
     */
    private var viewDelegate: GuestStarLiveGuestsViewDelegate? = null

    data class VisibilityState(val isVisible: Boolean)

    /**
     * Pairs the visibility flag with the view delegate being shown, or with null when hidden.
     * Listeners read it through visibilityObserver.
     */
    private val visibilityStateSubject =
        StateObserver<Pair<VisibilityState, GuestStarLiveGuestsViewDelegate?>>()
    val visibilityObserver: Flowable<Pair<VisibilityState, GuestStarLiveGuestsViewDelegate?>> =
        visibilityStateSubject.stateObserver()

    sealed class PresenterEvent {
        data class GuestClickEvent(val guest: GuestStarUserModel) : PresenterEvent()
    }

    private val presenterEventDispatcher = EventDispatcher<PresenterEvent>()
    val presenterEventObserver = presenterEventDispatcher.eventObserver()

    /**
     * Starts with no guests. Each GuestsUpdated replaces the whole list rather than merging with
     * the previous one.
     */
    private val stateMachine = StateMachine<State, UpdateEvent, Action>(
        initialState = State(emptyList()),
        actionHandler = this::actionHandler,
        stateUpdater = this::processStateUpdates
    )

    init {
        registerWithContainer(guestStarLiveGuestsViewDelegateFactory)
        registerStateMachine(stateMachine)

        // switchMapFlowable ties the guest subscription to the active-and-attached signal, so each
        // new signal replaces the earlier guest subscription. Every emitted list goes to
        // onGuestsChanged.
        directSubscribe(
            onActiveAndAttachedObservable()
                .switchMapFlowable(guestStarRequestToJoinRepository.guestStarSessionLiveGuestsObserver()),
            onNext = ::onGuestsChanged
        )

        // Turns adapter click events into GuestClickEvent carrying only the clicked model, so
        // listeners of presenterEventObserver never deal with the binder.
        directSubscribe(
            guestStarLiveGuestsAdapterBinder.observeGuestClickEvents(),
            onNext = { guestStarLiveGuestsClickEvent ->
                presenterEventDispatcher.pushEvent(
                    GuestStarLiveGuestsPresenter.PresenterEvent.GuestClickEvent(
                        guestStarLiveGuestsClickEvent.model
                    )
                )
            }
        )
    }

    override fun attach(viewDelegate: GuestStarLiveGuestsViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        // The adapter comes from the binder, so items set by actionHandler appear in this view's
        // grid.
        viewDelegate.setAdapter(guestStarLiveGuestsAdapterBinder.getAdapter())

        // A tap on dismiss calls hide(). This subscription is disposed when the view detaches.
        directSubscribe(
            viewDelegate.eventObserver(),
            onNext = { event ->
                if (event is GuestStarLiveGuestsViewDelegate.Event.DismissEvent) {
                    hide()
                }
            },
            disposeOn = DisposeOn.VIEW_DETACHED
        )
    }

    /**
     * Example: GuestsUpdated with three guests gives a State holding those three plus
     * RefreshGridView for the same three. The previous state is not used.
     */
    private fun processStateUpdates(
        state: State,
        event: UpdateEvent
    ): StateAndAction<State, Action> {
        return when (event) {
            is UpdateEvent.GuestsUpdated -> State(event.guests) +
                Action.RefreshGridView(event.guests)
        }
    }

    /**
     * Only RefreshGridView is handled. The grid is updated by setting the binder's items, because
     * the view's render does nothing.
     */
    private fun actionHandler(action: PresenterAction) {
        if (action is Action.RefreshGridView) {
            guestStarLiveGuestsAdapterBinder.setItems(action.guests)
        }
    }

    /**
     * If viewDelegate is still null after inflate(), show() only inflates.
     */
    fun show() {
        guestStarLiveGuestsViewDelegateFactory.inflate()
        showChatOverlay()
        viewDelegate?.let { visibilityStateSubject.pushState(VisibilityState(true) to it) }
    }

    /**
     * viewDelegate is cleared first, and the hidden state is published with null in place of a
     * view delegate.
     */
    fun hide() {
        viewDelegate = null
        guestStarLiveGuestsViewDelegateFactory.detach()
        hideChatOverlay()
        visibilityStateSubject.pushState(VisibilityState(false) to null)
    }

    private fun showChatOverlay() {
        viewDelegate?.let {
            theatreChatRequestUpdater.pushUpdate(
                TheatreChatRequest.ChatOverlayDisplayRequested(
                    it
                )
            )
        }
    }

    /**
     * Unlike showChatOverlay, this request needs no view delegate and is sent every time.
     */
    private fun hideChatOverlay() {
        theatreChatRequestUpdater.pushUpdate(TheatreChatRequest.ChatOverlayHideRequested)
    }

    private fun onGuestsChanged(guests: List<GuestStarUserModel>) {
        stateMachine.pushEvent(UpdateEvent.GuestsUpdated(guests))
    }
}
