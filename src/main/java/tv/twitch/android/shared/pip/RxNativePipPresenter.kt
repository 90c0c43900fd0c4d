/*
 * Starts native picture-in-picture only when the last reported player mode is VIDEO_AND_CHAT.
 * Player mode updates and pip requests become events in a state machine. Ready is reached only
 * through a VIDEO_AND_CHAT update and is left on any other mode. A pip request in Ready emits
 * StartNativePip, which is paired with the attached view delegate and passed to the native
 * presenter along with that delegate's content view. Platform pip state changes are pushed back
 * out through the player mode updater.
 */
package tv.twitch.android.shared.pip

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.util.toMaybe

@JvmSuppressWildcards
class RxNativePipPresenter @Inject constructor(
    private val playerModeProvider: PlayerModeProvider,
    private val playerModeUpdater: DataUpdater<PlayerMode>,
    private val nativePipPresenter: NativePictureInPicturePresenter,
    private val theatreCoordinatorRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
) : RxPresenter<RxNativePipPresenter.State, PlayerViewDelegate>(), PipPresenter {

    override fun attachViewContainer(viewDelegate: PlayerViewDelegate) {
        attach(viewDelegate)
    }

    sealed class State : PresenterState {
        object InvalidState : State()
        object Ready : State()
    }

    sealed class StateUpdate : StateUpdateEvent {
        object PipRequested : StateUpdate()
        data class PlayerModeUpdated(val playerMode: PlayerMode) : StateUpdate()
    }

    sealed class Action : PresenterAction {
        object StartNativePip : Action()
    }

    /**
     * Starts in InvalidState, so a pip request that arrives before any VIDEO_AND_CHAT mode is
     * dropped.
     */
    private val stateMachine: StateMachine<State, StateUpdate, Action> = StateMachine(
        initialState = State.InvalidState,
        stateUpdateProcessor = ::processStateUpdate,
    )

    init {
        // Lifecycle events reach the native presenter through this presenter.
        registerSubPresentersForLifecycleEvents(nativePipPresenter)

        registerStateMachine(stateMachine)

        // switchMap ties each action to the view stream and abandons the previous action's
        // subscription when a new action arrives. If the view observer emits again, the latest
        // action is handled again with the new delegate.
        stateMachine.observeActions()
            .switchMap { action ->
                observeStateMachineActions(action)
            }
            .directSubscribe { (action, view) -> handleAction(action, view) }

        observePlayerModeUpdates()
    }

    override fun maybeEnterPipMode() {
        // The bottom sheet hide is requested before the pip event, even when the state machine
        // then starts no pip.
        theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.HideBottomSheetRequested)
        stateMachine.pushEvent(StateUpdate.PipRequested)
    }

    /**
     * true maps to PICTURE_IN_PICTURE and false to VIDEO_AND_CHAT.
     */
    override fun onPipStateChanged(isInPictureInPicture: Boolean) {
        if (isInPictureInPicture) {
            playerModeUpdater.pushUpdate(PlayerMode.PICTURE_IN_PICTURE)
        } else {
            playerModeUpdater.pushUpdate(PlayerMode.VIDEO_AND_CHAT)
        }
    }

    private fun observePlayerModeUpdates() {
        playerModeProvider.playerModeObserver().directSubscribe { playerMode ->
            stateMachine.pushEvent(StateUpdate.PlayerModeUpdated(playerMode = playerMode))
        }
    }

    private fun observeStateMachineActions(action: Action):
        Flowable<Pair<Action, PlayerViewDelegate>> =
            viewObserver()
            .flatMapMaybe { playerViewDelegate -> playerViewDelegate.toMaybe() }
            .map { playerViewDelegate -> action to playerViewDelegate }

    /**
     * Example trace: InvalidState with PlayerModeUpdated(VIDEO_AND_CHAT) gives Ready. Ready with
     * PipRequested stays Ready and emits StartNativePip. Ready with
     * PlayerModeUpdated(PICTURE_IN_PICTURE) drops back to InvalidState, so another request made
     * while in pip emits nothing.
     */
    private fun processStateUpdate(
        state: State,
        stateUpdate: StateUpdate,
    ): StateAndAction<State, Action> {
        return when (state) {
            State.InvalidState -> when (stateUpdate) {
                StateUpdate.PipRequested -> state.noAction()
                is StateUpdate.PlayerModeUpdated -> {
                    if (stateUpdate.playerMode == PlayerMode.VIDEO_AND_CHAT) {
                        State.Ready.noAction()
                    } else {
                        state.noAction()
                    }
                }
            }
            State.Ready -> when (stateUpdate) {
                StateUpdate.PipRequested -> state + Action.StartNativePip
                is StateUpdate.PlayerModeUpdated -> {
                    if (stateUpdate.playerMode == PlayerMode.VIDEO_AND_CHAT) {
                        state.noAction()
                    } else {
                        State.InvalidState.noAction()
                    }
                }
            }
        }
    }

    private fun handleAction(action: Action, playerDelegate: PlayerViewDelegate) = when (action) {
        Action.StartNativePip -> {
            // The native presenter gets the player's content view, not the delegate itself.
            nativePipPresenter.maybeEnterPictureInPictureMode(playerDelegate.contentView)
        }
    }
}
