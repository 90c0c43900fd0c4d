/*
 * Presents a viewer's channel points panel: rewards, the points model, prediction events and goals
 * for the current chat broadcaster, and what happens when each is clicked. When the user is logged
 * in, each broadcaster emission starts a combined data subscription that pushes RewardsLoaded
 * states, and each state is bound into the adapter and rendered on the view delegate. On attach,
 * adapter and view events are each paired with the latest RewardClickInfo and routed to
 * ActiveRewardStateObserver states, tracker events or dialogs. A reward click stores its click
 * info in pendingClickEvent, and the public send methods read its transaction id, so they depend
 * on a prior reward click.
 */
package tv.twitch.android.shared.community.points.presenters

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import java.util.UUID

import javax.inject.Inject

import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.data.CommunityPointsRewardStateProvider
import tv.twitch.android.shared.community.points.data.IPredictionsProvider
import tv.twitch.android.shared.community.points.models.RewardClickInfo
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsAdapterBinder
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsBackStrategy
import tv.twitch.android.shared.community.points.ui.GoalItem
import tv.twitch.android.shared.community.points.ui.PredictionEventItem
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardsViewDelegate
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Tuple4
import tv.twitch.android.util.flow

/**
 * Injected presenter; twitchAccountManager is only read during construction, so it is not kept as
 * a field.
 */
class CommunityPointsRewardsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val rewardsAdapterBinder: CommunityPointsRewardsAdapterBinder,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val communityPointsApi: CommunityPointsApi,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val userSubscriptionsManager: IUserSubscriptionsManager,
    private val communityPointsTracker: CommunityPointsTracker,
    private val dialogRouter: DialogRouter,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val impressionTracker: ImpressionTracker,
    twitchAccountManager: TwitchAccountManager,
    private val predictionsProvider: IPredictionsProvider,
    private val communityPointsRewardStateProvider: CommunityPointsRewardStateProvider,
    private val communityPointsUtil: CommunityPointsUtil,
    private val emoteFetcher: EmoteFetcher
) : RxPresenter<CommunityPointsRewardsPresenter.State, CommunityPointsRewardsViewDelegate>() {

    /**
     * Click info from the most recent reward Clicked event. It is null until the first reward
     * click, and while null every send method skips the network call and pushes an UNKNOWN error.
     */
    private var pendingClickEvent: RewardClickInfo? = null

    /**
     * Emits once per getSettings call. The combined stream from the previous call uses takeUntil
     * on it, so after a broadcaster change only the newest channel's data keeps pushing states.
     */
    private val settingsReplaced = PublishProcessor.create<Unit>()

    /**
     * Reports impressions for the items visible when a scroll finishes, passing each item's
     * adapter position to the tracker.
     */
    private val impressionTrackerListener = object : ImpressionTracker.Listener {
        override fun onScrollFinished(viewedItems: Set<ImpressionTracker.Item>) {
            for (item in viewedItems) {
                // Only prediction and goal items are tracked; any other adapter item type falls
                // through the when and is ignored.
                when (val adapterItem = item.recyclerAdapterItem) {
                    is PredictionEventItem ->
                        communityPointsTracker.predictionImpressionEvent(
                            adapterItem.model,
                            item.position
                        )
                    is GoalItem -> {
                        // Takes just the current broadcaster value to decide whether the stream is
                        // live, so each viewed goal item starts its own one-shot subscription that
                        // completes after one emission.
                        val chatBroadcaster = chatPropertiesProvider.chatBroadcaster().firstOrError()
                        directSubscribe(chatBroadcaster, onSuccess = {
                            communityPointsTracker.goalImpressionEvent(
                                adapterItem.model,
                                item.position,
                                it.streamType == StreamType.LIVE_VIDEO
                            )
                        })
                    }
                }
            }
        }
    }

    init {
        // Turns each presenter state into a view state and renders it on the current view
        // delegate.
        directSubscribe(viewAndStateObserver(), onNext = { (viewDelegate, state) ->
            val viewState = when (state) {
                State.RewardsLoading -> CommunityPointsRewardsViewDelegate.ViewState.Loading
                is State.RewardsLoaded -> {
                    // The lists go to the adapter binder before render is called. The Loaded view
                    // state below carries only the multipliers and channel info, so the adapter is
                    // what shows the rewards, predictions and goals.
                    rewardsAdapterBinder.bind(
                        models = state.rewards,
                        communityPointsModel = state.pointsModel,
                        predictionEvents = state.predictionEvents,
                        goals = state.goals
                    )
                    CommunityPointsRewardsViewDelegate.ViewState.Loaded(
                        state.pointsModel.activeMultipliers,
                        state.channelInfo
                    )
                }
            }

            viewDelegate.render(viewState)
        })
        // A logged-out user gets no broadcaster subscription and no Loading state from this block,
        // so no data is fetched here.
        if (twitchAccountManager.isLoggedIn) {
            // Every broadcaster emission restarts getSettings with that emission's channel info,
            // which replaces the previous data subscription.
            asyncSubscribe(chatPropertiesProvider.chatBroadcaster(), onNext = {
                getSettings(it.channelInfo)
            })
            // Loading remains the state until the combined stream in getSettings emits for the
            // first time.
            pushState(State.RewardsLoading)
        }
    }

    /**
     * Joins the four data provider streams with combineLatest. Nothing is emitted until each
     * source has produced at least one value. After that, any change in a single source, such as a
     * rewards list update, pushes a new RewardsLoaded built from that new value and the latest
     * values of the other three. channelInfo is captured from the broadcaster emission that
     * triggered the call.
     */
    private fun getSettings(channelInfo: ChannelInfo) {
        val rewardsList = communityPointsDataProvider.observeCombinedRewards()
        val model = communityPointsDataProvider.observeModelChanges().flow()
        val predictions = communityPointsDataProvider.observeCurrentPredictionEvents()
        val goalsSource = communityPointsDataProvider.observeGoalEvents()
        // The signal has to go out before the new subscription is made. PublishProcessor does not
        // replay, so the new stream never sees this emission and only the old stream ends.
        settingsReplaced.onNext(Unit)
        asyncSubscribe(
            Flowable.combineLatest(
                rewardsList,
                model,
                predictions,
                goalsSource,
                { rewards, settings, predictionsList, goals -> Tuple4(rewards, settings, predictionsList, goals) }
            ).takeUntil(settingsReplaced),
            onNext = { (rewards, settings, predictionEvents, goals) ->
                pushState(
                    State.RewardsLoaded(
                        rewards = rewards,
                        pointsModel = settings,
                        predictionEvents = predictionEvents,
                        goals = goals,
                        channelInfo = channelInfo
                    )
                )
            })
    }

    /**
     * Installs the impression listener, the adapter and the event pipelines on the attached view
     * delegate. The subscriptions made here pair events with the latest click info.
     */
    override fun attach(viewDelegate: CommunityPointsRewardsViewDelegate) {
        super.attach(viewDelegate)
        impressionTracker.setListener(impressionTrackerListener)
        // Set the adapter
        viewDelegate.setAdapter(rewardsAdapterBinder.rewardsAdapter)

        // Pair each adapter event with the latest click info and the user's emote sets
        val clickInfoWithEvents = combineInfoForClickEvent().switchMap { clickInfo ->
            rewardsAdapterBinder.eventObserver.flatMapSingle { event ->
                emoteFetcher
                    .getAllUserEmotes()
                    .map { Triple(clickInfo, event, it) }
            }
        }
        // switchMap swaps in a new inner subscription to the adapter's events whenever the click
        // info changes, such as after a balance update, so each event uses the newest info.
        // flatMapSingle fetches the user's emote sets for every event, so if fetches finish out of
        // order, the results can be handled in a different order from the clicks.
        asyncSubscribe(clickInfoWithEvents, onNext = { (clickInfo, event, emotes) ->
            when (event) {
                is CommunityPointsRewardsViewDelegate.ViewEvent.Clicked -> {
                    // Saved before dispatching, so that a send method called later for the pushed
                    // reward state uses this click's channel data and transaction id.
                    pendingClickEvent = clickInfo
                    dispatchEventClick(clickInfo, event.model, emotes)
                }
                is CommunityPointsRewardsViewDelegate.ViewEvent.EarnDescriptionClicked -> {
                    // Shows the earnings dialog for the clicked model and logs it with the current
                    // channel and chat user status.
                    handleEarningDescriptionClick(event.model, clickInfo.channelInfo, clickInfo.chatUserStatus)
                }
                is CommunityPointsRewardsViewDelegate.ViewEvent.PredictionClicked -> {
                    // Prediction clicks push their state only after the extra lookups in
                    // dispatchPredictionEventClick succeed.
                    dispatchPredictionEventClick(clickInfo, event.predictionEvent)
                }
                is CommunityPointsRewardsViewDelegate.ViewEvent.GoalClicked -> {
                    // Goal clicks push their state at once, and tracking runs separately.
                    dispatchGoalClick(clickInfo, event.goal)
                }
                else -> {}
            }
        })

        // Pair each view delegate event with the latest click info
        val controllerEvent =
            combineInfoForClickEvent().switchMap { clickInfo -> viewDelegate.eventObserver().map { Pair(clickInfo, it) } }
        // View delegate events are also paired with the latest click info through switchMap, so
        // the Show branch can build settings from the current balance and channel name.
        directSubscribe(controllerEvent, onNext = { (clickInfo, event) ->
            when (event) {
                is CommunityPointsRewardsViewDelegate.ViewEvent.OptionClicked -> handleOptionClick(
                    event.channelInfo
                )
                is CommunityPointsRewardsViewDelegate.ViewEvent.Show -> {
                    // A Show event with the BACK strategy while the adapter has no items is
                    // treated as the channel having rewards disabled. A non-empty adapter, or any
                    // other back strategy, does nothing here.
                    if (rewardsAdapterBinder.isEmpty() && event.backStrategy
                        == CommunityPointsRewardsBackStrategy.BACK
                    ) {
                        // Uses this class's own createChannelSettings instead of the util version
                        // used by goal and prediction clicks.
                        activeRewardStateObserver.pushState(
                            ActiveRewardState.RewardsDisabledError(
                                settings = createChannelSettings(clickInfo),
                                channelName = clickInfo.channelDisplayName
                            )
                        )
                    }
                }
                else -> {}
            }
        })
        // Hands the impression tracker to the view after the adapter has been set.
        viewDelegate.setImpressionTracker(impressionTracker)
    }

    /**
     * Sends a chat message through subscriber mode, charging the reward's cost under the pending
     * click's transaction id. A null channelInfo, a missing pending click or a failed API call
     * each push a RewardSendMessageRedemptionError with UNKNOWN. A completed call is mapped by
     * pushMessageRewardRedemptionState.
     */
    fun sendChatMessageThroughSubscriberMode(
        reward: CommunityPointsReward,
        channelInfo: ChannelInfo?,
        enteredText: String
    ) {
        // ifNotNull runs the block only when both values are non-null, and the run block handles
        // the null case. The send call itself is asynchronous, so the block's result decides only
        // whether a request was started.
        NullableUtils.ifNotNull(
            channelInfo,
            pendingClickEvent
        ) { channelInfoItem, clickEvent ->
            asyncSubscribe(communityPointsApi.sendChatMessageThroughSubscriberMode(
                transactionId = clickEvent.transactionId,
                channelId = channelInfoItem.id.toString(),
                text = enteredText,
                cost = reward.cost
            ), onSuccess = {
                pushMessageRewardRedemptionState(it, reward, channelInfoItem, clickEvent.transactionId)
            }, onError = {
                activeRewardStateObserver.pushState(
                    ActiveRewardState.RewardSendMessageRedemptionError(
                        reward = reward,
                        error = CommunityPointsSendMessageStatus.UNKNOWN
                    )
                )
            })
        } ?: run {
            activeRewardStateObserver.pushState(
                ActiveRewardState.RewardSendMessageRedemptionError(
                    reward = reward,
                    error = CommunityPointsSendMessageStatus.UNKNOWN
                )
            )
        }
    }

    /**
     * Same flow as the subscriber-mode send, but calls the highlighted message endpoint. Its
     * null-input and network-failure paths push the same UNKNOWN send-message error.
     */
    fun sendHighlightedChatMessage(
        reward: CommunityPointsReward,
        channelInfo: ChannelInfo?,
        enteredText: String
    ) {
        NullableUtils.ifNotNull(
            channelInfo,
            pendingClickEvent
        ) { channelInfoItem, clickEvent ->
            asyncSubscribe(communityPointsApi.sendHighlightedMessage(
                channelId = channelInfoItem.id.toString(),
                text = enteredText,
                cost = reward.cost,
                transactionId = clickEvent.transactionId
            ), onSuccess = {
                pushMessageRewardRedemptionState(it, reward, channelInfoItem, clickEvent.transactionId)
            }, onError = {
                activeRewardStateObserver.pushState(
                    ActiveRewardState.RewardSendMessageRedemptionError(
                        reward = reward,
                        error = CommunityPointsSendMessageStatus.UNKNOWN
                    )
                )
            })
        } ?: run {
            activeRewardStateObserver.pushState(
                ActiveRewardState.RewardSendMessageRedemptionError(
                    reward = reward,
                    error = CommunityPointsSendMessageStatus.UNKNOWN
                )
            )
        }
    }

    /**
     * Redeems a custom reward that takes user text, using the pending click's transaction id. Null
     * inputs or a failed call push CustomRewardWithInputRedemptionError with UNKNOWN, and a
     * returned status goes through pushCustomRewardWithInputRedemptionState.
     */
    fun sendCustomRewardWithText(reward: CommunityPointsReward.Custom, channelInfo: ChannelInfo?, enteredText: String) {
        NullableUtils.ifNotNull(
            channelInfo,
            pendingClickEvent
        ) { channelInfoItem, clickEvent ->
            asyncSubscribe(communityPointsApi.redeemCustomReward(
                channelId = channelInfoItem.id.toString(),
                reward = reward,
                text = enteredText,
                transactionId = clickEvent.transactionId
            ), onSuccess = {
                pushCustomRewardWithInputRedemptionState(it, reward, channelInfoItem, clickEvent.transactionId)
            }, onError = {
                activeRewardStateObserver.pushState(
                    ActiveRewardState.CustomRewardWithInputRedemptionError(
                        reward = reward,
                        error = CommunityPointsCustomRedeemStatus.UNKNOWN
                    )
                )
            })
        } ?: run {
            activeRewardStateObserver.pushState(
                ActiveRewardState.CustomRewardWithInputRedemptionError(
                    reward = reward,
                    error = CommunityPointsCustomRedeemStatus.UNKNOWN
                )
            )
        }
    }

    /**
     * Maps the status returned by a message send to one active reward state. Only SUCCESS logs the
     * points spend, with the same transaction id sent to the API, and yields RewardRedeemed. Any
     * other status, for example a rejected message, is passed on unchanged as the error of
     * RewardSendMessageRedemptionError.
     */
    private fun pushMessageRewardRedemptionState(
        status: CommunityPointsSendMessageStatus,
        reward: CommunityPointsReward,
        channelInfo: ChannelInfo,
        transactionId: String
    ) {
        // The spend is tracked inside the SUCCESS branch, before RewardRedeemed is pushed, so
        // tracking never fires for failed redemptions.
        activeRewardStateObserver.pushState(
            if (status == CommunityPointsSendMessageStatus.SUCCESS) {
                communityPointsTracker.spendPoints(
                    channelInfo = channelInfo,
                    reward = reward,
                    transactionId = transactionId
                )
                ActiveRewardState.RewardRedeemed
            } else {
                ActiveRewardState.RewardSendMessageRedemptionError(
                    reward = reward,
                    error = status
                )
            }
        )
    }

    /**
     * Custom-reward counterpart of the message mapping: SUCCESS tracks the spend and pushes
     * RewardRedeemed, and every other status becomes the error of
     * CustomRewardWithInputRedemptionError.
     */
    private fun pushCustomRewardWithInputRedemptionState(
        status: CommunityPointsCustomRedeemStatus,
        reward: CommunityPointsReward.Custom,
        channelInfo: ChannelInfo,
        transactionId: String
    ) {
        activeRewardStateObserver.pushState(
            if (status == CommunityPointsCustomRedeemStatus.SUCCESS) {
                communityPointsTracker.spendPoints(
                    channelInfo = channelInfo,
                    reward = reward,
                    transactionId = transactionId
                )
                ActiveRewardState.RewardRedeemed
            } else {
                ActiveRewardState.CustomRewardWithInputRedemptionError(
                    reward = reward,
                    error = status
                )
            }
        )
    }

    /**
     * The state provider decides from the click info, the reward and the user's emote sets which
     * reward state applies. The tracker records the selection as eligible unless that state is a
     * RewardSelectionError, and then the same state is pushed.
     */
    private fun dispatchEventClick(clickInfo: RewardClickInfo, reward: CommunityPointsReward, emotes: List<EmoteSet>) {
        val rewardState = communityPointsRewardStateProvider.getRewardStateFromInput(
            info = clickInfo,
            reward = reward,
            userEmoteSets = emotes
        )

        communityPointsTracker.selectChannelPointsReward(
            rewardClickInfo = clickInfo,
            reward = reward,
            isEligible = rewardState !is ActiveRewardState.RewardSelectionError
        )
        activeRewardStateObserver.pushState(rewardState)
    }

    /**
     * Goal tracking needs the current broadcaster and this user's contribution, which arrive
     * asynchronously. The goal state is pushed straight away without waiting for them.
     */
    private fun dispatchGoalClick(clickInfo: RewardClickInfo, goal: Goal) {
        val channelSettings = communityPointsUtil.createChannelSettings(clickInfo)

        val chatBroadcasterAndCurrentUserProgressPair = Single.zip(
            chatPropertiesProvider.chatBroadcaster().firstOrError(),
            communityPointsDataProvider.observeGoalUserContributionById(goal.id).firstOrError(),
            { broadcaster, contribution -> Pair(broadcaster, contribution) })

        // Eligibility means the user's contribution is still below the per-stream maximum. For
        // example, 300 contributed against a 500 maximum is eligible, while 500 against 500 is
        // not.
        asyncSubscribe(chatBroadcasterAndCurrentUserProgressPair) {
            val (broadcaster, userGoalContribution) = it
            communityPointsTracker.selectGoalEvent(
                rewardClickInfo = clickInfo,
                goal = goal,
                isChannelLive = broadcaster.streamType == StreamType.LIVE_VIDEO,
                isEligible = userGoalContribution < goal.perStreamUserMaximumContribution
            )
        }

        // An ended goal opens the ended view; goals in any other status open the details view.
        if (goal.status == GoalState.Ended) {
            activeRewardStateObserver.pushState(ActiveRewardState.GoalView.GoalEnded(channelSettings, goal))
        } else {
            activeRewardStateObserver.pushState(ActiveRewardState.GoalView.GoalDetails(channelSettings, goal))
        }
    }

    /**
     * Gathers three values before choosing the prediction view. Whether the user is a broadcaster
     * or mod falls back to false on error, and the region restriction falls back to NOT_BLOCKED.
     * The tracker event and the state push both happen only after all three resolve.
     */
    private fun dispatchPredictionEventClick(clickInfo: RewardClickInfo, predictionEvent: PredictionEvent) {
        val channelSettings = communityPointsUtil.createChannelSettings(clickInfo)

        val predictionEventDetails = Single.zip(
            chatPropertiesProvider
                .chatUserStatus()
                .map { it.isBroadcaster || it.isMod }
                .firstOrError()
                .onErrorReturn { false },
            predictionsProvider
                .getPredictionEventRestriction(predictionEvent.id)
                .onErrorReturn { PredictionEventRegionRestriction.NOT_BLOCKED },
            communityPointsDataProvider
                .observeCombinedEventAndPredictionById(predictionEvent.id)
                .firstOrError(),
            { isModOrBroadcaster, restriction, predictionEventAndPrediction ->
                Triple(isModOrBroadcaster, restriction, predictionEventAndPrediction.second)
            }
        )

        asyncSubscribe(predictionEventDetails) {
            val (isModOrBroadcaster, restriction, prediction) = it
            val predictionState =
                if (predictionEvent.status == PredictionStatus.RESOLVED && prediction.get() != null) {
                    ActiveRewardState.PredictionEventView.PredictionCelebration(channelSettings, predictionEvent)
                } else {
                    ActiveRewardState.PredictionEventView.PredictionDetails(channelSettings, predictionEvent)
                }

            communityPointsTracker.selectPredictionEvent(clickInfo, predictionEvent, restriction, isModOrBroadcaster)
            activeRewardStateObserver.pushState(predictionState)
        }
    }

    /**
     * Builds channel settings from the click info, turning the icon URL into an icon through the
     * util and also keeping the raw URL as imageUrl.
     */
    private fun createChannelSettings(clickInfo: RewardClickInfo) = ChannelSettings(
        balance = clickInfo.balance,
        canRedeemRewardsForFree = clickInfo.canRedeemForFree,
        icon = communityPointsUtil.getCommunityPointsIcon(clickInfo.communityPointsIconUrl),
        pointsName = clickInfo.pointsName,
        imageUrl = clickInfo.communityPointsIconUrl
    )

    /**
     * Opens the reward options dialog for the channel carried by the view event.
     */
    private fun handleOptionClick(channelInfo: ChannelInfo) {
        dialogRouter.showRewardOptionsDialog(activity, channelInfo)
    }

    /**
     * Logs that the earnings report was shown, then opens the dialog with the model's earnings and
     * points name.
     */
    private fun handleEarningDescriptionClick(
        model: CommunityPointsModel,
        channelInfo: ChannelInfo,
        chatUserStatus: ChatUserStatus
    ) {
        communityPointsTracker.earningsReportShown(channelInfo, chatUserStatus)
        dialogRouter.showEarningsDialog(activity, model.earnings, model.pointsName)
    }

    /**
     * Builds a RewardClickInfo stream from the points model, the broadcaster, the chat user
     * status, the chat restrictions and the subscription status. combineLatest emits only once all
     * five have produced a value, and then again on any change. Each emission gets a fresh random
     * transaction id, so repeated clicks share an id until some input changes. attach calls this
     * twice, so its two pipelines produce separate ids.
     */
    private fun combineInfoForClickEvent(): Flowable<RewardClickInfo> {
        // For each broadcaster, the current subscription status is fetched once. switchMapSingle
        // drops a pending fetch when the broadcaster changes.
        val subscriptionStatusFlowable = chatPropertiesProvider
            .chatBroadcaster()
            .switchMapSingle { userSubscriptionsManager.getSubscriptionStatus(it.channelInfo.id) }
        // Starts with the fetched status, then follows later changes only for that channel id.
        // switchMap stops listening to the previous channel when a new status arrives.
        val observeSubscriptionStatus = subscriptionStatusFlowable.switchMap { subStatus ->
            userSubscriptionsManager
                .observeSubscriptionStatusChanges()
                .filter { sub -> sub.channelId == subStatus.channelId }
                .startWith(subStatus)
        }

        // pointsName falls back to the generic channel points string when the model has none.
        return Flowable.combineLatest(
            communityPointsDataProvider.observeModelChanges().flow(),
            chatPropertiesProvider.chatBroadcaster(),
            chatPropertiesProvider.chatUserStatus(),
            chatPropertiesProvider.chatRestrictions(),
            observeSubscriptionStatus,
            { communityPointsModel, chatBroadcaster, chatUserStatus, restrictionsModel, subscriptionStatus ->
                RewardClickInfo(
                    balance = communityPointsModel.balance,
                    canRedeemForFree = communityPointsModel.canRedeemRewardsForFree,
                    communityPointsIconUrl = communityPointsModel.imageUrl,
                    channelDisplayName = chatBroadcaster.channelInfo.internationalDisplayName(activity),
                    channelInfo = chatBroadcaster.channelInfo,
                    chatUserStatus = chatUserStatus,
                    isSubOnlyModeEnabled = restrictionsModel.modes.isSubscriberOnlyModeEnabled,
                    isSubscribedToChannel = subscriptionStatus.isSubscribed,
                    emotes = communityPointsModel.emoteVariants,
                    transactionId = UUID.randomUUID().toString(),
                    pointsName = communityPointsModel.pointsName ?: activity.getString(R.string.channel_points)
                )
            }
        )
    }

    /**
     * After the base teardown, the data provider is destroyed as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        communityPointsDataProvider.onDestroy()
    }

    /**
     * Presenter states: Loading until the combined data first arrives, then Loaded with the full
     * lists and the channel they belong to.
     */
    sealed class State : PresenterState {
        object RewardsLoading : State()
        data class RewardsLoaded(
            val rewards: List<CommunityPointsReward>,
            val pointsModel: CommunityPointsModel,
            val predictionEvents: List<PredictionEvent>,
            val goals: List<Goal>,
            val channelInfo: ChannelInfo
        ) : State()
    }
}
