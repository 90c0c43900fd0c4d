/*
 * Shows a confirmation bottom sheet for a filtered chat message using a two-state machine. show()
 * moves HiddenInit to Shown, records an impression and inflates the view. Confirm, dismiss or back
 * press return to HiddenInit and detach the view; confirm also runs the registered listener and
 * records an interaction. Shown keeps the channel, message id and tracking info so the confirm
 * action can report them later. Back presses are handled only after attachBottomSheet, because
 * onBackPressed checks whether that sheet is expanded.
 */
package tv.twitch.android.shared.chat.chatfilters

import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.tracking.CensoredMessageTrackingInfo
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

class ChatFiltersConfirmationPresenter @Inject constructor(
    private val extraViewContainer: ExtraViewContainer?,
    private val filteredMessageTracker: FilteredMessageTracker,
    private val viewFactory: ChatFiltersConfirmationViewDelegateFactory
) : RxPresenter<ChatFiltersConfirmationPresenter.State, ChatFiltersConfirmationViewDelegate>(), BackPressListener {

    /**
     * HiddenInit is both the starting state and the state every close returns to, so a later show
     * request works again.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object HiddenInit : State()
        data class Shown(
            val channelInfo: ChannelInfo,
            val messageId: String,
            val trackingInfo: CensoredMessageTrackingInfo
        ) : State()
    }

    sealed class Event : StateUpdateEvent {
        data class OnShowRequested(
            val channelInfo: ChannelInfo,
            val messageId: String,
            val trackingInfo: CensoredMessageTrackingInfo
        ) : Event()

        /**
         * Comes only from onBackPressed, not from the view, which is why it sits outside the View
         * subgroup.
         */
        object OnBackPress : Event()

        sealed class View : Event(), ViewDelegateEvent {
            object OnConfirmClicked : View()
            object OnDismissClicked : View()
        }
    }

    /**
     * Actions are side effects run after a transition; each carries copies of the state's fields
     * so the action handler never reads the state itself.
     */
    sealed class Action : PresenterAction {
        data class OnShownRequested(
            val channelInfo: ChannelInfo,
            val messageId: String,
            val trackingInfo: CensoredMessageTrackingInfo
        ) : Action()

        data class OnConfirmClicked(
            val channelInfo: ChannelInfo,
            val messageId: String,
            val trackingInfo: CensoredMessageTrackingInfo
        ) : Action()

        object OnDismissRequested : Action()
    }

    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.HiddenInit,
        action = {
            when (it) {
                is Action.OnDismissRequested -> viewFactory.detach()
                is Action.OnConfirmClicked -> {
                    // Runs before tracking and detach; if setOnConfirmedListener was never called
                    // this is skipped and only tracking and detach happen.
                    onConfirmedListener?.invoke()
                    filteredMessageTracker.chatFilteredMessageInteraction(
                        it.channelInfo,
                        it.messageId,
                        it.trackingInfo
                    )
                    viewFactory.detach()
                }
                is Action.OnShownRequested -> {
                    filteredMessageTracker.chatFilteredMessageImpression(
                        it.channelInfo,
                        it.messageId,
                        it.trackingInfo
                    )
                    viewFactory.inflate()
                }
            }
        },
        updateState = { state, event ->
            when (state) {
                // While hidden, only a show request does anything and clicks or back presses are
                // ignored; while shown, a second show request is ignored, so the first message's
                // data is kept until the sheet closes.
                State.HiddenInit -> when (event) {
                    is Event.OnShowRequested -> State.Shown(
                        event.channelInfo,
                        event.messageId,
                        event.trackingInfo
                    ) + Action.OnShownRequested(event.channelInfo, event.messageId, event.trackingInfo)
                    is Event.View.OnConfirmClicked,
                    is Event.View.OnDismissClicked,
                    is Event.OnBackPress -> state.noAction()
                }
                is State.Shown -> when (event) {
                    is Event.View.OnConfirmClicked -> State.HiddenInit + Action.OnConfirmClicked(
                        state.channelInfo,
                        state.messageId,
                        state.trackingInfo
                    )
                    is Event.View.OnDismissClicked,
                    is Event.OnBackPress -> State.HiddenInit + Action.OnDismissRequested
                    is Event.OnShowRequested -> state.noAction()
                }
            }
        }
    )

    /**
     * Set only by attachBottomSheet; while null, onBackPressed never consumes the press.
     */
    private var bottomSheet: BottomSheetBehaviorViewDelegate? = null
    private var onConfirmedListener: (() -> Unit)? = null

    /**
     * The view factory and state machine are registered first, then state changes are rendered and
     * view events are wired into the machine.
     */
    init {
        registerViewFactory(viewFactory)
        registerStateMachine(stateMachine)

        renderViewOnStateChange()
        // Confirm and dismiss clicks from the view delegate are fed straight into the state
        // machine as events.
        directSubscribe(viewEventObserver()) {
            stateMachine.pushEvent(it)
        }
    }

    fun attachBottomSheet(bottomSheet: BottomSheetBehaviorViewDelegate) {
        this.bottomSheet = bottomSheet
        registerBottomSheetWithViewDelegateFactory(viewFactory, bottomSheet)
        // Keeps the sheet's content in the extra view container while the presenter is active
        directSubscribe(onActiveObserver(), DisposeOn.VIEW_DETACHED) {
            // On active the sheet's content view is added to the container, on inactive it is
            // removed; if the container is null nothing happens, and the subscription ends when
            // the view detaches.
            if (it) extraViewContainer?.addExtraView(bottomSheet.getContentView()) else extraViewContainer?.removeExtraView(
                bottomSheet.getContentView()
            )
        }
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun setOnConfirmedListener(listener: () -> Unit) {
        onConfirmedListener = listener
    }

    fun show(
        channelInfo: ChannelInfo,
        messageId: String,
        trackingInfo: CensoredMessageTrackingInfo
    ) {
        stateMachine.pushEvent(Event.OnShowRequested(channelInfo, messageId, trackingInfo))
    }

    /**
     * Consumes the back press only when the attached sheet is expanded; otherwise returns false so
     * other handlers can take it.
     */
    override fun onBackPressed() = if (bottomSheet?.isExpanded == true) {
        stateMachine.pushEvent(Event.OnBackPress)
        true
    } else {
        false
    }
}
