package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.watchpartysdk.sync.PrimeVideoParentalControlHelper
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * Presenter for the watch party parental controls for Prime Video.
 *
 * This controller controls the flow of which overlay view to display to the user at launch time, and after PIN entry
 * within the child presenters ([parentalControlsPinEntryPresenter] and [parentalControlsErrorPresenter]).
 */
class ParentalControlsOverlayController @Inject constructor(
        private val parentalControlsPinEntryPresenter: ParentalControlsPinEntryPresenter,
        private val parentalControlsErrorPresenter: ParentalControlsPresenter,
        private val primeVideoParentalControlHelper: PrimeVideoParentalControlHelper
) : RxPresenter<ParentalControlsOverlayController.State, BaseViewDelegate>() {

    sealed class State: PresenterState {
        data class PinInformationRequired(val pinInformationLoading: Boolean) : State()
        object ParentalControlsNoticeDisplayed : State()
        data class ParentalControlsPinEntryDisplayed(val pinSize: Int): State()
        object PinValidationPassed : State()
    }

    sealed class ViewEvent {
        // Emitted when the user dismisses or goes back from a child presenter
        object DismissClicked : ViewEvent()
        object LogOutClicked : ViewEvent()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        object PinInformationRequested : UpdateEvent()
        object PinNotAvailable : UpdateEvent()
        object UnableToGetPinInformation : UpdateEvent()
        data class PinAvailable(val pinSize: Int) : UpdateEvent()
        object PinValidationPassed : UpdateEvent()
    }

    /**
     * Starts idle with no view shown until show() pushes PinInformationRequested.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.PinInformationRequired(false)) {
        override fun processStateUpdate(currentState: State, stateUpdateEvent: UpdateEvent): State =
            onStateUpdateEventReceived(currentState, stateUpdateEvent)
    }

    private var pinInformationApiDisposable: Disposable? by AutoDisposeProperty()

    init {
        registerStateUpdater(stateUpdater)
        registerSubPresentersForLifecycleEvents(parentalControlsPinEntryPresenter, parentalControlsErrorPresenter)
        // Each new state shows the child view that matches it.
        stateObserver().directSubscribe { onStateChanged(it) }
        // Forwards the child's successful validation into this controller's state, where it only
        // takes effect from the entry state.
        parentalControlsPinEntryPresenter.stateObserver().directSubscribe {
            if (it is ParentalControlsPinEntryPresenter.State.PinValidationPassed) {
                stateUpdater.pushStateUpdate(UpdateEvent.PinValidationPassed)
            }
        }
    }

    /**
     * An observable of all mapped events from [parentalControlsPinEntryPresenter] and [parentalControlsErrorPresenter]
     * to the view event type of this presenter [ViewEvent]. The parent view of this presenter can listen to either
     * [ViewEvent.DismissClicked] or [ViewEvent.LogOutClicked] to coordinate the tearing views of all parental control presenters
     * After the tearing down the associated view to this presenter, the parent view should call [hide].
     */
    fun viewEventObserver(): Flowable<ViewEvent> = Flowable.merge(
            parentalControlsPinEntryPresenter.viewEventObserver().map(::mapPinEntryViewEvent),
            parentalControlsErrorPresenter.viewEventObserver().map(::mapErrorViewEvent)
    )

    private fun mapPinEntryViewEvent(viewEvent: ParentalControlsPinEntryPresenter.ViewEvent) = when (viewEvent) {
        is ParentalControlsPinEntryPresenter.ViewEvent.DismissClicked -> ViewEvent.DismissClicked
        is ParentalControlsPinEntryPresenter.ViewEvent.LogOutClicked -> ViewEvent.LogOutClicked
    }

    private fun mapErrorViewEvent(viewEvent: ParentalControlsViewDelegate.Event) = when (viewEvent) {
        is ParentalControlsViewDelegate.Event.GoBackClicked -> ViewEvent.DismissClicked
        is ParentalControlsViewDelegate.Event.LogOutClicked -> ViewEvent.LogOutClicked
    }

    override fun onDestroy() {
        // Make sure any in-flight requests are canceled
        pinInformationApiDisposable?.dispose()
        // The request is disposed before the base teardown runs.
        super.onDestroy()
    }

    fun configure(deviceProxyBaseUrl: String, accessToken: String) {
        primeVideoParentalControlHelper.configure(deviceProxyBaseUrl, accessToken)
        // The helper and the entry presenter both get the same proxy URL and token.
        parentalControlsPinEntryPresenter.configure(deviceProxyBaseUrl, accessToken)
    }

    /**
     * Begin making the information request to determine whether parental controls were configured for the user.
     */
    fun show() {
        fetchPinInformation()
    }

    /**
     * Once the caller has notified the user from the presenter of its desire to leave watch party with
     * [ParentalControlsOverlayController.ViewEvent.DismissClicked] or [ParentalControlsOverlayController.ViewEvent.LogOutClicked],
     * this method hides both child presenters.
     */
    fun hide() {
        // Hides both children, since the caller may not know which one was shown.
        parentalControlsErrorPresenter.hide()
        parentalControlsPinEntryPresenter.hide()
    }

    /**
     * The notice and validation-passed states are final and ignore every event. Calling show()
     * again after leaving the initial state refetches but never changes the view.
     */
    private fun onStateUpdateEventReceived(currentState: State, stateUpdateEvent: UpdateEvent) =
        when (currentState) {
            is State.PinInformationRequired -> when (stateUpdateEvent) {
                UpdateEvent.PinInformationRequested -> currentState.copy(pinInformationLoading = true)
                UpdateEvent.PinNotAvailable -> State.ParentalControlsNoticeDisplayed
                // A failed lookup shows the same notice as an account with no PIN, so the user
                // sees no separate error view.
                UpdateEvent.UnableToGetPinInformation -> State.ParentalControlsNoticeDisplayed
                is UpdateEvent.PinAvailable -> State.ParentalControlsPinEntryDisplayed(pinSize = stateUpdateEvent.pinSize)
                // A validation pass that arrives before the PIN information is ignored, because no
                // entry view is shown yet.
                UpdateEvent.PinValidationPassed -> currentState
            }
            is State.ParentalControlsPinEntryDisplayed -> when (stateUpdateEvent) {
                // This is the only move out of the entry state. Late fetch results are ignored, so
                // they cannot replace the entry view.
                UpdateEvent.PinValidationPassed -> State.PinValidationPassed
                else -> currentState
            }
            else -> currentState
        }

    private fun onStateChanged(state: State) =
        when (state) {
            is State.PinInformationRequired -> { /* No view to display */ }
            State.ParentalControlsNoticeDisplayed -> parentalControlsErrorPresenter.show()
            is State.ParentalControlsPinEntryDisplayed -> parentalControlsPinEntryPresenter.show(state.pinSize)
            State.PinValidationPassed ->  { /* No view to display */ }
        }

    private fun fetchPinInformation() {
        stateUpdater.pushStateUpdate(UpdateEvent.PinInformationRequested)
        // A null or zero PIN length counts as no PIN. For example, a length of 4 pushes
        // PinAvailable(4) and shows a four-digit entry, while null becomes 0 and shows the notice.
        pinInformationApiDisposable = async(primeVideoParentalControlHelper.getPinInfo()).safeSubscribe(onNext = {
            val pinSize = it.intlCustomerPinInfo.length ?: 0
            stateUpdater.pushStateUpdate(
                    if (pinSize > 0) {
                        UpdateEvent.PinAvailable(pinSize = pinSize)
                    } else {
                        UpdateEvent.PinNotAvailable
                    }
            )
        }, onError = {
            stateUpdater.pushStateUpdate(UpdateEvent.UnableToGetPinInformation)
        })
    }
}
