/*
 * Holds the PIN screen's state in a StateUpdater whose reducer, reduce, is the only place states
 * change. View events become UpdateEvents, Continue starts an asynchronous check whose outcome
 * comes back as an UpdateEvent too, and every new state is rendered and mirrored into latestState.
 * show must come first: until a Shown event arrives the state is PinInformationRequired, and every
 * other event leaves it unchanged. Dismiss and log out are not handled here; they are forwarded
 * through viewEventObserver and the view is detached.
 */
package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.addToExtraViewContainerOnAttach
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.watchpartysdk.sync.PrimeVideoParentalControlHelper
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * The parental controls PIN entry for a watch party's Prime Video title: the viewer types the
 * account's PIN digit by digit, and Continue checks it. A wrong PIN clears the boxes; a failed
 * check keeps the PIN so Continue can try again.
 */
class ParentalControlsPinEntryPresenter @Inject constructor(
    private val viewDelegateFactory: ParentalControlsPinEntryViewDelegateFactory,
    private val primeVideoParentalControlHelper: PrimeVideoParentalControlHelper,
    extraViewContainer: ExtraViewContainer
) : RxPresenter<ParentalControlsPinEntryPresenter.State, ParentalControlsPinEntryViewDelegate>() {

    /**
     * Entering until the PIN reaches its size, then Entered. Continue moves to
     * ValidationInProgress, which ends in Entering with an empty PIN (wrong PIN), UnableToValidate
     * (check failed), or the PinValidationPassed state.
     */
    enum class PinState {
        Entering,
        Entered,
        ValidationInProgress,
        UnableToValidate
    }

    /**
     * One type serves as both presenter and view state, so the view renders these directly.
     * PinValidationPassed is terminal: reduce answers every event except Shown with the unchanged
     * state.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object PinInformationRequired : State()
        data class PinEntry(val enteredPin: String, val requiredPinSize: Int, val pinState: PinState) : State()
        object PinValidationPassed : State()
    }

    /**
     * Events other code receives through viewEventObserver; the presenter has already hidden
     * itself when they arrive.
     */
    sealed class ViewEvent {
        object DismissClicked : ViewEvent()
        object LogOutClicked : ViewEvent()
    }

    /**
     * Inputs to reduce only, pushed by view events, show and the PIN check.
     */
    private sealed class UpdateEvent : StateUpdateEvent {
        data class Shown(val pinSize: Int) : UpdateEvent()
        data class DigitAdded(val digit: Int) : UpdateEvent()
        object DigitRemoved : UpdateEvent()
        object ValidationStarted : UpdateEvent()
        object PinValid : UpdateEvent()
        object PinInvalid : UpdateEvent()
        object ValidationFailed : UpdateEvent()
    }

    /**
     * Starts at PinInformationRequired, which holds until show pushes Shown.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.PinInformationRequired) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State =
            reduce(currentState, updateEvent)
    }

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()
    private var validationDisposable: Disposable? by AutoDisposeProperty()
    /**
     * A synchronous copy of the current state, kept by the subscription in init, so
     * validateEnteredPin can read the entered PIN when Continue is clicked.
     */
    private var latestState: State = State.PinInformationRequired

    init {
        registerStateUpdater(stateUpdater)
        registerViewFactory(viewDelegateFactory)
        // The factory's view is put into the given container when it attaches, since it is
        // inflated with no parent.
        addToExtraViewContainerOnAttach(viewDelegateFactory, extraViewContainer)
        // Each new state is rendered on the attached view.
        renderViewOnStateChange()
        stateObserver().directSubscribe { latestState = it }
    }

    override fun attach(viewDelegate: ParentalControlsPinEntryViewDelegate) {
        super.attach(viewDelegate)
        // Tied to the view's detach, so each new attach subscribes once more to the new view's
        // events.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                // The event is pushed before hiding, so listeners hear it before the view
                // detaches.
                ParentalControlsPinEntryViewDelegate.Event.DismissClicked -> {
                    viewEventDispatcher.pushEvent(ViewEvent.DismissClicked)
                    hide()
                }
                ParentalControlsPinEntryViewDelegate.Event.LogOutClicked -> {
                    viewEventDispatcher.pushEvent(ViewEvent.LogOutClicked)
                    hide()
                }
                is ParentalControlsPinEntryViewDelegate.Event.PinDigitAdded ->
                    stateUpdater.pushStateUpdate(UpdateEvent.DigitAdded(event.addedDigit))
                ParentalControlsPinEntryViewDelegate.Event.PinDigitRemoved ->
                    stateUpdater.pushStateUpdate(UpdateEvent.DigitRemoved)
                // A guard in validateEnteredPin drops clicks made while the PIN is incomplete or
                // already being checked.
                ParentalControlsPinEntryViewDelegate.Event.ContinueClicked -> validateEnteredPin()
            }
        }
    }

    fun viewEventObserver(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    /**
     * Passed to the helper; the PIN check goes through that helper.
     */
    fun configure(deviceProxyBaseUrl: String, accessToken: String) {
        primeVideoParentalControlHelper.configure(deviceProxyBaseUrl, accessToken)
    }

    /**
     * Shown is pushed before inflating, so each show starts from an empty PIN of the given size
     * and the new view first draws that state.
     */
    fun show(pinSize: Int) {
        stateUpdater.pushStateUpdate(UpdateEvent.Shown(pinSize))
        viewDelegateFactory.inflate()
    }

    /**
     * Only detaches the view; the state is kept until the next show resets it.
     */
    fun hide() {
        viewDelegateFactory.detach()
    }

    private fun validateEnteredPin() {
        // Only a PinEntry can be checked. For example, with 3 of 4 digits the state is Entering
        // and the click is ignored; a second click during a check finds ValidationInProgress and
        // is ignored too.
        val entry = latestState as? State.PinEntry ?: return
        if (entry.pinState != PinState.Entered && entry.pinState != PinState.UnableToValidate) return
        // Pushed before the request starts, so digit events are locked out while the check runs.
        stateUpdater.pushStateUpdate(UpdateEvent.ValidationStarted)
        // true yields PinValid, false yields PinInvalid (which clears the digits), and an error
        // yields ValidationFailed, which keeps the digits so Continue can try again.
        validationDisposable = async(primeVideoParentalControlHelper.validatePin(entry.enteredPin)).safeSubscribe(
            onSuccess = { isValid ->
                stateUpdater.pushStateUpdate(if (isValid) UpdateEvent.PinValid else UpdateEvent.PinInvalid)
            },
            onError = { stateUpdater.pushStateUpdate(UpdateEvent.ValidationFailed) }
        )
    }

    /**
     * Shown always resets, whatever the current state. Every other event needs a PinEntry; from
     * any other state it returns the current state as it is.
     */
    private fun reduce(currentState: State, updateEvent: UpdateEvent): State {
        if (updateEvent is UpdateEvent.Shown) {
            return State.PinEntry(enteredPin = "", requiredPinSize = updateEvent.pinSize, pinState = PinState.Entering)
        }
        // Covers PinInformationRequired and PinValidationPassed, so late results or digits after a
        // pass change nothing.
        val entry = currentState as? State.PinEntry ?: return currentState
        return when (updateEvent) {
            is UpdateEvent.DigitAdded -> when {
                // A full PIN takes no more digits: with size 4 and "1234", a fifth digit leaves
                // the entry unchanged.
                entry.pinState == PinState.ValidationInProgress || entry.enteredPin.length >= entry.requiredPinSize -> entry
                else -> withPin(entry, entry.enteredPin + updateEvent.digit)
            }
            UpdateEvent.DigitRemoved -> when {
                // Removing from an empty PIN, or during a check, leaves the entry as it is.
                entry.pinState == PinState.ValidationInProgress || entry.enteredPin.isEmpty() -> entry
                else -> withPin(entry, entry.enteredPin.dropLast(1))
            }
            // The entered PIN is kept, so validateEnteredPin's copy and the state agree while the
            // check runs.
            UpdateEvent.ValidationStarted -> entry.copy(pinState = PinState.ValidationInProgress)
            // The entered PIN is dropped from the state here.
            UpdateEvent.PinValid -> State.PinValidationPassed
            // The digits are cleared so the viewer starts over.
            UpdateEvent.PinInvalid -> entry.copy(enteredPin = "", pinState = PinState.Entering)
            // The entered PIN is kept; UnableToValidate is one of the two states in which Continue
            // is accepted again.
            UpdateEvent.ValidationFailed -> entry.copy(pinState = PinState.UnableToValidate)
            is UpdateEvent.Shown -> entry
        }
    }

    /**
     * The PIN's length decides the state: size 4, "123" plus digit 4 gives "1234" and Entered;
     * removing one gives "123" and Entering. The digit is appended as its decimal text.
     */
    private fun withPin(entry: State.PinEntry, pin: String) = entry.copy(
        enteredPin = pin,
        pinState = if (pin.length == entry.requiredPinSize) PinState.Entered else PinState.Entering
    )
}
