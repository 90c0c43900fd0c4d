/*
 * Most streams are keyed by channelIds, the chat broadcaster's id with repeats removed, and
 * switchMap drops the previous channel's stream whenever the chat moves to a new channel. The
 * balance and rewards come from the fetcher's own streams, and the reward maps are merged again on
 * each emission. The get...Info methods read the fetcher's streams with blockingFirst, so they
 * wait on the calling thread until each stream has a value.
 */
package tv.twitch.android.shared.community.points.data

import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.util.DateRangeUtil
import tv.twitch.android.util.Optional
import tv.twitch.android.util.flow
import tv.twitch.android.util.toMaybe

/**
 * The channel points of the channel whose chat is open: the user's balance and the channel's
 * settings (from [CommunityPointsDataFetcher]), its rewards, its prediction events with the
 * user's picks, and its goals with the user's contributions.
 */
class CommunityPointsDataProvider @Inject constructor(
    private val communityPointsApi: CommunityPointsApi,
    private val communityPointsDataFetcher: CommunityPointsDataFetcher,
    private val communityPointsPreferencesFile: CommunityPointsPreferencesFile,
    private val aprilFoolsRewardProvider: AprilFoolsRewardProvider,
    private val predictionsProvider: IPredictionsProvider,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val goalsProvider: GoalsProvider,
    private val dateRangeUtil: DateRangeUtil,
    private val accountManager: TwitchAccountManager
) {
    /**
     * distinctUntilChanged stops a re-emitted broadcaster with the same id from restarting every
     * switchMap below.
     */
    private val channelIds: Flowable<Int> =
        chatPropertiesProvider.chatBroadcaster().map { it.channelInfo.id }.distinctUntilChanged()

    /**
     * The latest points model; null before the fetcher has one.
     */
    @get:JvmName("pointsModelValue")
    val pointsModel: CommunityPointsModel?
        get() = communityPointsDataFetcher.modelSubject.value

    /**
     * Returns the same value as the pointsModel property, whose getter is renamed for Java so the
     * two JVM signatures do not clash.
     */
    fun getPointsModel(): CommunityPointsModel? = pointsModel

    fun observeModelChanges(): Observable<CommunityPointsModel> = communityPointsDataFetcher.observeModelChanges()

    /**
     * flow() turns the Observable into a Flowable, and the balance emits only when it changes.
     */
    fun observeCommunityPointsBalance(): Flowable<Int> =
        observeModelChanges().flow().map { it.balance }.distinctUntilChanged()

    fun claimCommunityPoints(claimId: String) {
        communityPointsDataFetcher.claimCommunityPoints(claimId)
    }

    /**
     * Blocks until the automatic rewards stream has emitted once; null when the channel has no
     * reward of that type.
     */
    fun getAutomaticRewardInfo(type: CommunityPointsRewardType): CommunityPointsReward.Automatic? =
        communityPointsDataFetcher.observeAutomaticRewardsChanges().blockingFirst()[type]

    /**
     * Builds the same map as observeCombinedRewards, from three blocking reads.
     */
    fun getCustomRewardInfo(rewardId: String): CommunityPointsReward.Custom? =
        currentCustomRewards(
            communityPointsDataFetcher.observeCustomRewardsChanges().blockingFirst(),
            communityPointsDataFetcher.observeCustomRewardsCreation().blockingFirst(),
            communityPointsDataFetcher.observeCustomRewardsDeletion().blockingFirst()
        )[rewardId]

    /**
     * The channel's enabled rewards, cheapest first: its automatic rewards, its custom rewards
     * (created or updated, less the deleted ones) and, on April 1st when enabled, the April
     * Fools reward.
     */
    fun observeCombinedRewards(): Flowable<List<CommunityPointsReward>> = Observable.combineLatest(
        communityPointsDataFetcher.observeAutomaticRewardsChanges(),
        communityPointsDataFetcher.observeCustomRewardsChanges(),
        communityPointsDataFetcher.observeCustomRewardsCreation(),
        communityPointsDataFetcher.observeCustomRewardsDeletion()
    ) { automatic, updated, created, deleted ->
        val rewards = mutableListOf<CommunityPointsReward>()
        // Automatic rewards go in before custom ones, and sortedBy is stable, so rewards of equal
        // cost keep that order.
        rewards.addAll(automatic.values)
        rewards.addAll(currentCustomRewards(updated, created, deleted).values)
        if (isAprilFoolsDay()) {
            rewards.add(aprilFoolsRewardProvider.getAprilFoolsReward())
        }
        // Disabled rewards are dropped only here, after the always-enabled April Fools reward is
        // added. Example: costs 500, 1 and 100 come out as 1, 100, 500.
        rewards.filter { it.isEnabled }.sortedBy { it.cost }
    }.flow()

    /**
     * The channel's prediction events, newest first.
     */
    fun observeCurrentPredictionEvents(): Flowable<List<PredictionEvent>> =
        channelIds.switchMap { predictionsProvider.getChannelPredictionEvents(it) }
            .map { events -> events.values.sortedByDescending { it.createdAt } }

    /**
     * The event [eventId] of the channel with the user's pick on it (empty while the user has
     * made none); nothing until the event is known.
     */
    fun observeCombinedEventAndPredictionById(eventId: String): Flowable<Pair<PredictionEvent, Optional<Prediction>>> =
        channelIds.switchMap { channelId ->
            Flowable.combineLatest(
                predictionsProvider.getChannelPredictionEvents(channelId),
                predictionsProvider.getUserPredictionsForChannel(channelId)
            ) { events, predictions -> Optional.of(events[eventId]?.let { it to Optional.of(predictions[eventId]) }) }
        }.flatMapMaybe { it.toMaybe() }

    /**
     * Restarts on a channel change, so the old channel's goals are never mixed in.
     */
    fun observeGoalEvents(): Flowable<List<Goal>> = channelIds.switchMap { goalsProvider.observeGoals(it) }

    /**
     * Emits nothing while the goal is missing from the list; a later list that contains it resumes
     * emissions.
     */
    fun observeGoalEventById(goalId: String): Flowable<Goal> =
        observeGoalEvents().flatMapMaybe { goals -> goals.firstOrNull { it.id == goalId }.toMaybe() }

    /**
     * The points the user has put into the goal [goalId] (0 before any).
     */
    fun observeGoalUserContributionById(goalId: String): Flowable<Int> =
        channelIds.switchMap { goalsProvider.observeUserContributions(it, accountManager.userId) }
            .map { it[goalId] ?: 0 }

    fun onDestroy() {
        communityPointsDataFetcher.onDestroy()
    }

    /**
     * Example: created {a, b}, updated {b'} and deleted {a} give {b'}. The + lets an updated entry
     * replace a created one with the same key, and a deletion wins over both.
     */
    private fun currentCustomRewards(
        updated: Map<String, CommunityPointsReward.Custom>,
        created: Map<String, CommunityPointsReward.Custom>,
        deleted: Map<String, CommunityPointsReward.Custom>
    ): Map<String, CommunityPointsReward.Custom> = (created + updated) - deleted.keys

    private fun isAprilFoolsDay(): Boolean {
        // The preference is checked first, so the date is only computed when the feature is
        // enabled.
        if (!communityPointsPreferencesFile.isAprilFoolsEnabled) {
            return false
        }
        // Today's calendar with the month and day set to April 1st, so the year is the current one
        // and the time of day stays as it is now.
        val aprilFirst = Calendar.getInstance().apply {
            set(Calendar.MONTH, Calendar.APRIL)
            set(Calendar.DAY_OF_MONTH, 1)
        }.time
        return dateRangeUtil.isDateInDay(Date(), aprilFirst)
    }
}
