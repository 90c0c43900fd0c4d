/*
 * Hosts a two-option prediction screen on a state machine that starts in Loading. Its only update,
 * EventDetailsUpdated, is turned into a new state by the shared presenter. Events come from the
 * shared presenter's stream through the active-and-attached signal into the machine. Each
 * resulting state then goes back through the shared presenter to become the view's render state.
 * The shared presenter also gets this presenter's lifecycle events and handles the countdown,
 * picks and learn-more page.
 */
package tv.twitch.android.shared.community.points.presenters

import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.community.points.debug.PredictionsDebugPresenter
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent
import tv.twitch.android.shared.community.points.viewdelegate.TwoOptionPredictionViewDelegate
import tv.twitch.android.shared.community.points.viewdelegatefactory.TwoOptionPredictionViewDelegateFactory

/**
 * Screen for a two-option prediction: renders the shared presenter's view state and sends the
 * user's picks to it.
 */
class TwoOptionPredictionPresenter @Inject constructor(
    private val twoOptionPredictionViewDelegateFactory: TwoOptionPredictionViewDelegateFactory,
    @Named("show_predictions_debug_menu") private val shouldShowPredictionsMenu: Boolean,
    private val predictionsDebugPresenter: Lazy<PredictionsDebugPresenter>,
    private val sharedPredictionsPresenter: SharedPredictionsPresenter
) : RxPresenter<PredictionState, TwoOptionPredictionViewDelegate>() {

    /**
     * processStateUpdate always returns noAction, so this machine only ever changes state and
     * never emits actions.
     */
    private val stateMachine = StateMachine<PredictionState, PredictionUpdateEvent, PresenterAction>(
        initialState = PredictionState.Loading,
        onStateUpdate = ::processStateUpdate
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(twoOptionPredictionViewDelegateFactory)
        // Registered so the shared presenter receives this presenter's lifecycle events alongside
        // it.
        registerSubPresentersForLifecycleEvents(sharedPredictionsPresenter)

        viewAndStateObserver()
            .directSubscribe { (viewDelegate, state) ->
                viewDelegate.render(sharedPredictionsPresenter.handleStateUpdate(state))
            }

        // Update events are reached through the active-and-attached signal and delivered
        // asynchronously into the state machine; the new state then reaches the render
        // subscription above.
        onActiveAndAttachedObservable()
            .switchMapFlowable(sharedPredictionsPresenter.subscribeToPredictionUpdateEvents(false))
            .asyncSubscribe {
                stateMachine.pushEvent(it)
            }

        // Dagger's Lazy defers building the debug presenter until get(), so it is created only
        // when the debug flag is set.
        if (shouldShowPredictionsMenu) {
            predictionsDebugPresenter.get().maybeAttachViewFactory()
        }
    }

    override fun attach(viewDelegate: TwoOptionPredictionViewDelegate) {
        super.attach(viewDelegate)
        // Handed over on each attach, so the shared presenter drives the countdown in whichever
        // view is current.
        sharedPredictionsPresenter.attachCountdownViewDelegate(viewDelegate.countdownTextViewDelegate.value)

        viewDelegate.eventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                when (event) {
                    is PredictionViewDelegateEvent.PredictOnOutcome ->
                        sharedPredictionsPresenter.makePrediction(stateObserver(), event)
                    PredictionViewDelegateEvent.LearnMoreClicked ->
                        sharedPredictionsPresenter.showLearnMoreWebView()
                }
            }
    }

    fun show() {
        twoOptionPredictionViewDelegateFactory.inflate()
    }

    fun hide() {
        twoOptionPredictionViewDelegateFactory.detach()
    }

    /**
     * The when covers the single update type; the shared presenter builds the new state from the
     * current one and the event's details.
     */
    private fun processStateUpdate(
        currentState: PredictionState,
        stateUpdateEvent: PredictionUpdateEvent
    ): StateAndAction<PredictionState, PresenterAction> {
        return when (stateUpdateEvent) {
            is PredictionUpdateEvent.EventDetailsUpdated ->
                noAction(sharedPredictionsPresenter.transformDetailsUpdateToState(currentState, stateUpdateEvent))
        }
    }
}
