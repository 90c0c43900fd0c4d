/*
 * Drives the prediction banner that is shown among the chat community highlights. Prediction
 * events from the data provider become update events. A state updater reduces these into a
 * `State`, which is rendered to the view delegate. Its transitions are handled as side effects,
 * which add or remove the Prediction highlight through the highlight updater. Changes between
 * compact and default highlight states set a shared flag that is read when view states are built,
 * and they push a `CompactUpdate` so the banner re-renders without animation. View events turn
 * clicks into a reward view, the options dialog or a dismiss.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionHighlightViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.PredictionHighlightViewDelegateFactory
import tv.twitch.android.util.toMaybe

/**
 * All stream subscriptions start in `init`, so the presenter reacts to predictions before any view
 * is attached. `attach` only adds the view-event subscription, which is disposed when the view
 * detaches.
 */
class PredictionHighlightPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val predictionUtil: PredictionUtil,
    private val dialogRouter: DialogRouter,
    private val communityPointsUtil: CommunityPointsUtil,
    viewFactory: PredictionHighlightViewDelegateFactory,
    private val multiOptionPredictionsExperiment: MultiOptionPredictionsExperiment,
    private val chatPropertiesProvider: IChatPropertiesProvider
) : RxPresenter<PredictionHighlightPresenter.State, PredictionHighlightViewDelegate>() {
    /**
     * Kept as a field because the reducers and `initializePredictionHighlight` call `inflate` and
     * `detach` on it. It is assigned in `init` before any of them can run.
     */
    private val viewFactory: PredictionHighlightViewDelegateFactory

    /**
     * The two dismissed states remember which phase the user hid. `ActiveDismissed` swallows
     * further active updates but still lets a resolution show. `ResolveDismissed` swallows further
     * resolutions.
     */
    sealed class State : PresenterState {
        data object Inactive : State()
        data object ActiveDismissed : State()
        data object ResolveDismissed : State()
        data class PredictionActive(
            val event: PredictionEvent,
            val settings: ChannelSettings,
            val shouldAnimate: Boolean
        ) : State()

        data class PredictionResolved(
            val event: PredictionEvent,
            val settings: ChannelSettings,
            val userHasPredicted: Boolean,
            val shouldAnimate: Boolean
        ) : State()
    }

    /**
     * Events pushed into the state updater. `PredictionActiveUpdate` and `PredictionResolveUpdate`
     * carry the latest event snapshot, so every emission from the per-prediction stream replaces
     * the data held in the state.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data object Dismiss : UpdateEvent()
        data object PredictionCancelled : UpdateEvent()
        data object CompactUpdate : UpdateEvent()

        data class PredictionResolveUpdate(
            val event: PredictionEvent,
            val settings: ChannelSettings,
            val userHasPredicted: Boolean
        ) : UpdateEvent()

        data class PredictionActiveUpdate(
            val event: PredictionEvent,
            val settings: ChannelSettings
        ) : UpdateEvent()
    }

    companion object {
        // Predictions with less time left than this are not shown as active.
        private const val MIN_ACTIVE_TIME_REMAINING_MILLIS = 2000L
        // The marquee animation only starts with more time left than this.
        private const val MIN_MARQUEE_TIME_REMAINING_MILLIS = 5000L
    }


    /**
     * Keep track of compact state changes.
     */
    private var isCompactHighlight = false

    /**
     * Starts at `Inactive` and reduces each pushed event with the handlers below. `handleDismiss`
     * and `handlePredictionActivation` also touch the view factory while reducing, so those calls
     * happen on every matching update, not only on state changes.
     */
    private val stateUpdater: StateUpdater<State, UpdateEvent> =
        object : StateUpdater<State, UpdateEvent>(State.Inactive) {
            @Override
            override fun processStateUpdate(
                currentState: State,
                updateEvent: UpdateEvent
            ): State {
                return when (updateEvent) {
                    // Only turns animation off. The compact flag itself lives in
                    // `isCompactHighlight`, which is read when the next view state is built.
                    UpdateEvent.CompactUpdate -> handleCompactChange(currentState)
                    UpdateEvent.Dismiss -> handleDismiss(currentState)
                    is UpdateEvent.PredictionActiveUpdate -> handlePredictionActivation(
                        currentState,
                        updateEvent
                    )
                    // Resets from any state, including both dismissed ones, so the next prediction
                    // starts from `Inactive` and can be shown again.
                    UpdateEvent.PredictionCancelled -> State.Inactive
                    is UpdateEvent.PredictionResolveUpdate -> handlePredictionResolution(
                        currentState,
                        updateEvent
                    )
                }
            }
        }

    init {
        this.viewFactory = viewFactory
        registerViewFactory(viewFactory)
        // Both the view factory and the state updater are registered before the subscriptions
        // below, so `viewAndStateObserver` and `sideEffectObserver` have sources when they are
        // subscribed.
        registerStateUpdater(stateUpdater)

        directSubscribe(
            viewAndStateObserver()
        ) { (viewDelegate, state) ->
            val viewState =
                when (state) {
                    // The three hidden states all render the same inactive view. The side-effect
                    // path separately removes the highlight for them.
                    State.ActiveDismissed, State.Inactive, State.ResolveDismissed -> {
                        PredictionHighlightViewDelegate.State.Inactive
                    }
                    is State.PredictionActive -> {
                        createActiveViewDelegateState(
                            state.event,
                            state.settings,
                            state.shouldAnimate
                        )
                    }
                    is State.PredictionResolved -> {
                        createResolvedViewDelegateState(
                            state.event,
                            state.settings,
                            state.shouldAnimate
                        )
                    }
                }
            viewDelegate.render(viewState)
        }

        // The side-effect subscription is set up before prediction events are observed, so the
        // first transition pushed by `observePredictionEvents` is not missed.
        handleSideEffects()
        observePredictionEvents()
        observeHighlightStateChanges()
    }

    /**
     * A visible state keeps its data and only sets `shouldAnimate` to false. For example,
     * `PredictionActive(e, s, true)` becomes `PredictionActive(e, s, false)`, so switching between
     * compact and default does not restart the marquee.
     */
    private fun handleCompactChange(state: State): State {
        return when (state) {
            State.ActiveDismissed, State.Inactive, State.ResolveDismissed -> { state }
            is State.PredictionActive -> state.copy(shouldAnimate = false)
            is State.PredictionResolved -> state.copy(shouldAnimate = false)
        }
    }

    /**
     * Detaches the view factory on every dismiss, even when the state is already hidden. The
     * visible phase maps to its own dismissed state, so later updates of that phase stay hidden.
     */
    private fun handleDismiss(state: State): State {
        viewFactory.detach()
        return when (state) {
            State.ActiveDismissed, State.Inactive, State.ResolveDismissed -> { state }
            is State.PredictionActive -> State.ActiveDismissed
            is State.PredictionResolved -> State.ResolveDismissed
        }
    }

    /**
     * Entering the resolved phase animates once. If the current state is `Inactive`,
     * `ActiveDismissed` or `PredictionActive`, the result is `PredictionResolved(..., true)`. A
     * further resolve update while already resolved replaces the data with animation off. A user
     * who dismissed the active banner still sees the result.
     */
    private fun handlePredictionResolution(
        currentState: State,
        updateEvent: UpdateEvent.PredictionResolveUpdate
    ): State {
        return when (currentState) {
            State.ActiveDismissed, State.Inactive, is State.PredictionActive -> {
                State.PredictionResolved(
                    updateEvent.event,
                    updateEvent.settings,
                    updateEvent.userHasPredicted,
                    true
                )
            }
            State.ResolveDismissed -> { State.ResolveDismissed }
            is State.PredictionResolved -> {
                State.PredictionResolved(
                    updateEvent.event,
                    updateEvent.settings,
                    updateEvent.userHasPredicted,
                    false
                )
            }
        }
    }

    /**
     * Inflates the view on every active update, then decides visibility. A prediction is only
     * newly shown with more than `MIN_ACTIVE_TIME_REMAINING_MILLIS` left. With 2001 ms left it
     * becomes `PredictionActive(..., true)`, and with exactly 2000 ms it goes straight to
     * `ActiveDismissed`.
     */
    private fun handlePredictionActivation(
        currentState: State,
        updateEvent: UpdateEvent.PredictionActiveUpdate
    ): State {
        viewFactory.inflate()
        return when (currentState) {
            State.Inactive, State.ResolveDismissed, is State.PredictionResolved -> {
                if (updateEvent.event.timeRemainingMillis > MIN_ACTIVE_TIME_REMAINING_MILLIS) {
                    State.PredictionActive(
                        updateEvent.event,
                        updateEvent.settings,
                        true
                    )
                } else {
                    State.ActiveDismissed
                }
            }
            is State.PredictionActive -> {
                // A repeated active update refreshes the event, for example its point totals,
                // without animating again.
                State.PredictionActive(
                    updateEvent.event,
                    updateEvent.settings,
                    false
                )
            }
            // Once the user hides an active prediction, updates to it keep it hidden until it
            // resolves or is cancelled.
            State.ActiveDismissed -> { currentState }
        }
    }

    /**
     * Pairs each distinct state transition with the latest view delegate. The highlight is
     * therefore added with the delegate that will display it, and transitions seen before any view
     * is observed wait for one.
     */
    private fun handleSideEffects() {
        directSubscribe(
            Flowable.combineLatest(
                viewObserver().flatMapMaybe { it.toMaybe() },
                stateUpdater.sideEffectObserver.distinctUntilChanged()
            ) { viewDelegate, sideEffectState -> viewDelegate to sideEffectState }) { (viewDelegate, sideEffectState): Pair<PredictionHighlightViewDelegate, StateUpdater.StateTransition<State, UpdateEvent>> ->
            when (val state = sideEffectState.newState) {
                is State.PredictionActive -> {
                    // The highlight is added only when entering the active phase. Later
                    // active-to-active refreshes just re-render through the view subscription in
                    // `init`.
                    if (sideEffectState.previousState !is State.PredictionActive) {
                        initializePredictionHighlight(state.event, viewDelegate)
                    }
                }
                is State.PredictionResolved -> {
                    // Same rule for the resolved phase. Active to resolved counts as entering, so
                    // the highlight is pushed again for the resolved banner.
                    if (sideEffectState.previousState !is State.PredictionResolved) {
                        initializePredictionHighlight(state.event, viewDelegate)
                    }
                }
                // Every transition into a hidden state asks the highlight updater to remove the
                // Prediction highlight.
                State.ActiveDismissed, State.Inactive, State.ResolveDismissed -> {
                    dismissBanner()
                }
            }
        }
    }

    /**
     * Only the first event of each emitted list is used, and `distinct` on the id lets each
     * prediction id through once for the whole subscription. The event is dropped when
     * `createChannelSettings` returns null. `switchMap` then follows the combined
     * event-and-user-prediction stream for that id, so a new prediction cancels the previous one's
     * stream.
     */
    private fun observePredictionEvents() {
        directSubscribe(communityPointsDataProvider.observeCurrentPredictionEvents()
            .flatMapMaybe { list: List<PredictionEvent> ->
                list.firstOrNull().toMaybe()
            }
            .distinct { it.id }
            .flatMapMaybe { predictionEvent ->
                createChannelSettings()?.run {
                    // Pairs the settings built at the moment this prediction first appears. Later
                    // updates from the per-id stream reuse them.
                    this to predictionEvent
                }.toMaybe()
            }
            .switchMap { (channelSettings, predictionEvent) ->
                communityPointsDataProvider.observeCombinedEventAndPredictionById(predictionEvent.id)
                    .map { (predictionEvent, currentUserPrediction) ->
                        Triple(
                            predictionEvent,
                            channelSettings,
                            currentUserPrediction.isPresent()
                        )
                    }
            }) { (event, settings, currentUserPredicted) ->
            when (event.status) {
                // `currentUserPredicted` comes from whether the user's prediction is present, and
                // it later chooses between the celebration and the details view.
                PredictionStatus.RESOLVED -> stateUpdater.pushStateUpdate(
                    UpdateEvent.PredictionResolveUpdate(
                        event,
                        settings,
                        currentUserPredicted
                    )
                )
                PredictionStatus.CANCELED -> stateUpdater.pushStateUpdate(
                    UpdateEvent.PredictionCancelled
                )
                // Every status update for an active prediction is pushed, including ones that only
                // change totals. The reducer decides whether to show, refresh or stay dismissed.
                PredictionStatus.ACTIVE -> stateUpdater.pushStateUpdate(
                    UpdateEvent.PredictionActiveUpdate(
                        event,
                        settings
                    )
                )
                else -> {
                    // other statuses are ignored
                }
            }
        }
    }

    /**
     * Only the compact and default highlight states matter here. `distinctUntilChanged` after the
     * filter means a change to any other highlight state does not trigger an update.
     */
    private fun observeHighlightStateChanges() {
        directSubscribe(communityHighlightUpdater.highlightStateObserver()
            .filter { it is CommunityHighlightState.Compact || it is CommunityHighlightState.Default }
            .distinctUntilChanged()
        ) { state ->
            isCompactHighlight = state is CommunityHighlightState.Compact
            // The flag is set before pushing, so the re-render caused by `CompactUpdate` already
            // reads the new compact value.
            stateUpdater.pushStateUpdate(UpdateEvent.CompactUpdate)
        }
    }

    @Override
    override fun attach(viewDelegate: PredictionHighlightViewDelegate) {
        super.attach(viewDelegate)
        // Tied to `VIEW_DETACHED` so clicks stop being handled once this view is gone. A new
        // attach subscribes again.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is PredictionHighlightViewDelegate.Event.HighlightClicked -> navigateToPredictionEvent()
                is PredictionHighlightViewDelegate.Event.MenuClicked -> navigateToPredictionMenu()
                is PredictionHighlightViewDelegate.Event.DismissBanner ->
                    stateUpdater.pushStateUpdate(UpdateEvent.Dismiss)
            }
        }
    }

    /**
     * Inflates the view and adds it as a highlight keyed by the event id. The experiment check can
     * skip the add, which leaves the state visible but the highlight absent.
     */
    private fun initializePredictionHighlight(
        event: PredictionEvent,
        viewDelegate: PredictionHighlightViewDelegate
    ) {
        viewFactory.inflate()
        if (multiOptionPredictionsExperiment.shouldDisplayPredictionEvent(event)) {
            communityHighlightUpdater.pushEvent(
                CommunityHighlightUpdate.AddCommunityHighlight(
                    CommunityHighlightViewModel(
                        event.id,
                        CommunityHighlightType.Prediction,
                        viewDelegate
                    )
                )
            )
        }
    }

    /**
     * The marquee runs only for animated states with more than 5000 ms left. For example, 20000 ms
     * gives `SINGLE`, 60000 ms gives `FULL`, and 4000 ms or a non-animated state gives `NONE`. The
     * two totals come from the first and last outcomes, and the window seconds become millis (120
     * gives 120000).
     */
    private fun createActiveViewDelegateState(
        event: PredictionEvent,
        settings: ChannelSettings,
        shouldAnimate: Boolean
    ): PredictionHighlightViewDelegate.State.Active {
        val timeRemainingMillis = event.timeRemainingMillis
        val desiredStartMarquee = if (timeRemainingMillis > MIN_MARQUEE_TIME_REMAINING_MILLIS
            && shouldAnimate
        ) {
            // The 30000 ms boundary is inclusive, so exactly 30 s left still gets `SINGLE`.
            if (timeRemainingMillis <= 30000L) {
                PredictionHighlightViewDelegate.DesiredStartMarquee.SINGLE
            } else {
                PredictionHighlightViewDelegate.DesiredStartMarquee.FULL
            }
        } else {
            PredictionHighlightViewDelegate.DesiredStartMarquee.NONE
        }
        return PredictionHighlightViewDelegate.State.Active(
            event.title,
            event.outcomes.first().totalPoints,
            event.outcomes.last().totalPoints,
            settings,
            desiredStartMarquee,
            TimeUnit.SECONDS.toMillis(event.predictionWindowSeconds.toLong()),
            timeRemainingMillis,
            isCompactHighlight,
            event.isMultiOptionPredictions
        )
    }

    private fun createResolvedViewDelegateState(
        event: PredictionEvent,
        settings: ChannelSettings,
        shouldAnimate: Boolean
    ): PredictionHighlightViewDelegate.State.Resolved {
        // Without a winning outcome the view gets an empty title, no top predictors and zero
        // users, while the overall point total still comes from `predictionUtil`.
        val winningOutcome = event.winningOutcome
        return PredictionHighlightViewDelegate.State.Resolved(
            event.title,
            winningOutcome?.title ?: "",
            winningOutcome?.topPredictors ?: emptyList(),
            predictionUtil.getPredictionEventTotalPoints(event),
            settings.imageUrl,
            winningOutcome?.totalUsers ?: 0,
            shouldAnimate,
            isCompactHighlight
        )
    }

    /**
     * Reads the current state once, opens the matching reward view, then dismisses the banner. A
     * tap on a hidden state only dismisses.
     */
    private fun navigateToPredictionEvent() {
        asyncSubscribe(stateObserver()
            .firstOrError()
        ) { state ->
            when (state) {
                is State.PredictionActive -> pushPredictionEventView(state.event, state.settings)
                is State.PredictionResolved -> maybePushPredictionCelebrationView(
                    state.event,
                    state.settings,
                    state.userHasPredicted
                )
                else -> { }
            }
            stateUpdater.pushStateUpdate(UpdateEvent.Dismiss)
        }
    }

    /**
     * Takes the first value of the current state and of the chat broadcaster together, so the
     * dialog gets both the event id and the channel info.
     */
    private fun navigateToPredictionMenu() {
        asyncSubscribe(
            Single.zip(
                stateObserver().firstOrError(),
                chatPropertiesProvider.chatBroadcaster().firstOrError()
            ) { state: State, broadcaster: ChatBroadcaster ->
                state to broadcaster.channelInfo
            }
        ) { (state, channelInfo) ->
            val eventId = when (state) {
                is State.PredictionActive -> {
                    state.event.id
                }
                is State.PredictionResolved -> {
                    state.event.id
                }
                else -> {
                    // Hidden states have no event, so no dialog is shown for them.
                    null
                }
            }

            eventId?.let {
                dialogRouter.showPredictionOptionsDialog(
                    activity,
                    it,
                    channelInfo
                )
            }
        }
    }

    /**
     * Removes by highlight type rather than by event id.
     */
    private fun dismissBanner() {
        communityHighlightUpdater.pushEvent(
            CommunityHighlightUpdate.RemoveCommunityHighlight(CommunityHighlightType.Prediction)
        )
    }

    private fun pushPredictionEventView(event: PredictionEvent, settings: ChannelSettings) {
        activeRewardStateObserver.pushState(
            ActiveRewardState.PredictionEventView.PredictionDetails(settings, event)
        )
    }

    /**
     * The celebration is only for users who made a prediction. Everyone else gets the details view
     * of the resolved event.
     */
    private fun maybePushPredictionCelebrationView(
        event: PredictionEvent,
        settings: ChannelSettings,
        userHasPredicted: Boolean
    ) {
        if (userHasPredicted) {
            activeRewardStateObserver.pushState(
                ActiveRewardState.PredictionEventView.PredictionCelebration(settings, event)
            )
        } else {
            pushPredictionEventView(event, settings)
        }
    }

    /**
     * Returns null when the provider has no points model yet, which makes
     * `observePredictionEvents` drop that prediction. The points name falls back to the generic
     * channel points string resource.
     */
    private fun createChannelSettings(): ChannelSettings? {
        return communityPointsDataProvider.pointsModel?.let { pointsModel ->
            ChannelSettings(
                pointsModel.balance,
                pointsModel.canRedeemRewardsForFree,
                communityPointsUtil.getCommunityPointsIcon(pointsModel.imageUrl),
                pointsModel.pointsName ?: activity.getString(R.string.channel_points),
                pointsModel.imageUrl
            )
        }
    }
}
