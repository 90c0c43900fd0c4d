/*
 * Shows an overlay that blocks an age-gated channel until the viewer enters a birth date that the
 * manager accepts. Events come from three sources and all go into one state machine: channels from
 * setChannelModel or theatre eligibility restrictions, player modes from the mode provider, and
 * dates typed into the view. processStateUpdate turns each event into the next State and possibly
 * an Action. handleAction then either inflates the overlay, or detaches it and reports completion
 * both through hasVerifiedAgeObserver and the theatre eligibility updater. The init block wires up
 * every subscription at construction time.
 */
package tv.twitch.android.shared.age.gating

import io.reactivex.Flowable
import java.util.Calendar
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.Action.CompleteAgeVerification
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.Action.InflateView
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.State.AgeGated
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.State.NotAgeGated
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.UpdateEvent.NewChannelModel
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.UpdateEvent.PlayerModeChanged
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.UpdateEvent.View
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibilityUpdate

@JvmSuppressWildcards
class AgeGatingOverlayPresenter @Inject constructor(
    private val ageGatingManager: AgeGatingManager,
    private val playerModeProvider: PlayerModeProvider,
    private val viewDelegateFactory: AgeGatingViewDelegateFactory,
    private val watchEligibilityProvider: DataProvider<TheatreWatchEligibility>,
    private val watchEligibilityUpdater: DataUpdater<TheatreWatchEligibilityUpdate>
) : RxPresenter<AgeGatingOverlayPresenter.State, AgeGatingViewDelegate>() {

    /**
     * The channel goes through the same state machine path as eligibility restrictions, so a
     * channel that is not gated also triggers CompleteAgeVerification.
     */
    fun setChannelModel(channelModel: ChannelModel) {
        stateMachine.pushEvent(NewChannelModel(channelModel))
    }

    sealed class State : PresenterState, ViewDelegateState {
        object NotAgeGated : State()
        /**
         * enteredDate stays null until a failed attempt. isMinimized is true while the player is
         * in mini or PiP mode.
         */
        data class AgeGated(
            val requiredAge: Int,
            val hasRemainingAttempts: Boolean,
            val enteredDate: Calendar?,
            val isMinimized: Boolean
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        sealed class View : UpdateEvent(), ViewDelegateEvent {
            data class UserEnteredAge(
                val day: Int,
                val month: Int,
                val year: Int
            ) : View()
        }

        data class NewChannelModel(val channelModel: ChannelModel) : UpdateEvent()
        data class PlayerModeChanged(val playerMode: PlayerMode) : UpdateEvent()
    }

    sealed class Action : PresenterAction {
        object InflateView : Action()
        object CompleteAgeVerification : Action()
    }

    data class AgeGatingUpdate(val isAgeEligible: Boolean)

    private val stateMachine = StateMachine<State, UpdateEvent, Action>(
        initialState = NotAgeGated,
        stateUpdater = ::processStateUpdate,
        actionHandler = ::handleAction
    )
    /**
     * In this code, only AgeGatingUpdate(isAgeEligible = true) is ever pushed here, from the
     * CompleteAgeVerification action.
     */
    private val hasVerifiedAgeObserver: StateObserver<AgeGatingUpdate> = StateObserver()

    init {
        renderViewOnStateChange()

        registerStateMachine(stateMachine)

        registerWithContainer(viewDelegateFactory)

        observeViewEvents()

        observePlayerModeChanges()

        observeTheatreEligibilityState()
    }

    private fun processStateUpdate(
        state: State,
        event: UpdateEvent
    ): StateAndAction<State, Action> {
        // Only NewChannelModel can move the state into or out of gating. Player mode changes and
        // entered dates leave NotAgeGated unchanged and produce no action.
        return when (event) {
            is NewChannelModel -> handleChannelModelUpdate(event.channelModel)
            is PlayerModeChanged -> when (state) {
                is AgeGated -> State.AgeGated(
                    requiredAge = state.requiredAge,
                    hasRemainingAttempts = state.hasRemainingAttempts,
                    enteredDate = state.enteredDate,
                    isMinimized = event.playerMode.isMiniOrPipPlayerMode()
                ).noAction()
                NotAgeGated -> NotAgeGated.noAction()
            }
            is View.UserEnteredAge -> when (state) {
                is AgeGated -> handleEnteredDate(state, event)
                NotAgeGated -> NotAgeGated.noAction()
            }
        }
    }

    private fun handleChannelModelUpdate(channelModel: ChannelModel): StateAndAction<State, Action> {
        // Gating needs both the manager's check and a positive requiredAge from the ad properties.
        // For example, requiredAge 18 gives AgeGated(18, …) + InflateView. A null or zero age
        // falls through to the not-gated result.
        if (ageGatingManager.streamIsAgeGated(channelModel)) {
            val requiredAge = channelModel.channelMetadata?.adProperties?.requiredAge
            if (requiredAge != null && requiredAge > 0) {
                return State.AgeGated(
                    requiredAge = requiredAge,
                    hasRemainingAttempts = ageGatingManager.hasRemainingAttempts(),
                    enteredDate = null,
                    isMinimized = playerModeProvider.getActivePlayerMode().isMiniOrPipPlayerMode()
                ) + InflateView
            }
        }
        // Every channel update that is not gated sends completion again, which detaches the view
        // and notifies both observers each time.
        return State.NotAgeGated + CompleteAgeVerification
    }

    private fun handleEnteredDate(
        state: AgeGated,
        event: View.UserEnteredAge
    ): StateAndAction<State, Action> {
        // The required age from the current state is the threshold the manager checks against.
        return if (ageGatingManager.verifyAgeEligible(
                day = event.day,
                month = event.month,
                year = event.year,
                age = state.requiredAge
            )
        ) {
            State.NotAgeGated + CompleteAgeVerification
        } else {
            // Attempts are read after the failed check, so the value reflects any change that
            // verifyAgeEligible made.
            val hasRemainingAttempts = ageGatingManager.hasRemainingAttempts()
            AgeGated(
                requiredAge = state.requiredAge,
                hasRemainingAttempts = hasRemainingAttempts,
                enteredDate = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, event.day)
                    set(Calendar.MONTH, event.month)
                    set(Calendar.YEAR, event.year)
                },
                isMinimized = state.isMinimized
            ).noAction()
        }
    }

    private fun observeViewEvents() {
        // Only UserEnteredAge reaches the state machine; other view events are ignored.
        viewEventObserver().directSubscribe { event ->
            if (event is View.UserEnteredAge) {
                stateMachine.pushEvent(event)
            }
        }
    }

    private fun observePlayerModeChanges() {
        // distinctUntilChanged drops repeated modes, so each real mode change yields one
        // PlayerModeChanged event.
        playerModeProvider.playerModeObserver()
            .distinctUntilChanged()
            .directSubscribe { playerMode ->
                stateMachine.pushEvent(PlayerModeChanged(playerMode))
            }
    }

    private fun observeTheatreEligibilityState() {
        // Only age-gating restrictions pass this filter. Their channel model is re-evaluated
        // exactly as if it had come through setChannelModel.
        watchEligibilityProvider.dataObserver()
            .ofType(TheatreWatchEligibility.Restricted.AgeGating::class.java)
            .directSubscribe { state ->
                stateMachine.pushEvent(NewChannelModel(state.channelModel))
            }
    }

    private fun handleAction(action: Action) {
        when (action) {
            InflateView -> viewDelegateFactory.inflate()
            CompleteAgeVerification -> {
                // The overlay is detached first. Then the verified-age stream and the theatre
                // eligibility updater are both told that verification is complete.
                viewDelegateFactory.detach()
                hasVerifiedAgeObserver.pushState(AgeGatingUpdate(isAgeEligible = true))
                watchEligibilityUpdater.pushUpdate(
                    TheatreWatchEligibilityUpdate.AgeVerificationComplete
                )
            }
        }
    }

    /**
     * Exposes the verification result as a Boolean stream, which in this code only ever carries
     * true.
     */
    fun hasVerifiedAgeObserver(): Flowable<Boolean> =
        hasVerifiedAgeObserver.stateObserver().map { it.isAgeEligible }

    /**
     * Delegates straight to the manager and does not touch the presenter's state.
     */
    fun streamIsAgeGated(channel: ChannelModel): Boolean =
        ageGatingManager.streamIsAgeGated(channel)
}
