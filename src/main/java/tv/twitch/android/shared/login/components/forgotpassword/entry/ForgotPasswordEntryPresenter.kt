/*
 * Runs the first screen of the forgot-password flow, where the user enters an email or phone
 * number and either submits it or asks for help with a forgotten email. View events from
 * ForgotPasswordEntryViewDelegate go straight into a StateMachine, whose reducer turns each one
 * into an Action that actionHandler then runs as tracking or routing calls. The only state change
 * is to RequestFocus, pushed whenever the presenter becomes active, which makes the view focus its
 * input. A ResetPasswordByPhonePresenter is attached to the phone delegate that the entry view
 * builds, and it shares this presenter's lifecycle.
 */
package tv.twitch.android.shared.login.components.forgotpassword.entry

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.login.components.ForgotPasswordRouter
import tv.twitch.android.shared.login.components.ForgotPasswordTracker
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhonePresenter
import tv.twitch.android.shared.login.components.models.AccountType
import tv.twitch.android.shared.login.components.models.PasswordResetAccount

class ForgotPasswordEntryPresenter @Inject constructor(
    @Named private val destination: ForgotPasswordRouter.PostConfirmationDestination,
    private val activity: FragmentActivity,
    private val resetPasswordByPhonePresenter: ResetPasswordByPhonePresenter,
    private val forgotPasswordTracker: ForgotPasswordTracker,
    private val forgotPasswordRouter: ForgotPasswordRouter,
    private val actionBar: ActionBar?
) :
        RxPresenter<ForgotPasswordEntryPresenter.State, ForgotPasswordEntryViewDelegate>() {

    private var viewDelegate: ForgotPasswordEntryViewDelegate? = null

    /**
     * The reducer never changes state for view events: `state + action` keeps the current state
     * and only queues the action, so tracking and navigation never cause a re-render. Only
     * Event.RequestFocus swaps the state, and it queues nothing.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State.Init,
        actionHandler = { action ->
            when (action) {
                is Action.ForgotEmail -> onForgotEmailClicked()
                is Action.TrackInputFieldFocused -> forgotPasswordTracker.trackInputFieldFocused()
                is Action.TrackInputFieldUnfocused -> forgotPasswordTracker.trackInputFieldUnfocused()
                is Action.Submit -> onSubmitClicked(action.passwordResetAccount)
            }
        },
        reducer = { state, event ->
            when (event) {
                is Event.ViewEvent.FieldFocused -> state + Action.TrackInputFieldFocused
                is Event.ViewEvent.FieldUnfocused -> state + Action.TrackInputFieldUnfocused
                is Event.ViewEvent.ForgotPasswordClicked -> state + Action.ForgotEmail
                is Event.RequestFocus -> noAction(State.RequestFocus)
                is Event.ViewEvent.SubmitClicked -> state + Action.Submit(event.passwordResetAccount)
            }
        }
    )

    init {
        // The machine is registered before the view-event subscription so the first pushed event
        // has a live machine to reach.
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        viewEventObserver().directSubscribe { viewEvent ->
            stateMachine.pushEvent(viewEvent)
        }
        // This makes the phone sub-presenter get the same active and inactive callbacks as this
        // presenter, without a separate host.
        registerSubPresenterForLifecycleEvents(resetPasswordByPhonePresenter)
    }

    override fun onActive() {
        super.onActive()
        // The event is pushed on every activation, so coming back to the screen moves the state to
        // RequestFocus again and the view refocuses the input.
        stateMachine.pushEvent(Event.RequestFocus)
        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)
        forgotPasswordTracker.trackEntryScreenView()
    }

    override fun attach(viewDelegate: ForgotPasswordEntryViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        // The sub-presenter's view is made by the entry view delegate, so it can only be attached
        // here, once that delegate exists.
        resetPasswordByPhonePresenter.attach(viewDelegate.resetPasswordByPhoneViewDelegate)
    }

    private fun onForgotEmailClicked() {
        forgotPasswordTracker.trackForgotEmailClicked()
        forgotPasswordRouter.showContactSupport(activity)
    }

    private fun onSubmitClicked(account: PasswordResetAccount) {
        // Only email submissions fire the continue tracking event, but both account types are
        // routed to the same username step with the entered account.
        if (account.type == AccountType.Email) {
            forgotPasswordTracker.trackContinueToEmailStep()
        }
        forgotPasswordRouter.showUsernameStep(activity, destination, account)
    }

    /**
     * The state is shared by the presenter and the view; the view renders Init as nothing and
     * RequestFocus as focusing the input.
     */
    sealed class State : PresenterState, ViewDelegateState {

        object Init : State()
        object RequestFocus : State()
    }

    sealed class Action : PresenterAction {

        object TrackInputFieldFocused : Action()
        object TrackInputFieldUnfocused : Action()

        object ForgotEmail : Action()

        data class Submit(val passwordResetAccount: PasswordResetAccount) : Action()
    }

    sealed class Event : StateUpdateEvent {

        sealed class ViewEvent : Event(), ViewDelegateEvent {

            object FieldFocused : ViewEvent()
            object FieldUnfocused : ViewEvent()

            object ForgotPasswordClicked : ViewEvent()

            data class SubmitClicked(
                val passwordResetAccount: PasswordResetAccount
            ) : ViewEvent()
        }

        object RequestFocus : Event()
    }
}
