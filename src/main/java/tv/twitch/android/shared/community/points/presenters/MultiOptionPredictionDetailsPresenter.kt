/*
 * Drives the details view for a multi-option prediction by turning prediction update events into
 * PredictionState and rendering it. While the presenter is active and attached, update events from
 * SharedPredictionsPresenter are pushed into a StateUpdater that starts at Loading. Each Details
 * state is bound to the adapter and rendered together with the page that show requested. On
 * attach, the adapter's clicks are wired to placing predictions and opening the learn-more page
 * before the base attach runs.
 */
package tv.twitch.android.shared.community.points.presenters

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.community.points.adapter.MultiOptionPredictionDetailsAdapterBinder
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionDetailsViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent
import tv.twitch.android.shared.community.points.viewdelegatefactory.PredictionMultiOptionDetailsViewDelegateFactory

class MultiOptionPredictionDetailsPresenter @Inject constructor(
    private val multiOptionDetailsViewDelegateFactory: PredictionMultiOptionDetailsViewDelegateFactory,
    private val sharedPredictionsPresenter: SharedPredictionsPresenter,
    private val adapterBinder: MultiOptionPredictionDetailsAdapterBinder
) : RxPresenter<PredictionState, MultiOptionPredictionDetailsViewDelegate>() {

    /**
     * EventDetailsUpdated is the only event kind handled here; the shared presenter merges it with
     * the current state.
     */
    private val stateUpdater = object : StateUpdater<PredictionState, PredictionUpdateEvent>(PredictionState.Loading) {
        override fun processStateUpdate(
            currentState: PredictionState,
            updateEvent: PredictionUpdateEvent
        ): PredictionState {
            return when (updateEvent) {
                is PredictionUpdateEvent.EventDetailsUpdated -> sharedPredictionsPresenter.transformDetailsUpdateToState(
                    currentState,
                    updateEvent
                )
            }
        }
    }
    /**
     * Holds the page passed to show until one Details render uses it.
     */
    private var initialPage: Int? = null

    init {
        registerSubPresentersForLifecycleEvents(sharedPredictionsPresenter)
        registerWithContainer(multiOptionDetailsViewDelegateFactory)
        registerStateUpdater(stateUpdater)

        viewAndStateObserver()
            .directSubscribe { (viewDelegate, state) ->
                if (state is PredictionState.Details) {
                    adapterBinder.bind(state, sharedPredictionsPresenter.createUserPredictionState(state))
                    val viewState = sharedPredictionsPresenter.handleStateUpdate(state)
                    viewDelegate.render(MultiOptionPredictionDetailsViewDelegate.IndexedState(initialPage, viewState))
                    // Resetting after the render means only the first Details render after show
                    // carries the requested page. Later updates pass null, so they don't move the
                    // view back to that page.
                    initialPage = null
                }
            }

        listenToActiveRewardObserver()
    }

    override fun attach(viewDelegate: MultiOptionPredictionDetailsViewDelegate) {
        // The adapter is cleared before it is given to the view and before super.attach lets the
        // state observer bind new items.
        adapterBinder.clear()
        sharedPredictionsPresenter.attachCountdownViewDelegate(viewDelegate.countdownTextViewDelegate)
        viewDelegate.adapter = adapterBinder.adapter
        // throttleFirst drops any further taps within 500 ms of one taken, so a double tap places
        // a single prediction. The subscription ends when the view detaches.
        adapterBinder.eventObserver()
            .ofType(PredictionViewDelegateEvent.PredictOnOutcome::class.java)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                sharedPredictionsPresenter.makePrediction(stateObserver(), event)
            }

        adapterBinder.eventObserver()
            .ofType(PredictionViewDelegateEvent.LearnMoreClicked::class.java)
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                sharedPredictionsPresenter.showLearnMoreWebView()
            }

        super.attach(viewDelegate)
    }

    private fun listenToActiveRewardObserver() {
        // Each emission of the active-and-attached stream switches to a fresh subscription of
        // update events, which cancels the earlier one.
        onActiveAndAttachedObservable()
            .switchMapFlowable(sharedPredictionsPresenter.subscribeToPredictionUpdateEvents(true))
            .asyncSubscribe {
                stateUpdater.pushStateUpdate(it)
            }
    }

    fun show(initialPage: Int?) {
        // The page must be stored before inflate, so that it is in place when the next Details
        // state is rendered.
        this.initialPage = initialPage
        multiOptionDetailsViewDelegateFactory.inflate()
    }

    fun hide() {
        multiOptionDetailsViewDelegateFactory.detach()
    }
}
