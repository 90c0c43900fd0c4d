/*
 * Drives the list of outcomes for a multi-option prediction and hands off to the outcome details
 * view when an outcome is selected. While the presenter is active and attached, update events go
 * through a StateMachine that starts at Loading and never emits actions. Each state is rendered:
 * Loading hides the countdown. Details binds the adapter with the user's chosen outcome index,
 * shows the countdown only while the prediction is active, and builds the UI model. A selection
 * hides this view and pushes a PredictionMultiOptionOutcomeDetails reward state carrying the
 * selected index.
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
import tv.twitch.android.shared.community.points.adapter.MultiOptionPredictionsAdapterBinder
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.debug.MultiOptionPredictionsDebugPresenter
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionViewDelegate
import tv.twitch.android.shared.community.points.viewdelegatefactory.MultiOptionPredictionViewDelegateFactory

class MultiOptionPredictionPresenter @Inject constructor(
    private val multiOptionPredictionViewDelegateFactory: MultiOptionPredictionViewDelegateFactory,
    private val sharedPredictionsPresenter: SharedPredictionsPresenter,
    @Named("show_multi_option_predictions_debug_menu") private val shouldShowMultiOptionsPredictionsDebugMenu: Boolean,
    private val multiOptionsDebugPresenter: Lazy<MultiOptionPredictionsDebugPresenter>,
    private val predictionDetailsUIModelFactory: PredictionDetailsUIModelFactory,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val adapterBinder: MultiOptionPredictionsAdapterBinder
) : RxPresenter<PredictionState, MultiOptionPredictionViewDelegate>() {

    /**
     * The state machine holds the current PredictionState, and processStateUpdate computes each
     * next state.
     */
    private val stateMachine = StateMachine<PredictionState, PredictionUpdateEvent, PresenterAction>(
        initialState = PredictionState.Loading,
        onStateUpdate = ::processStateUpdate
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(multiOptionPredictionViewDelegateFactory)
        registerSubPresentersForLifecycleEvents(sharedPredictionsPresenter)

        viewAndStateObserver()
            .directSubscribe { (viewDelegate, state) ->
                val viewState = onViewStateChanged(state)
                viewDelegate.render(viewState)
            }

        listenToActiveRewardObserver()

        // The debug presenter is Lazy, so it is created only when the named flag is true.
        if (shouldShowMultiOptionsPredictionsDebugMenu) {
            multiOptionsDebugPresenter.get().maybeAttachViewFactory()
        }
    }

    override fun attach(viewDelegate: MultiOptionPredictionViewDelegate) {
        // The adapter is cleared before super.attach renders the state, and is set on the list
        // afterwards.
        adapterBinder.clear()
        super.attach(viewDelegate)
        // The countdown view delegate is read through value only after super.attach has run.
        sharedPredictionsPresenter.attachCountdownViewDelegate(viewDelegate.countdownTextViewDelegate.value)

        viewDelegate.eventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                if (event is MultiOptionPredictionViewDelegate.Event.LearnMoreClicked) {
                    sharedPredictionsPresenter.showLearnMoreWebView()
                }
            }

        viewDelegate.listViewDelegate.setAdapter(adapterBinder.adapter)
        // Only multi-option PredictionEventView states pass the filter. switchMap replaces the
        // selection subscription on each new one, so a selected index is always paired with the
        // latest such reward state. Example: selecting the third row emits that state paired with
        // index 2.
        activeRewardStateObserver
            .stateObserver()
            .ofType(ActiveRewardState.PredictionEventView::class.java)
            .filter { it.predictionEvent.isMultiOptionPredictions }
            .switchMap { rewardState ->
                adapterBinder.eventObserver()
                    .ofType(MultiOptionPredictionViewDelegate.Event.SelectPrediction::class.java)
                    .map {
                        rewardState to it.index
                    }
            }
            .directSubscribe(DisposeOn.VIEW_DETACHED) { (rewardState, index) ->
                hide()
                activeRewardStateObserver.pushState(
                    ActiveRewardState.PredictionEventView.PredictionMultiOptionOutcomeDetails(
                        rewardState.settings,
                        rewardState.predictionEvent,
                        index
                    )
                )
            }
    }

    fun show() {
        multiOptionPredictionViewDelegateFactory.inflate()
    }

    fun hide() {
        multiOptionPredictionViewDelegateFactory.detach()
    }

    private fun processStateUpdate(
        currentState: PredictionState,
        stateUpdateEvent: PredictionUpdateEvent
    ): StateAndAction<PredictionState, PresenterAction> {
        // Loading and Details are handled the same way: the shared presenter builds the new state
        // and no action is emitted.
        return when (currentState) {
            is PredictionState.Details,
            PredictionState.Loading -> {
                when (stateUpdateEvent) {
                    is PredictionUpdateEvent.EventDetailsUpdated -> {
                        noAction(sharedPredictionsPresenter.transformDetailsUpdateToState(currentState, stateUpdateEvent))
                    }
                }
            }
        }
    }

    private fun listenToActiveRewardObserver() {
        onActiveAndAttachedObservable()
            .switchMapFlowable(sharedPredictionsPresenter.subscribeToPredictionUpdateEvents(true))
            .asyncSubscribe {
                // Events are pushed from asyncSubscribe, and the state machine turns each one into
                // a state that the view and state observer renders.
                stateMachine.pushEvent(it)
            }
    }

    private fun onViewStateChanged(state: PredictionState): MultiOptionPredictionViewDelegate.State {
        return when (state) {
            PredictionState.Loading -> {
                // Leaving the countdown visible during Loading would show time for a prediction
                // whose details are not loaded yet.
                sharedPredictionsPresenter.hideCountdownPresenter()
                MultiOptionPredictionViewDelegate.State.Loading
            }
            is PredictionState.Details -> {
                adapterBinder.bind(state.predictionEvent, state.predictionStatus, getChosenIndex(state))
                // Any status other than ACTIVE hides the countdown.
                if (state.predictionStatus == PredictionState.PredictionStatusState.ACTIVE) {
                    sharedPredictionsPresenter.showCountdownText(state.predictionEvent)
                } else {
                    sharedPredictionsPresenter.hideCountdownPresenter()
                }

                MultiOptionPredictionViewDelegate.State.DetailsLoaded(
                    predictionDetailsUIModelFactory.createPredictionDetailsUIModel(
                        state.predictionEvent,
                        state.predictionStatus
                    )
                )
            }
        }
    }

    /**
     * Returns the position of the first outcome whose id equals the user's current prediction
     * outcome id. Example: with outcome ids [a, b, c] and a prediction on b, the result is 1. With
     * no current prediction, or an id found in no outcome, the result is -1.
     */
    private fun getChosenIndex(state: PredictionState.Details): Int {
        state.predictionEvent.outcomes.forEachIndexed { index, outcome ->
            if (outcome.id == state.currentPrediction?.outcomeId) {
                return index
            }
        }
        return -1
    }
}
