package tv.twitch.android.broadcast.onboarding.quality.ingest

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.util.mainThread

/**
 * Runs the ingest test and shows its progress. A first test moves on to the next broadcast
 * requirement once a server is chosen; a rerun (opened on top of a quality screen) goes back to
 * that screen, which reads the new result from the runner.
 */
class IngestTestProgressPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val configuration: IngestTestProgressConfiguration,
    private val ingestTestRunner: IngestTestRunner,
    private val requirementsProvider: GameBroadcastRequirementsProvider,
    private val router: InternalBroadcastRouter,
    private val tracker: GameBroadcastSetupTracker
) : RxPresenter<IngestTestProgressPresenter.State, IngestTestProgressViewDelegate>(), BackPressListener {

    sealed class State : PresenterState, ViewDelegateState {
        object IngestTestInProgress : State()
        object IngestTestFailed : State()
    }

    private val isRerun = configuration is IngestTestProgressConfiguration.IngestTestRerun

    init {
        renderViewOnStateChange()
        pushState(State.IngestTestInProgress)
    }

    override fun attach(viewDelegate: IngestTestProgressViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) {
            when (it) {
                IngestTestProgressViewDelegate.Event.RetryIngestTestClicked -> {
                    tracker.trackIngestTestTryAgainTapped()
                    startTest(skipCachedResults = true)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        if (isRerun) {
            tracker.trackIngestTestRerunPageView()
            // The earlier result would otherwise end the rerun at once.
            ingestTestRunner.resetIngestTestState()
        } else {
            tracker.trackIngestTestProgressPageView()
        }

        directSubscribe(ingestTestRunner.observeState().mainThread(), DisposeOn.INACTIVE) { state ->
            when (state) {
                IngestTestState.IngestTestInProgress -> pushState(State.IngestTestInProgress)
                is IngestTestState.IngestTestingFailed -> pushState(State.IngestTestFailed)
                is IngestTestState.IngestTestServerSelected -> onServerSelected()
                IngestTestState.IngestTestNotStarted -> Unit
            }
        }
        // A rerun ignores cached results, so the test is measured again.
        startTest(skipCachedResults = isRerun)
    }

    private fun startTest(skipCachedResults: Boolean) {
        pushState(State.IngestTestInProgress)
        ingestTestRunner.startIngestTest(skipCachedResults).subscribe({}, {})
    }

    private fun onServerSelected() {
        if (isRerun) {
            activity.supportFragmentManager.popBackStack()
        } else {
            directSubscribe(requirementsProvider.observeNextRequirement().firstOrError().toFlowable(), DisposeOn.INACTIVE) {
                router.routeToRequirement("IngestTestProgressFragmentTag", it)
            }
        }
    }

    /**
     * Leaving stops waiting on a running test: it is reset so the next visit starts a new one.
     */
    override fun onBackPressed(): Boolean {
        ingestTestRunner.resetIngestTestState()
        return false
    }
}
