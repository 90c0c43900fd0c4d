/*
 * Drives the selection screen from service status and view taps. The game-broadcast service status
 * becomes a State that enables IRL streaming only while that service is not running. IRL and
 * guidelines taps route at once and log a tap. A games tap goes into a subject that is combined
 * with the next game-broadcast requirement, so routing waits until both have produced a value.
 * That combined stream is built in each onActive and dropped when the presenter goes inactive.
 */
package tv.twitch.android.broadcast.onboarding.selection

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import tv.twitch.android.app.broadcast.GameBroadcastServiceState
import tv.twitch.android.app.broadcast.GameBroadcastServiceStatusProvider
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.routers.GameBroadcastingRouter
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.routing.routers.WebViewDialogRouter
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread

class BroadcastSelectionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider,
    private val broadcastSelectionTracker: BroadcastSelectionTracker,
    private val broadcastRouter: InternalBroadcastRouter,
    private val gameBroadcastingRouter: GameBroadcastingRouter,
    private val webViewDialogRouter: WebViewDialogRouter,
    gameBroadcastServiceStatusProvider: GameBroadcastServiceStatusProvider
) : RxPresenter<BroadcastSelectionPresenter.State, BroadcastSelectionViewDelegate>() {

    init {
        renderViewOnStateChange()

        // Every status update replaces the whole State, so the IRL flag always reflects the latest
        // service status.
        gameBroadcastServiceStatusProvider.observeStatus().directSubscribe { state ->
            pushState(state.toPresenterState())
        }
    }

    /**
     * A PublishSubject keeps no past values, so a games tap made while nothing is subscribed
     * (before onActive or after going inactive) is lost.
     */
    private val gameBroadcastSelectedSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun attach(viewDelegate: BroadcastSelectionViewDelegate) {
        // This subscription carries every view event to onViewEventReceived. Games taps only act
        // while onActive's stream is live.
        viewDelegate.eventObserver().directSubscribe { event ->
            onViewEventReceived(event)
        }

        super.attach(viewDelegate)
    }

    override fun onActive() {
        super.onActive()

        // combineLatest emits only after both a tap and a requirement have arrived, then again on
        // each new value from either side. For example, a tap while the requirement is A routes to
        // A. If B arrives later while still active, it routes to B without a new tap and logs
        // streamGamesTapped again.
        val gameBroadcastCoordinator: Flowable<GameBroadcastRequirement> = Flowable.combineLatest(
            gameBroadcastSelectedSubject.flow(),
            gameBroadcastRequirementsProvider.observeNextRequirement(),
            BiFunction { _: Unit, nextRequirement: GameBroadcastRequirement -> nextRequirement })
            .mainThread()
            .doOnSubscribe { broadcastSelectionTracker.trackBroadcastSelectionPageView() }
            .doOnNext { broadcastSelectionTracker.streamGamesTapped() }

        // Disposed on inactive and rebuilt on the next onActive, which also logs a fresh page
        // view, so routing after reactivation needs a new tap.
        gameBroadcastCoordinator.directSubscribe(DisposeOn.INACTIVE) { nextRequirement ->
            routeToGameBroadcast(nextRequirement)
        }
    }

    /**
     * Used as an expression over the sealed Event, so a new event type fails to compile until it
     * gets a branch here.
     */
    private fun onViewEventReceived(event: BroadcastSelectionViewDelegate.Event) = when (event) {
        is BroadcastSelectionViewDelegate.Event.CommunityGuidelinesClicked -> onCommunityGuidelinesClicked()
        is BroadcastSelectionViewDelegate.Event.StreamIrlClicked -> onIrlBroadcastClicked()
        is BroadcastSelectionViewDelegate.Event.StreamGamesClicked -> gameBroadcastSelectedSubject.onNext(Unit)
    }

    private fun onCommunityGuidelinesClicked() {
        webViewDialogRouter.handleViewUrlIntent(activity, "https://www.twitch.tv/p/legal/community-guidelines/")
        broadcastSelectionTracker.communityGuidelinesTapped()
    }

    /**
     * also runs after the route call, so the tap is logged only once routing has returned.
     */
    private fun onIrlBroadcastClicked() = broadcastRouter.routeToIrlBroadcastStart()
        .also { broadcastSelectionTracker.streamIrlTapped() }

    private fun routeToGameBroadcast(nextRequirement: GameBroadcastRequirement) {
        // Stream controls are closed before the requirement screen is routed to.
        gameBroadcastingRouter.closeStreamControls()
        broadcastRouter.routeToRequirement("BroadcastSelectionFragmentTag", nextRequirement)
    }

    /**
     * NotRunning gives State(true). Any other service state gives State(false), which disables the
     * IRL option.
     */
    private fun GameBroadcastServiceState.toPresenterState() = State(this is GameBroadcastServiceState.NotRunning)

    data class State(val isIrlBroadcastingEnabled: Boolean) : PresenterState, ViewDelegateState
}
