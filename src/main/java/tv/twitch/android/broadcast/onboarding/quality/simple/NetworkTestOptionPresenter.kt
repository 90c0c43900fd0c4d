/*
 * Drives a network quality test row by passing ingest test runner states through a state machine
 * into the view delegate. Each state becomes a title, a description and a completion flag. A
 * not-started update emits an action that starts the test. A rerun tap records a tracker event and
 * starts the test again. Runner states are observed on the main thread while the presenter is
 * active, and view events are subscribed from construction.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import javax.inject.Inject
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.strings.StringResource.Companion.fromStringId
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.mainThread

class NetworkTestOptionPresenter @Inject constructor(
    private val viewDelegateFactory: NetworkTestOptionViewDelegateFactory,
    private val ingestTestRunner: IngestTestRunner,
    private val gameBroadcastSetupTracker: GameBroadcastSetupTracker
) : RxPresenter<NetworkTestOptionPresenter.State, NetworkTestOptionViewDelegate>() {

    /**
     * The initial state shows the checking-connection text with completion false, so the spinner
     * is flagged visible before the runner sends any state.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State(
            IngestTestState.IngestTestNotStarted,
            ViewState(
                fromStringId(R.string.network_quality_test),
                fromStringId(R.string.checking_network_connection),
                false
            )
        ),
        actionProcessor = { action ->
            if (action is Action.RunIngestTest) {
                // RunIngestTest is the only Action subclass, so this branch handles every action.
                runIngestTest()
            }
        },
        stateReducer = { state, event ->
            when (event) {
                is Event.NetworkTestStateUpdated -> {
                    val title = fromStringId(R.string.network_quality_test)
                    // Not-started and in-progress both read as still checking, with complete
                    // false. Server selected or failed mark the test complete, which flips the
                    // view from spinner to retest button.
                    val (description, complete) = when (val networkTestState = event.networkTestState) {
                        IngestTestState.IngestTestNotStarted,
                        IngestTestState.IngestTestInProgress -> {
                            fromStringId(R.string.checking_network_connection) to false
                        }
                        is IngestTestState.IngestTestServerSelected -> {
                            // A selected server is graded by the ingested bitrate in its test
                            // result.
                            getQualityString(networkTestState.testResult) to true
                        }
                        is IngestTestState.IngestTestingFailed -> {
                            fromStringId(R.string.ingest_test_failed_message) to true
                        }
                    }
                    // A test that has not started yet is kicked off right away
                    state.copy(
                        testState = event.networkTestState,
                        viewState = ViewState(title, description, complete)
                    ).plus(
                        NullableUtils.ifOrNull(event.networkTestState == IngestTestState.IngestTestNotStarted) {
                            Action.RunIngestTest
                        }
                    )
                }
                // A rerun leaves the view state unchanged and only emits RunIngestTest, so the
                // spinner comes back only when the runner publishes a new in-progress or
                // not-started state.
                Event.RerunTestClicked -> {
                    gameBroadcastSetupTracker.trackRerunNetworkTestTapped(
                        GameBroadcastSetupTracker.BroadcastSetupScreen.Quality.Simple)
                    state.plus(Action.RunIngestTest)
                }
            }
        }
    )

    /**
     * The state machine and the view factory are registered before rendering is wired. View events
     * such as rerun taps are pushed straight into the state machine.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)

        renderViewOnStateChange()
        directSubscribe(viewEventObserver()) { stateMachine.pushEvent(it) }
    }

    /**
     * The runner subscription is disposed when the presenter goes inactive, so each activation
     * subscribes again. The subscription is set up before super.onActive runs.
     */
    override fun onActive() {
        directSubscribe(
            ingestTestRunner.observeState().mainThread(),
            DisposeOn.INACTIVE
        ) {
            stateMachine.pushEvent(Event.NetworkTestStateUpdated(it))
        }

        super.onActive()
    }

    fun show() {
        // Inflates the view delegate through the factory registered with the container in init.
        viewDelegateFactory.inflate()
    }

    private fun runIngestTest() {
        // Both result handlers are empty, so the outcome reaches the presenter only through the
        // runner's state stream observed in onActive.
        asyncSubscribe(ingestTestRunner.startIngestTest(true), {}, {})
    }

    private fun getQualityString(result: IngestTestResult): StringResource {
        // The first matching range wins. So 3000 or more is great, 2999 and 800 are good, and 799,
        // zero or a negative bitrate are poor.
        return when (result.ingestedBitrate) {
            in 3000..Int.MAX_VALUE -> {
                fromStringId(R.string.network_quality_great)
            }
            in 800..3000 -> {
                fromStringId(R.string.network_quality_good)
            }
            else -> {
                fromStringId(R.string.network_quality_poor)
            }
        }
    }

    /**
     * testState is private, so the view delegate can read only viewState, but testState still
     * takes part in data-class equality.
     */
    data class State(
        private val testState: IngestTestState,
        val viewState: ViewState
    ) : PresenterState, ViewDelegateState

    sealed class Event : StateUpdateEvent, ViewDelegateEvent {
        data class NetworkTestStateUpdated(val networkTestState: IngestTestState) : Event()
        object RerunTestClicked : Event()
    }

    sealed class Action : PresenterAction {
        object RunIngestTest : Action()
    }

    /**
     * testComplete decides whether the spinner or the retest button is shown.
     */
    data class ViewState(
        val titleText: StringResource,
        val detailsText: StringResource,
        val testComplete: Boolean
    )
}
