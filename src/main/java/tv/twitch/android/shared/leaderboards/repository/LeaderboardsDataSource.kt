/*
 * Keeps one leaderboard state for the current chat channel and moves it forward only by pushing
 * events into a reducer, while the side effects of those events are handled in a separate
 * subscriber. Each chat broadcaster resets the state. For partner or affiliate channels it then
 * sets the channel ID, which starts a combined fetch of leaderboards, settings, purchase
 * eligibility and badges. A successful fetch yields the Loaded state and, when leaderboards are
 * enabled, starts PubSub subscriptions whose ranking events are folded back into that state. Going
 * inactive drops those subscriptions, and going active again refetches the ranks and subscribes
 * anew.
 */
package tv.twitch.android.shared.leaderboards.repository

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.models.leaderboard.ChannelLeaderboardRank
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.api.pub.leaderboards.LeaderboardApi
import tv.twitch.android.shared.leaderboards.model.ChannelLeaderboardUpdate
import tv.twitch.android.shared.leaderboards.repository.eligibility.PurchaseEligibilityHelper
import tv.twitch.android.shared.leaderboards.repository.model.LeaderboardsFetchedData
import tv.twitch.android.shared.leaderboards.repository.pubsub.LeaderboardPubSubUpdater
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

/**
 * Central source of truth for leaderboard data.
 *
 * Fetches leaderboard data for the current channel, and updates the leaderboard ranks when PubSub events are
 * received, refetching the leaderboards via REST when the source becomes active again.
 *
 * Also fetches the channel purchase eligibility and the default leaderboard badge set.
 */
class LeaderboardsDataSource @Inject constructor(
    private val leaderboardApi: LeaderboardApi,
    private val leaderboardBadgeProvider: LeaderboardBadgeProvider,
    private val pubSubUpdater: LeaderboardPubSubUpdater,
    private val purchaseEligibilityHelper: PurchaseEligibilityHelper,
    private val twitchAccountManager: TwitchAccountManager,
    chatPropertiesProvider: IChatPropertiesProvider
) : RxPresenter<LeaderboardsDataState, BaseViewDelegate>() {

    /**
     * Pure reducer from the current state and an event to the next state. Network calls and PubSub
     * subscriptions are started from the side-effect subscriber in init, never from here.
     */
    private val stateUpdater =
        object : StateUpdater<LeaderboardsDataState, LeaderboardsDataUpdateEvent>(LeaderboardsDataState.Init) {
            override fun processStateUpdate(
                currentState: LeaderboardsDataState,
                updateEvent: LeaderboardsDataUpdateEvent
            ): LeaderboardsDataState {
                return when (updateEvent) {
                    // Reset returns to Init from any state. Because it is pushed for every
                    // broadcaster before filtering, a channel without leaderboard support stays in
                    // Init.
                    LeaderboardsDataUpdateEvent.LeaderboardStateReset -> LeaderboardsDataState.Init
                    is LeaderboardsDataUpdateEvent.ChannelIdSet -> LeaderboardsDataState.Loading(
                        channelId = updateEvent.channelId.toString()
                    )
                    is LeaderboardsDataUpdateEvent.InitialLeaderboardsDataFetched -> LeaderboardsDataState.Loaded(
                        channelId = updateEvent.channelId,
                        purchaseEligibility = updateEvent.purchaseEligibility,
                        leaderboardsSettings = updateEvent.leaderboardSettings,
                        leaderboardBadgeSet = updateEvent.badgeSet,
                        channelLeaderboards = updateEvent.channelLeaderboards,
                        leaderboardUpdate = null
                    )
                    is LeaderboardsDataUpdateEvent.LeaderboardsDataFetchError -> LeaderboardsDataState.Error(
                        channelId = updateEvent.channelId,
                        throwable = updateEvent.throwable
                    )
                    // Can ignore if showing an error or the initial loading state, we only update on succesful fetch
                    is LeaderboardsDataUpdateEvent.LeaderboardsDataUpdated -> if (currentState is LeaderboardsDataState.Loaded) {
                        // Only the leaderboards change; the channel ID, settings, purchase
                        // eligibility and badge set carry over from the initial fetch.
                        currentState.copy(
                            channelLeaderboards = updateEvent.channelLeaderboards,
                            // Any pending ranking update is dropped along with the old leaderboards
                            leaderboardUpdate = null
                        )
                    } else {
                        // In Init, Loading or Error a refresh result is dropped, so a refetch can
                        // never stand in for a failed or pending initial fetch.
                        currentState
                    }
                    is LeaderboardsDataUpdateEvent.SubGiftLeaderboardRankingUpdated -> if (currentState is LeaderboardsDataState.Loaded) {
                        // A null channelLeaderboards stays null, and so does a null sub gift
                        // leaderboard, yet leaderboardUpdate below is still computed from the
                        // event.
                        val updatedLeaderboards = currentState.channelLeaderboards?.let { leaderboards ->
                            val subGifts = leaderboards.subGiftsLeaderboard?.let { leaderboard ->
                                val updatedRanking = updateEvent.rankingUpdate.ranking
                                // Falls back to the previous position when the viewer is not in
                                // the new ranking list, so a known position is not lost.
                                val updatedUserPosition =
                                    findCurrentUserInRanking(updateEvent.rankingUpdate.ranking) ?: leaderboard.userPosition

                                leaderboard.copy(
                                    ranking = updatedRanking,
                                    userPosition = updatedUserPosition
                                )
                            }

                            leaderboards.copy(subGiftsLeaderboard = subGifts)
                        }

                        // processRankingUpdate reads the ranking from the state before this copy,
                        // so the new rank is compared with the viewer's old place.
                        currentState.copy(
                            channelLeaderboards = updatedLeaderboards,
                            leaderboardUpdate = processRankingUpdate(
                                currentRanking = currentState.channelLeaderboards?.subGiftsLeaderboard?.ranking,
                                updatedRank = updateEvent.rankingUpdate.updatedRank,
                                leaderboardType = LeaderboardType.SUB_GIFT
                            )
                        )
                    } else {
                        currentState
                    }
                    is LeaderboardsDataUpdateEvent.BitsLeaderboardRankingUpdated -> if (currentState is LeaderboardsDataState.Loaded) {
                        // Same steps as the sub gift branch, applied to the bits leaderboard and
                        // tagged as CHEER.
                        val updatedLeaderboards = currentState.channelLeaderboards?.let { leaderboards ->
                            val bits = leaderboards.bitsLeaderboard?.let { leaderboard ->
                                val updatedRanking = updateEvent.rankingUpdate.ranking
                                val updatedUserPosition =
                                    findCurrentUserInRanking(updateEvent.rankingUpdate.ranking) ?: leaderboard.userPosition

                                leaderboard.copy(
                                    ranking = updatedRanking,
                                    userPosition = updatedUserPosition
                                )
                            }

                            leaderboards.copy(bitsLeaderboard = bits)
                        }

                        currentState.copy(
                            channelLeaderboards = updatedLeaderboards,
                            leaderboardUpdate = processRankingUpdate(
                                currentRanking = currentState.channelLeaderboards?.bitsLeaderboard?.ranking,
                                updatedRank = updateEvent.rankingUpdate.updatedRank,
                                leaderboardType = LeaderboardType.CHEER
                            )
                        )
                    } else {
                        currentState
                    }
                    // State is left unchanged; this event exists only for its side effect of
                    // clearing PubSub subscriptions.
                    LeaderboardsDataUpdateEvent.ClearCurrentChannelSubscriptions -> currentState
                }
            }
        }

    /**
     * Holds the PubSub subscriptions for both leaderboards. clear() is used so the container stays
     * usable for the next subscriptions.
     */
    private val pubSubTopicsDisposable = CompositeDisposable()

    init {
        // Registered before the streams below are subscribed, so the first pushed events reach the
        // reducer.
        registerStateUpdater(stateUpdater)

        // Filter out broadcasters for channels where leaderboards aren't supported, reset state on new broadcasters
        val broadcasterObservable = chatPropertiesProvider.chatBroadcaster()
            .doOnNext { stateUpdater.pushStateUpdate(LeaderboardsDataUpdateEvent.LeaderboardStateReset) }
            .filter(::shouldFetchLeaderboards)
            .map { broadcaster -> LeaderboardsDataUpdateEvent.ChannelIdSet(broadcaster.channelInfo.id) }

        // Each broadcaster emission pushes a reset and then, only for supported channels,
        // ChannelIdSet with the numeric channel ID.
        directSubscribe(broadcasterObservable, onNext = stateUpdater::pushStateUpdate)

        // Side effects are chosen by the event alone; the other two destructured parts are
        // ignored.
        directSubscribe(stateUpdater.sideEffectObserver, onNext = { (_, _, updateEvent) ->
            when (updateEvent) {
                LeaderboardsDataUpdateEvent.LeaderboardStateReset,
                LeaderboardsDataUpdateEvent.ClearCurrentChannelSubscriptions -> {
                    // Clearing on reset stops the previous channel's PubSub topics from pushing
                    // ranking updates into the new channel's state.
                    clearPubSubSubscriptions()
                }
                is LeaderboardsDataUpdateEvent.ChannelIdSet -> {
                    // The ID stays an Int here and is turned into a String only where the API or
                    // the events need it.
                    fetchChannelLeaderboardsAndSettings(updateEvent.channelId)
                }
                is LeaderboardsDataUpdateEvent.InitialLeaderboardsDataFetched -> {
                    // No PubSub subscription is made when leaderboards are disabled or the fetched
                    // leaderboards are null; the state still becomes Loaded.
                    if (updateEvent.leaderboardSettings.isLeaderboardEnabled) {
                        updateEvent.channelLeaderboards?.let(::observePubSubUpdates)
                    }
                }
                else -> { /* no-op, no side effects on other event types */ }
            }
        })
    }

    override fun onActive() {
        super.onActive()
        // The state is still Loaded after onInactive, so this finds it and refetches the ranks
        // missed while inactive.
        maybeUpdateChannelLeaderboards()
    }

    override fun onInactive() {
        super.onInactive()
        // Only subscriptions are dropped; the loaded data stays in place for the next onActive.
        stateUpdater.pushStateUpdate(LeaderboardsDataUpdateEvent.ClearCurrentChannelSubscriptions)
    }

    /**
     * Public stream of every state the reducer produces.
     */
    fun observeLeaderboardsState(): Flowable<LeaderboardsDataState> = stateObserver()

    // If leaderboards are loaded and enabled, fetch the latest list of ranks and resume
    // updating the ranks via PubSub.
    private fun maybeUpdateChannelLeaderboards() {
        // firstOrError takes the current state once; the filter turns it into an empty Maybe
        // unless the state is Loaded with leaderboards enabled, so nothing is fetched otherwise.
        // DisposeOn.INACTIVE ties the request to the active period.
        asyncSubscribe(
            stateObserver()
                .firstOrError()
                .filter { state -> state is LeaderboardsDataState.Loaded && state.leaderboardsSettings.isLeaderboardEnabled }
                .map { loadedState -> loadedState as LeaderboardsDataState.Loaded }
                .flatMap { loadedState -> leaderboardApi.fetchChannelLeaderboards(loadedState.channelId).toMaybe() },
            DisposeOn.INACTIVE
        ) { channelLeaderboards ->
            stateUpdater.pushStateUpdate(LeaderboardsDataUpdateEvent.LeaderboardsDataUpdated(channelLeaderboards))
            // Resubscribes to PubSub because onInactive cleared the earlier subscriptions.
            observePubSubUpdates(channelLeaderboards)
        }
    }

    private fun fetchChannelLeaderboardsAndSettings(channelId: Int) {
        // zip succeeds only if all three requests succeed; a failure in any of them pushes a
        // single error event, and the state becomes Error instead of Loaded. The first result is
        // destructured as a settings and leaderboards pair.
        asyncSubscribe(
            Single.zip(
                leaderboardApi.fetchChannelLeaderboardsAndSettings(channelId.toString()),
                purchaseEligibilityHelper.checkChannelPurchaseEligibility(channelId),
                leaderboardBadgeProvider.fetchDefaultLeaderboardBadgeSet(),
                { (leaderboardSettings, leaderboards), purchaseEligibility, badgeSet ->
                    LeaderboardsFetchedData(
                        leaderboardSettings,
                        leaderboards,
                        purchaseEligibility,
                        badgeSet
                    )
                }
            ),
            { (leaderboardSettings, leaderboards, purchaseEligibility, badgeSet) ->
                stateUpdater.pushStateUpdate(
                    LeaderboardsDataUpdateEvent.InitialLeaderboardsDataFetched(
                        channelId = channelId.toString(),
                        purchaseEligibility = purchaseEligibility,
                        leaderboardSettings = leaderboardSettings,
                        channelLeaderboards = leaderboards,
                        badgeSet = badgeSet
                    )
                )
            },
            { throwable ->
                stateUpdater.pushStateUpdate(
                    LeaderboardsDataUpdateEvent.LeaderboardsDataFetchError(
                        channelId = channelId.toString(),
                        throwable = throwable
                    )
                )
            }
        )
    }

    /**
     * Adds one subscription for each leaderboard that is present, so zero, one or two topics are
     * watched. Each one is handed the state stream together with the leaderboard ID.
     */
    private fun observePubSubUpdates(leaderboards: ChannelLeaderboards) {
        leaderboards.subGiftsLeaderboard?.let { subGiftsLeaderboard ->
            pubSubTopicsDisposable += pubSubUpdater.observeEventsForLeaderboard(
                leaderboardId = subGiftsLeaderboard.id,
                dataStateObserver = stateObserver()
            ).safeSubscribe { leaderboardUpdate ->
                stateUpdater.pushStateUpdate(
                    LeaderboardsDataUpdateEvent.SubGiftLeaderboardRankingUpdated(
                        rankingUpdate = leaderboardUpdate
                    )
                )
            }
        }

        // The bits topic feeds BitsLeaderboardRankingUpdated, which the reducer tags as CHEER.
        leaderboards.bitsLeaderboard?.let { bitsLeaderboard ->
            pubSubTopicsDisposable += pubSubUpdater.observeEventsForLeaderboard(
                leaderboardId = bitsLeaderboard.id,
                dataStateObserver = stateObserver()
            ).safeSubscribe { leaderboardUpdate ->
                stateUpdater.pushStateUpdate(
                    LeaderboardsDataUpdateEvent.BitsLeaderboardRankingUpdated(
                        rankingUpdate = leaderboardUpdate
                    )
                )
            }
        }
    }

    /**
     * Disposes every subscription currently held and keeps the container open for new ones.
     */
    fun clearPubSubSubscriptions() = pubSubTopicsDisposable.clear()

    private fun shouldFetchLeaderboards(broadcaster: ChatBroadcaster): Boolean {
        // isAffiliate is read only when channelInfo is a ChannelModel; any other channel info
        // qualifies only as a partner.
        return broadcaster.channelInfo.isPartner || (broadcaster.channelInfo as? ChannelModel)?.isAffiliate == true
    }

    private fun findCurrentUserInRanking(ranking: List<ChannelLeaderboardRank>): ChannelLeaderboardRank? {
        // The viewer's ID is turned into a String to match the rank entries' user IDs; null means
        // the viewer is not listed.
        return ranking.firstOrNull { it.user.id == twitchAccountManager.userId.toString() }
    }

    private fun processRankingUpdate(
        currentRanking: List<ChannelLeaderboardRank>?,
        updatedRank: ChannelLeaderboardRank?,
        leaderboardType: LeaderboardType
    ): ChannelLeaderboardUpdate? = updatedRank?.let { rank ->
        val currentUserRanking = currentRanking?.firstOrNull { it.user.id == rank.user.id }

        // The flag compares the same user's old rank with the new one. Old 5 and new 3 gives 5 >
        // 3, so true; old 5 and new 7 gives false, and an equal rank also gives false. If the user
        // was absent or there was no ranking, it defaults to true. A null updatedRank makes the
        // whole result null and clears any pending update.
        ChannelLeaderboardUpdate(
            updatedRank = rank,
            leaderboardType = leaderboardType,
            isUserMovedUp = currentUserRanking?.let { it.rank > rank.rank } ?: true
        )
    }
}
