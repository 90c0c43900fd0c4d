/*
 * Drives the phone-number verification screen, and reports every tracking call under the account
 * recovery screen. View events, show and onError are each wrapped as an Event and pushed into a
 * state machine. Its reducer picks the next state and an optional Action. The action handler
 * records tracking and pushes Results, which the caller receives through resultObserver. Call show
 * with the number to inflate the view and move from Uninitialized to Initialized.
 */
package tv.twitch.android.shared.login.components.verify

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker.VerifyScreen.ACCOUNT_RECOVERY

class VerifyPhoneNumberPresenter @Inject constructor(
    private val verifyPhoneNumberViewDelegateFactory: VerifyPhoneNumberViewDelegateFactory,
    private val verifyPhoneNumberTracker: VerifyPhoneNumberTracker
) : RxPresenter<VerifyPhoneNumberState, VerifyPhoneNumberViewDelegate>() {
    /**
     * These are the outcomes handed to the caller: a request to resend the code, or the code the
     * user submitted.
     */
    sealed class Result {
        object ReSendVerificationCode: Result()
        data class Verified(val verificationCode: String): Result()
    }

    sealed class Event: StateUpdateEvent {
        data class ViewEvent(val innerEvent: VerifyPhoneNumberEvent): Event()
        data class PhoneNumberAvailable(val phoneNumber: String): Event()
        data class PhoneVerificationError(val errorState: VerifyPhoneNumberState.Error): Event()
    }

    sealed class Action: PresenterAction {
        object TrackFieldFocused: Action()
        object ReSendVerificationCode: Action()
        data class PhoneNumberVerified(val verificationCode: String) : Action()
    }

    /**
     * The machine starts Uninitialized. PhoneNumberAvailable and PhoneVerificationError replace
     * whatever state is current, and neither yields an action. Any action the reducer returns is
     * passed to actionHandler.
     */
    private val stateMachine = StateMachine<VerifyPhoneNumberState, Event, Action>(
        VerifyPhoneNumberState.Uninitialized,
        actionHandler = {
            when (it) {
                Action.TrackFieldFocused -> verifyPhoneNumberTracker.trackFieldFocused(ACCOUNT_RECOVERY)
                // The resend is tracked first, and only then is the caller told, through the
                // result stream.
                Action.ReSendVerificationCode -> {
                    verifyPhoneNumberTracker.trackResendCodeClicked(ACCOUNT_RECOVERY)
                    resultDispatcher.pushEvent(Result.ReSendVerificationCode)
                }
                is Action.PhoneNumberVerified -> {
                    verifyPhoneNumberTracker.trackSubmitClicked(ACCOUNT_RECOVERY)
                    resultDispatcher.pushEvent(Result.Verified(it.verificationCode))
                }
            }
        },
        reducer = { state, event ->
            when(event) {
                is Event.PhoneNumberAvailable -> noAction(VerifyPhoneNumberState.Initialized(event.phoneNumber))
                is Event.ViewEvent -> {
                    // View events never change the state. They either add an action or, for
                    // InputClicked, do nothing.
                    when(val inner = event.innerEvent) {
                        VerifyPhoneNumberEvent.FieldFocused -> state + Action.TrackFieldFocused
                        VerifyPhoneNumberEvent.InputClicked -> noAction(state)
                        VerifyPhoneNumberEvent.ResendCodeClicked -> state + Action.ReSendVerificationCode
                        is VerifyPhoneNumberEvent.SubmitClicked -> state + Action.PhoneNumberVerified(inner.verificationCode)
                    }
                }
                is Event.PhoneVerificationError -> noAction(event.errorState)
            }
        }
    )

    /**
     * The caller's result stream. Only actionHandler pushes to it.
     */
    private val resultDispatcher = EventDispatcher<Result>()

    init {
        // The state machine, view container and state-driven rendering are wired in init, before
        // show or onError can push an event.
        registerStateMachine(stateMachine)
        registerWithContainer(verifyPhoneNumberViewDelegateFactory)
        renderViewOnStateChange()

        // Every view event is wrapped in Event.ViewEvent, so the reducer handles it alongside the
        // other events.
        viewEventObserver().directSubscribe {
            stateMachine.pushEvent(Event.ViewEvent(it))
        }
    }

    fun show(phoneNumber: String) {
        // The view is inflated before the event is pushed. For example, show("x") leads to the
        // state Initialized("x").
        verifyPhoneNumberViewDelegateFactory.inflate()
        stateMachine.pushEvent(Event.PhoneNumberAvailable(phoneNumber))
    }

    fun onError(errorState: VerifyPhoneNumberState.Error) {
        // The current state is replaced by the given error, whatever it was, and no tracking or
        // result follows.
        stateMachine.pushEvent(Event.PhoneVerificationError(errorState))
    }

    /**
     * Emits ReSendVerificationCode when resend is tapped, and Verified with the entered code when
     * submit is tapped.
     */
    fun resultObserver(): Flowable<Result> = resultDispatcher.eventObserver()
}
