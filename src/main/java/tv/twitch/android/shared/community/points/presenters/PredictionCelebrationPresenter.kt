/*
 * Shows a celebration for a resolved channel-points prediction and lets the user open its details.
 * While active, it listens for celebration reward states and follows the matching event and the
 * user's prediction from the data provider. It pushes Resolved or Unresolved state, and the init
 * subscription renders each view-and-state pair. A SeeDetails tap reads the state once; if it is
 * resolved, the presenter hides the view and pushes a details reward state.
 */
package tv.twitch.android.shared.community.points.presenters

import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionResultType
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionCelebrationViewDelegate
import tv.twitch.android.shared.community.points.viewdelegatefactory.PredictionCelebrationViewDelegateFactory

class PredictionCelebrationPresenter @Inject constructor(
    private val viewFactory: PredictionCelebrationViewDelegateFactory,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val predictionUtil: PredictionUtil
) : RxPresenter<PredictionCelebrationPresenter.State, PredictionCelebrationViewDelegate>() {

    init {
        registerWithContainer(viewFactory)

        // Each emitted view-and-state pair is rendered. Unresolved maps directly to the view's
        // Unresolved state.
        viewAndStateObserver().directSubscribe { (view, state) ->
            view.render(
                when (state) {
                    State.Unresolved -> PredictionCelebrationViewDelegate.State.Unresolved
                    is State.Resolved -> {
                        // A resolved event with no winning outcome falls back to the unresolved
                        // view instead of rendering partial data.
                        state.event.winningOutcome?.let {
                            // Most fields come from the winning outcome. Total points are computed
                            // over the whole event, and the badge URL combines the outcome's badge
                            // with the event's channel id.
                            PredictionCelebrationViewDelegate.State.Resolved(
                                predictionTitle = state.event.title,
                                userImageUrl = state.channelSettings.imageUrl,
                                winningBadgeUrl = predictionUtil.getPredictionBadgeUrl(
                                    it.badge,
                                    state.event.channelId.toInt()
                                ),
                                winningOutcome = it.title,
                                winningOutcomeColor = it.color,
                                topPredictors = it.topPredictors,
                                totalPoints = predictionUtil.getPredictionEventTotalPoints(state.event),
                                totalUsers = it.totalUsers,
                                userPredictionResult = createUserPredictionResultText(
                                    state.prediction
                                )
                            )
                        } ?: PredictionCelebrationViewDelegate.State.Unresolved
                    }
                }
            )
        }
    }

    fun show() {
        viewFactory.inflate()
    }

    fun hide() {
        viewFactory.detach()
    }

    override fun onActive() {
        super.onActive()
        // Only PredictionCelebration reward states are used. switchMap drops the stream for a
        // previous prediction as soon as a new celebration state arrives, so updates for an old
        // event cannot overwrite the current one. That state's channel settings travel with each
        // update, and the subscription ends when the presenter goes inactive.
        activeRewardStateObserver
            .stateObserver()
            .ofType(ActiveRewardState.PredictionEventView.PredictionCelebration::class.java)
            .switchMap { rewardState ->
                communityPointsDataProvider
                    .observeCombinedEventAndPredictionById(rewardState.predictionEvent.id)
                    .map { (event, prediction) ->
                        Triple(event, prediction, rewardState.settings)
                    }
            }.asyncSubscribe(DisposeOn.INACTIVE) { (event, prediction, channelSettings) ->
                handlePredictionEventUpdate(event, prediction.get(), channelSettings)
            }
    }

    private fun handlePredictionEventUpdate(
        event: PredictionEvent,
        prediction: Prediction?,
        channelSettings: ChannelSettings
    ) {
        // Only a RESOLVED status yields Resolved; every other status is pushed as Unresolved.
        pushState(
            when (event.status) {
                PredictionStatus.RESOLVED -> State.Resolved(
                    event,
                    prediction,
                    channelSettings
                )
                else -> State.Unresolved
            }
        )
    }

    override fun attach(viewDelegate: PredictionCelebrationViewDelegate) {
        super.attach(viewDelegate)

        // Only SeeDetails events are handled, until the view detaches.
        viewDelegate.eventObserver()
            .ofType(PredictionCelebrationViewDelegate.Event.SeeDetails::class.java)
            .directSubscribe(DisposeOn.VIEW_DETACHED) {
                navigateToDetails()
            }
    }

    private fun navigateToDetails() {
        // Takes the first state the observer emits and then stops, so each tap acts on a single
        // state.
        stateObserver().firstOrError().asyncSubscribe { state ->
            when (state) {
                is State.Resolved -> {
                    // The celebration is hidden first. The details state is then built from the
                    // same channel settings and event.
                    hide()
                    activeRewardStateObserver.pushState(
                        ActiveRewardState.PredictionEventView.PredictionDetails(
                            state.channelSettings,
                            state.event
                        )
                    )
                }
                State.Unresolved -> {
                    // Reached only when a tap arrives while unresolved. It is reported through the
                    // crash reporter with a dedicated message.
                    CrashReporterUtil.throwDebugAndLogProd(R.string.unexpected_action_on_prediction_celebration)
                }
            }
        }
    }

    private fun createUserPredictionResultText(prediction: Prediction?): PredictionCelebrationViewDelegate.State.UserPredictionResultText {
        // A WIN with 0 points staked gives WonWithoutPoints. A WIN with 500 points and pointsWon
        // 1200 gives WonWithPoints(1200). A null prediction, a missing result or any non-WIN type
        // gives Lost.
        return if (prediction?.result?.predictionResultType == PredictionResultType.WIN) {
            if (prediction?.points == 0) {
                PredictionCelebrationViewDelegate.State.UserPredictionResultText.WonWithoutPoints
            } else {
                PredictionCelebrationViewDelegate.State.UserPredictionResultText.WonWithPoints(
                    prediction.result.pointsWon
                )
            }
        } else {
            PredictionCelebrationViewDelegate.State.UserPredictionResultText.Lost
        }
    }

    sealed class State : PresenterState {
        object Unresolved : State()

        /**
         * A null prediction is rendered as Lost.
         */
        data class Resolved(
            val event: PredictionEvent,
            val prediction: Prediction?,
            val channelSettings: ChannelSettings
        ) : State()
    }
}
