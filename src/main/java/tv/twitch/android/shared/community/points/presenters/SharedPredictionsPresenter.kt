/*
 * Drives the predictions UI for the community points feature. It turns the active-reward stream
 * into detail updates, folds them into PredictionState, and maps that state to view-delegate
 * states. It also checks and submits a user's prediction, with terms-of-service and
 * moderator-participation dialogs in the way. The caller owns the Flowable<PredictionState> and
 * passes it into every method that needs the current state. The only state this class keeps is the
 * countdown sub-presenter, which handleStateUpdate shows or hides as a side effect. Dialog
 * callbacks re-read the state when they fire, so a prediction submitted after a dialog uses the
 * newest state, not the one that was checked first.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.min
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.DateUtilWrapper
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.data.IPredictionsProvider
import tv.twitch.android.shared.community.points.models.DefaultPredictionsButtonState
import tv.twitch.android.shared.community.points.models.PredictionBlockedMessageType
import tv.twitch.android.shared.community.points.models.PredictionType
import tv.twitch.android.shared.community.points.models.PredictionUserState
import tv.twitch.android.shared.community.points.models.UserSpentState
import tv.twitch.android.shared.community.points.presenters.PredictionState.PredictionStatusState
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionErrorCode
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.shared.community.points.ui.PredictionDetailsUIModelFactory
import tv.twitch.android.shared.community.points.ui.PredictionsAlertDialogFactory
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateState
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.Tuple5
import tv.twitch.android.util.async
import tv.twitch.android.core.strings.R as globalR

/**
 * Holds no prediction state of its own. Each public method takes the state or a state observer as
 * an argument, so one instance can serve any view whose caller feeds it a PredictionState stream.
 */
class SharedPredictionsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val predictionsAlertDialogFactory: PredictionsAlertDialogFactory,
    private val predictionDetailsUIModelFactory: PredictionDetailsUIModelFactory,
    private val twitchAccountManager: TwitchAccountManager,
    private val webViewRouter: WebViewRouter,
    private val communityPointsTracker: CommunityPointsTracker,
    private val predictionsProvider: IPredictionsProvider,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val calendarProvider: CalendarProvider,
    private val lazyToastUtil: Lazy<ToastUtil>,
    private val numberFormatUtil: NumberFormatUtil,
    private val dateUtil: DateUtilWrapper,
    private val countdownPresenter: CountdownTextPresenter
) : BasePresenter() {

    init {
        // Registering the countdown presenter as a sub-presenter lets it receive this presenter's
        // lifecycle events, so the owner doesn't have to forward them by hand.
        registerSubPresentersForLifecycleEvents(countdownPresenter)
    }

    fun hideCountdownPresenter() {
        countdownPresenter.hide()
    }

    fun attachCountdownViewDelegate(countdownTextViewDelegate: CountdownTextViewDelegate) {
        countdownPresenter.attach(countdownTextViewDelegate)
    }

    /**
     * The end time is createdAt plus predictionWindowSeconds. For example, an event created at
     * 12:00:00 with a 120-second window counts down to 12:02:00. The countdown is updated before
     * it is shown, so it never shows a stale target.
     */
    fun showCountdownText(predictionEvent: PredictionEvent) {
        val endTimeInstance = calendarProvider.calendarInstance.apply {
            time = predictionEvent.createdAt
            add(Calendar.SECOND, predictionEvent.predictionWindowSeconds)
        }
        countdownPresenter.updateCountdown(endTimeInstance)
        countdownPresenter.show()
    }

    fun showLearnMoreWebView() {
        webViewRouter.showWebViewActivity(activity, R.string.prediction_learn_more_url, null)
    }

    /**
     * Folds an update into state by collapsing the server status into three UI statuses. CANCELED,
     * CANCEL_PENDING, RESOLVE_PENDING and LOCKED all become LOCKED. An UNKNOWN status maps to
     * null, which drops the update and returns currentState unchanged. For example, a
     * RESOLVE_PENDING event gives a Details with LOCKED, while an UNKNOWN one leaves a Loading
     * state as Loading.
     */
    fun transformDetailsUpdateToState(
        currentState: PredictionState,
        updateEvent: PredictionUpdateEvent.EventDetailsUpdated
    ): PredictionState {
        val stateStatus = when (updateEvent.predictionEvent.status) {
            PredictionStatus.ACTIVE -> PredictionStatusState.ACTIVE
            PredictionStatus.CANCELED,
            PredictionStatus.CANCEL_PENDING,
            PredictionStatus.RESOLVE_PENDING,
            PredictionStatus.LOCKED -> PredictionStatusState.LOCKED
            PredictionStatus.RESOLVED -> PredictionStatusState.RESOLVED
            PredictionStatus.UNKNOWN -> null
        }
        return stateStatus?.let {
            PredictionState.Details(
                updateEvent.chatUserStatus,
                updateEvent.predictionEvent,
                updateEvent.channelSettings,
                updateEvent.userPrediction,
                updateEvent.predictionRegionRestriction,
                stateStatus
            )
        } ?: currentState
    }

    /**
     * Builds the detail-update stream for either multi-option or two-option predictions; the other
     * kind is filtered out. switchMap drops the inner stream whenever a new matching reward view
     * arrives, so updates from an older event stop. combineLatest emits nothing until all four
     * sources have produced a value. After that it re-emits whenever chat status, the event and
     * prediction pair, or the balance changes. The region restriction is a one-shot Single, so its
     * single value is reused for every later emission. The live balance is copied into the
     * reward's channel settings each time, so balance checks downstream see the current figure.
     */
    fun subscribeToPredictionUpdateEvents(
        isMultiOption: Boolean
    ): Flowable<PredictionUpdateEvent.EventDetailsUpdated> {
        return activeRewardStateObserver.stateObserver()
            .ofType(ActiveRewardState.PredictionEventView::class.java)
            .filter { reward ->
                reward.predictionEvent.isMultiOptionPredictions == isMultiOption
            }
            .switchMap { reward ->
                Flowable.combineLatest(
                    chatPropertiesProvider.chatUserStatus(),
                    communityPointsDataProvider.observeCombinedEventAndPredictionById(reward.predictionEvent.id),
                    predictionsProvider.getPredictionEventRestriction(reward.predictionEvent.id).toFlowable(),
                    communityPointsDataProvider.observeCommunityPointsBalance()
                ) { chatUserStatus, eventAndPrediction, eventRestriction, balance ->
                    Tuple5(
                        chatUserStatus,
                        eventAndPrediction.first,
                        eventAndPrediction.second,
                        reward.settings.copy(balance = balance),
                        eventRestriction
                    )
                }
            }
            .map { (chatUserStatus, event, prediction, channelSettings, eventRestriction) ->
                PredictionUpdateEvent.EventDetailsUpdated(
                    chatUserStatus,
                    event,
                    channelSettings,
                    prediction.get(),
                    eventRestriction
                )
            }
    }

    /**
     * Maps a PredictionState to what the view should render and, as a side effect, controls the
     * countdown. Loading hides it. Details shows it only while the status is ACTIVE and hides it
     * for LOCKED or RESOLVED. Calling this on every state change is what keeps the countdown in
     * step with the status.
     */
    fun handleStateUpdate(state: PredictionState): PredictionViewDelegateState {
        return when (state) {
            is PredictionState.Loading -> {
                hideCountdownPresenter()
                PredictionViewDelegateState.Loading
            }
            is PredictionState.Details -> {
                when (state.predictionStatus) {
                    PredictionStatusState.ACTIVE -> showCountdownText(state.predictionEvent)
                    else -> hideCountdownPresenter()
                }
                val userPredictionState = createUserPredictionState(state)
                PredictionViewDelegateState.DetailsLoaded(
                    state.channelSettings.pointsName,
                    state.channelSettings.icon,
                    predictionDetailsUIModelFactory.createPredictionDetailsUIModel(
                        state.predictionEvent,
                        state.predictionStatus
                    ),
                    userPredictionState
                )
            }
        }
    }

    /**
     * Only the ACTIVE status depends on who the user is and what they have already spent. LOCKED
     * and RESOLVED give fixed user states.
     */
    fun createUserPredictionState(state: PredictionState.Details): PredictionUserState {
        return when (state.predictionStatus) {
            PredictionStatusState.ACTIVE -> {
                createActiveUserPredictionState(state)
            }
            PredictionStatusState.LOCKED -> {
                PredictionUserState.Locked
            }
            PredictionStatusState.RESOLVED -> {
                PredictionUserState.Resolved
            }
        }
    }

    /**
     * Takes the first current state, validates the request, then either submits it or opens a
     * dialog. When a dialog is shown, the Maybe completes empty, so the subscriber below does
     * nothing. The dialog's own callbacks carry the flow on and handle their errors themselves.
     * Any result is paired with the validated state, so error toasts and tracking can read channel
     * settings and the existing prediction.
     */
    fun makePrediction(
        stateObserver: Flowable<PredictionState>,
        predictionEvent: PredictionViewDelegateEvent.PredictOnOutcome
    ) {
        val predictionResultAndStateMaybe = stateObserver.firstOrError()
            .flatMapMaybe { state ->
                when {
                    // The checks run in order and the first failing one decides the error. This
                    // branch also smart-casts state to Details for the branches further down.
                    state !is PredictionState.Details || state.predictionStatus != PredictionStatusState.ACTIVE -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.EVENT_NOT_ACTIVE))
                    }
                    // A null amount is rejected here, which is what makes the later !! on amount
                    // hold in every branch below.
                    predictionEvent.amount == null -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.INVALID_AMOUNT))
                    }
                    // Spectator predictions skip the minimum-amount check, so a SPECTATOR request
                    // with amount 0 passes. Every other type needs at least 1 point.
                    predictionEvent.predictionType != PredictionType.SPECTATOR && predictionEvent.amount!! < 1 -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.INVALID_AMOUNT))
                    }
                    // This is the single-request cap. For example, an amount of 300000 fails here
                    // with MAX_POINTS_PER_SINGLE_PREDICTION before the per-event total is checked.
                    predictionEvent.amount!! > MAX_POINTS_AMOUNT -> {
                        Maybe.just(
                            UserPredictionResult.Error(UserPredictionErrorCode.MAX_POINTS_PER_SINGLE_PREDICTION)
                        )
                    }
                    // This is the per-event cap, counting points already placed. For example,
                    // 200000 already spent plus 60000 more makes 260000, which is over 250000 and
                    // fails. Adding 50000 reaches exactly 250000 and passes, because the check is
                    // strictly greater-than.
                    predictionEvent.amount!! + (state.currentPrediction?.points ?: 0) > MAX_POINTS_AMOUNT -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.MAX_POINTS_PER_EVENT))
                    }
                    // Balance is checked only for DEFAULT and CUSTOM types, each with its own
                    // error code so the toast can differ. A SPECTATOR request never fails on
                    // balance here.
                    predictionEvent.predictionType == PredictionType.DEFAULT_PREDICTION && predictionEvent.amount!! > state.channelSettings.balance -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.NOT_ENOUGH_POINTS_DEFAULT))
                    }
                    predictionEvent.predictionType == PredictionType.CUSTOM && predictionEvent.amount!! > state.channelSettings.balance -> {
                        Maybe.just(UserPredictionResult.Error(UserPredictionErrorCode.NOT_ENOUGH_POINTS_CUSTOM))
                    }
                    else -> predictionsProvider.fetchPredictionsTOS()
                        .async()
                        .flatMapMaybe { hasAcceptedTOS ->
                            if (hasAcceptedTOS) {
                                // A moderator making their first prediction on this event must
                                // confirm participation first. A moderator who already has a
                                // prediction goes straight to submission.
                                if (state.chatUserStatus.isMod &&
                                    state.currentPrediction == null
                                ) {
                                    showModParticipationDialog(
                                        stateObserver,
                                        state,
                                        predictionEvent.predictionIndex,
                                        predictionEvent.amount!!
                                    )
                                    Maybe.empty<UserPredictionResult>()
                                } else {
                                    // Only the result is kept from the re-read state pair. The
                                    // .map below pairs it with the state that was validated here
                                    // instead.
                                    getPredictionResultAndStatePair(
                                        stateObserver,
                                        predictionEvent.predictionIndex,
                                        predictionEvent.amount!!
                                    )
                                        .map { it.first }
                                        .toMaybe()
                                        .async()
                                }
                            } else {
                                // Without accepted terms, nothing is submitted yet. The spectator
                                // and regular dialogs both lead to acceptTOSAndMakePrediction when
                                // accepted.
                                if (predictionEvent.predictionType == PredictionType.SPECTATOR) {
                                    showSpectatorTOSDialog(
                                        stateObserver,
                                        state,
                                        predictionEvent.predictionIndex,
                                        predictionEvent.amount!!
                                    )
                                } else {
                                    showTOSDialog(
                                        stateObserver,
                                        state,
                                        predictionEvent.predictionIndex,
                                        predictionEvent.amount!!
                                    )
                                }
                                Maybe.empty<UserPredictionResult>()
                            }
                        }
                }
                .map { result ->
                    result to state
                }
            }

        // Errors become toasts. Only a Success paired with a Details state is reported to the
        // tracker, together with the original view event and the prediction event.
        predictionResultAndStateMaybe.directSubscribe { (result, state) ->
            if (result is UserPredictionResult.Error) {
                handleMakePredictionError(result, state)
            }
            if (result is UserPredictionResult.Success && state is PredictionState.Details) {
                communityPointsTracker.spendOnPredictionEvent(
                    predictionEvent,
                    state.predictionEvent,
                    result
                )
            }
        }
    }

    /**
     * Records the terms acceptance first, then carries on with the prediction the dialog was
     * opened for. Unlike makePrediction, the moderator check here doesn't look at
     * currentPrediction, so any moderator gets the participation dialog on this path. Only error
     * results are acted on; the tracker is not called here.
     */
    private fun acceptTOSAndMakePrediction(
        stateObserver: Flowable<PredictionState>,
        predictionIndex: Int,
        predictionAmount: Int,
        channelDetails: PredictionState.Details
    ) {
        val makePredictionMaybe = predictionsProvider.updatePredictionTOS(true)
            .flatMapMaybe {
                if (channelDetails.chatUserStatus.isMod) {
                    showModParticipationDialog(
                        stateObserver,
                        channelDetails,
                        predictionIndex,
                        predictionAmount
                    )
                    Maybe.empty<Pair<UserPredictionResult, PredictionState>>()
                } else {
                    getPredictionResultAndStatePair(
                        stateObserver,
                        predictionIndex,
                        predictionAmount
                    )
                        .toMaybe()
                }
            }
        makePredictionMaybe.directSubscribe { (result, state) ->
            if (result is UserPredictionResult.Error) {
                handleMakePredictionError(result, state)
            }
        }
    }

    /**
     * Shows the terms dialog styled with the chosen outcome's color and title. Its first callback
     * accepts the terms and continues the prediction, and its second opens the terms page in a web
     * view. The dialog uses the Details captured when it was opened, while the submission re-reads
     * the state.
     */
    private fun showTOSDialog(
        stateObserver: Flowable<PredictionState>,
        channelDetails: PredictionState.Details,
        predictionIndex: Int,
        predictionAmount: Int
    ) {
        val predictionOutcome = getOutcomeForPrediction(channelDetails, predictionIndex)
        predictionsAlertDialogFactory.createTermsOfServiceDialog(
            predictionOutcome.color.colorResId,
            predictionOutcome.title,
            channelDetails.channelSettings.pointsName,
            {
                acceptTOSAndMakePrediction(
                    stateObserver,
                    predictionIndex,
                    predictionAmount,
                    channelDetails
                )
            },
            {
                webViewRouter.showWebViewActivity(activity, R.string.prediction_tos_url, null)
            }
        ).show()
    }

    /**
     * Re-reads the current state right before submitting, because dialogs can be answered long
     * after validation. If the event is no longer ACTIVE by then, the result is EVENT_NOT_ACTIVE
     * and nothing is sent. The outcome id is looked up by index in the fresh state, and the result
     * is paired with that fresh state.
     */
    private fun getPredictionResultAndStatePair(
        stateObserver: Flowable<PredictionState>,
        predictionIndex: Int,
        predictionAmount: Int
    ): Single<Pair<UserPredictionResult, PredictionState>> {
        return stateObserver.firstOrError()
            .flatMap { state ->
                if (state is PredictionState.Details && state.predictionStatus == PredictionStatusState.ACTIVE) {
                    predictionsProvider.makePrediction(
                        UserPrediction(
                            state.predictionEvent.id,
                            getOutcomeForPrediction(
                                state,
                                predictionIndex
                            ).id,
                            predictionAmount
                        )
                    )
                } else {
                    Single.just(UserPredictionResult.Error(UserPredictionErrorCode.EVENT_NOT_ACTIVE))
                }
                .map {
                    it to state
                }
            }
    }

    /**
     * Same flow as showTOSDialog, using the spectator variant of the terms dialog. Accepting it
     * goes through the same acceptTOSAndMakePrediction path.
     */
    private fun showSpectatorTOSDialog(
        stateObserver: Flowable<PredictionState>,
        channelDetails: PredictionState.Details,
        predictionIndex: Int,
        predictionAmount: Int
    ) {
        val predictionOutcome = getOutcomeForPrediction(channelDetails, predictionIndex)
        predictionsAlertDialogFactory.createSpectatorTermsOfServiceDialog(
            predictionOutcome.color.colorResId,
            predictionOutcome.title,
            channelDetails.channelSettings.pointsName,
            {
                acceptTOSAndMakePrediction(
                    stateObserver,
                    predictionIndex,
                    predictionAmount,
                    channelDetails
                )
            },
            {
                webViewRouter.showWebViewActivity(activity, R.string.prediction_tos_url, null)
            }
        ).show()
    }

    /**
     * Picks who is named as the prediction's creator in the moderator dialog. A creator id equal
     * to the channel id counts as the streamer. Otherwise, when both id and display name are
     * known, it is either the logged-in user or another moderator named by display name. Any other
     * case falls back to the streamer wording.
     */
    private fun showModParticipationDialog(
        stateObserver: Flowable<PredictionState>,
        channelDetails: PredictionState.Details,
        predictionIndex: Int,
        predictionAmount: Int
    ) {
        val createdByUserId = channelDetails.predictionEvent.createdBy.userId
        val createdByDisplayName = channelDetails.predictionEvent.createdBy.displayName

        predictionsAlertDialogFactory.createModParticipationDialog(
            {
                acceptModParticipationAndMakePrediction(
                    stateObserver,
                    predictionIndex,
                    predictionAmount
                )
            },
            {
                webViewRouter.showWebViewActivity(activity, R.string.prediction_learn_more_url, null)
            },
            when {
                createdByUserId == channelDetails.predictionEvent.channelId ->
                    PredictionCreatorString.StreamerCreated
                createdByUserId != null && createdByDisplayName != null ->
                    if (twitchAccountManager.isLoggedInUserId(createdByUserId.toInt())) {
                        PredictionCreatorString.SelfCreated
                    } else {
                        PredictionCreatorString.OtherModCreated(createdByDisplayName)
                    }
                else -> PredictionCreatorString.StreamerCreated
            }
        ).show()
    }

    /**
     * Runs after a moderator confirms participation. The terms were already accepted by then, so
     * it submits directly without checking them again. Only errors are acted on.
     */
    private fun acceptModParticipationAndMakePrediction(
        stateObserver: Flowable<PredictionState>,
        predictionIndex: Int,
        predictionAmount: Int
    ) {
        getPredictionResultAndStatePair(stateObserver, predictionIndex, predictionAmount)
            .directSubscribe { (result, state) ->
                if (result is UserPredictionResult.Error) {
                    handleMakePredictionError(result, state)
                }
            }
    }

    /**
     * predictionIndex must be within the event's outcomes list, because List indexing throws for
     * an out-of-range index.
     */
    private fun getOutcomeForPrediction(
        channelDetails: PredictionState.Details,
        predictionIndex: Int
    ): PredictionOutcome {
        return channelDetails.predictionEvent.outcomes[predictionIndex]
    }

    /**
     * Turns an error code into a toast. The state may not be Details, for example if it has gone
     * back to Loading. In that case the branches that need Details data fall back to the generic
     * message, or pass null into the formatting.
     */
    private fun handleMakePredictionError(
        error: UserPredictionResult.Error,
        state: PredictionState
    ) {
        val toastUtil = lazyToastUtil.get()
        when (error.code) {
            UserPredictionErrorCode.EVENT_NOT_ACTIVE -> {
                // When the event has an end time, the toast says how long ago it ended in relative
                // form. Otherwise it shows the generic error.
                val endedAt = (state as? PredictionState.Details)?.predictionEvent?.endedAt

                if (endedAt != null) {
                    val dateText = dateUtil.getRelativeTimeDate(endedAt)
                    toastUtil.showShortToast(globalR.string.prediction_event_end, dateText)
                } else {
                    toastUtil.showToast(globalR.string.prediction_generic_error)
                }
            }
            UserPredictionErrorCode.INVALID_AMOUNT ->
                toastUtil.showToast(globalR.string.prediction_amount_invalid)
            UserPredictionErrorCode.MAX_POINTS_PER_EVENT -> {
                // The message shows both the event limit and what the user has already put in, so
                // they can work out how much room is left.
                val eventLimit = numberFormatUtil.format(MAX_POINTS_AMOUNT)
                val currentPrediction = (state as? PredictionState.Details)?.currentPrediction?.points
                val userPoints = numberFormatUtil.format(currentPrediction)
                toastUtil.showShortToast(
                    globalR.string.prediction_exceeds_limit_with_contribution,
                    eventLimit,
                    userPoints
                )
            }
            UserPredictionErrorCode.MAX_POINTS_PER_SINGLE_PREDICTION -> {
                val eventLimit = numberFormatUtil.format(MAX_POINTS_AMOUNT)
                toastUtil.showShortToast(globalR.string.prediction_exceeds_limit, eventLimit)
            }
            // The server-side NOT_ENOUGH_POINTS code and the local check for the default type
            // share one message, which names the channel's points currency.
            UserPredictionErrorCode.NOT_ENOUGH_POINTS,
            UserPredictionErrorCode.NOT_ENOUGH_POINTS_DEFAULT -> {
                val channelDetails = (state as? PredictionState.Details)
                val pointsName = channelDetails?.channelSettings?.pointsName
                toastUtil.showShortToast(globalR.string.prediction_not_enough_points, pointsName)
            }
            UserPredictionErrorCode.NOT_ENOUGH_POINTS_CUSTOM -> {
                val channelDetails = (state as? PredictionState.Details)
                val balance = channelDetails?.channelSettings?.balance
                val formattedBalance = numberFormatUtil.format(balance)

                // When the balance is missing, the formatted text may be blank, and the generic
                // error is shown instead of a message with an empty amount.
                if (formattedBalance.isNotBlank()) {
                    toastUtil.showShortToast(
                        globalR.string.prediction_not_enough_points_custom,
                        formattedBalance
                    )
                } else {
                    toastUtil.showToast(globalR.string.prediction_generic_error)
                }
            }
            // Names the outcome the user already chose, found by matching the current prediction's
            // outcome id. If no outcome matches, the generic error is shown.
            UserPredictionErrorCode.MULTIPLE_OUTCOMES -> {
                val channelDetails = (state as? PredictionState.Details)
                val optionId = channelDetails?.currentPrediction?.outcomeId
                val option = channelDetails?.predictionEvent?.outcomes?.firstOrNull { it.id == optionId }

                if (option != null) {
                    toastUtil.showShortToast(globalR.string.prediction_error_cannot_change_pick, option.title)
                } else {
                    toastUtil.showToast(globalR.string.prediction_generic_error)
                }
            }
            else -> {
                toastUtil.showToast(globalR.string.prediction_generic_error)
            }
        }
    }

    /**
     * The branches run in priority order. The broadcaster is always blocked first. Then region or
     * category locks make the user a spectator, NOT_BLOCKED gives a full predictor, and any other
     * restriction value gives a generic block.
     */
    private fun createActiveUserPredictionState(
        channelDetails: PredictionState.Details
    ): PredictionUserState {
        return if (channelDetails.chatUserStatus.isBroadcaster) {
            PredictionUserState.ActiveBlockedPredictor(PredictionBlockedMessageType.STREAMER_BLOCKED)
        } else if (channelDetails.predictionRegionRestriction == PredictionEventRegionRestriction.REGION_LOCKED ||
            channelDetails.predictionRegionRestriction == PredictionEventRegionRestriction.CATEGORY_REGION_LOCKED
        ) {
            // A region-locked user who had already predicted still sees the outcome they picked.
            // Without a matching outcome, they get the not-predicted spectator state.
            val geoRestrictedOutcome = channelDetails.currentPrediction?.run {
                channelDetails.predictionEvent.outcomes.find {
                    it.id == outcomeId
                }
            }
            val messageType = if (channelDetails.predictionRegionRestriction == PredictionEventRegionRestriction.REGION_LOCKED) {
                PredictionBlockedMessageType.SPECTATOR_REGION_BLOCKED
            } else {
                PredictionBlockedMessageType.SPECTATOR_CATEGORY_BLOCKED
            }
            geoRestrictedOutcome?.run {
                PredictionUserState.ActivePredictedSpectator(
                    messageType,
                    this.title,
                    this.color.colorResId
                )
            } ?: PredictionUserState.ActiveNotPredictedSpectator(messageType)
        } else if (channelDetails.predictionRegionRestriction == PredictionEventRegionRestriction.NOT_BLOCKED) {
            // Converts the existing prediction to an outcome position plus points spent. An
            // outcome id missing from the list gives index -1, which is turned into null instead
            // of an invalid position.
            val userSpentState = channelDetails.currentPrediction?.let { userSpent ->
                val optionIndex = channelDetails.predictionEvent.outcomes.indexOfFirst { it.id == userSpent.outcomeId }
                if (optionIndex >= 0) UserSpentState(optionIndex, userSpent.points) else null
            }
            // The points available are capped at the per-event maximum. A balance of 300000 offers
            // 250000, and a balance of 1200 offers 1200.
            val pointsAvailable = min(channelDetails.channelSettings.balance, MAX_POINTS_AMOUNT)
            // There is one button state per outcome, in the same order as the outcomes list, so
            // positions line up with the outcome index used when predicting.
            val buttonStates = channelDetails.predictionEvent.outcomes.map { predictionOutcome ->
                getButtonStateForOutcome(
                    predictionOutcome,
                    channelDetails.currentPrediction?.outcomeId,
                    channelDetails.channelSettings,
                    channelDetails.predictionRegionRestriction
                )
            }
            PredictionUserState.ActiveAllowedPredictor(pointsAvailable, buttonStates, userSpentState)
        } else {
            PredictionUserState.ActiveBlockedPredictor(PredictionBlockedMessageType.GENERIC)
        }
    }

    /**
     * Builds the two flags for an outcome's button. Both need the options to be unblocked and the
     * outcome to be selectable. The first also needs a balance of at least 10, and the second a
     * balance above 0. For example, with a balance of 5 the first flag is false and the second is
     * true. After predicting on one outcome, every other outcome gets false for both flags.
     */
    private fun getButtonStateForOutcome(
        outcome: PredictionOutcome,
        selectedOutcomeId: String?,
        channelSettings: ChannelSettings,
        predictionEventRegionRestriction: PredictionEventRegionRestriction
    ): DefaultPredictionsButtonState {
        // an outcome stays selectable unless the user has already predicted on a different outcome
        val isOptionSelected = selectedOutcomeId == null || outcome.id == selectedOutcomeId
        // Called from createActiveUserPredictionState only inside the NOT_BLOCKED branch, so this
        // is false on that path.
        val isOptionsBlocked = predictionEventRegionRestriction != PredictionEventRegionRestriction.NOT_BLOCKED

        return DefaultPredictionsButtonState(
            !isOptionsBlocked && isOptionSelected && 10 <= channelSettings.balance,
            !isOptionsBlocked && isOptionSelected && 0 < channelSettings.balance
        )
    }

    companion object {
        /**
         * A single limit, used as the cap for one request, for the total per event, and for the
         * points offered in the allowed-predictor state.
         */
        private const val MAX_POINTS_AMOUNT = 250000
    }
}
