/*
 * Builds a scripted sequence of fake multiplayer-ad poll states and replays them as ad events once
 * per second. createStateChangeList produces a MultiplayerAd plus a HasStarted state followed by
 * UpdatingPoll states. Each poll state's vote counts are a ramping total multiplied by a random
 * per-choice share matrix. start can hand that list to publishMadEventUpdates, which walks it in
 * order and pushes started, update or completed events to the dispatcher. Consumers read those
 * events from getMadsEventFlowable, and debugEventsEnabled reports whether the debug flag and the
 * experiment are both on.
 */
package tv.twitch.android.feature.mads

import io.reactivex.Flowable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.random.Random
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.mads.MultiplayerAdsEvent.MadCompletedEvent
import tv.twitch.android.feature.mads.MultiplayerAdsEvent.MadStartedEvent
import tv.twitch.android.feature.mads.MultiplayerAdsEvent.MadUpdateEvent
import tv.twitch.android.feature.mads.MultiplayerAdsEvent.PollWrapper
import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.ads.MultiplayerAdPollChoice
import tv.twitch.android.models.ads.MultiplayerAdReward
import tv.twitch.android.models.ads.MultiplayerAdStatus
import tv.twitch.android.models.ads.RewardType
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.debug.MultiplayerAdsDebugProperties
import tv.twitch.android.shared.ads.debug.MultiplayerAdsDebugSettingsPresenter
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Optional

class DebugMultiplayerAdsEventProvider @Inject constructor(
    private val debugProperties: MultiplayerAdsDebugProperties,
    private val experimentHelper: ExperimentHelper,
    private val coreDateUtil: CoreDateUtil,
    private val calendarProvider: CalendarProvider
) : BasePresenter() {

    /**
     * updateAt is the tick count, in seconds after publishing begins, from which a state may be
     * emitted; states are consumed strictly in list order.
     */
    sealed class MadsDebugState(open val updateAt: Long) {
        data class HasStarted(override val updateAt: Long) : MadsDebugState(updateAt) {
            override fun toString(): String {
                return "HasStarted(updateAt=$updateAt)"
            }
        }

        /**
         * A poll snapshot holding votes keyed by choice id, their sum, whether it is the last
         * update, and the seconds left in the poll.
         */
        data class UpdatingPoll(
            override val updateAt: Long,
            val totalVotes: Int,
            val votesUpdate: Map<String, Int>,
            val complete: Boolean,
            val remainingDuration: Int,
        ) : MadsDebugState(updateAt) {
            override fun toString(): String {
                return "UpdatingPoll(updateAt=$updateAt, totalVotes=$totalVotes, votesUpdate=$votesUpdate," +
                    " complete=$complete, remainingDuration=$remainingDuration)"
            }
        }
    }

    private val madsEventDispatcher = EventDispatcher<MultiplayerAdsEvent>()
    /**
     * This is read once at construction, so later changes to the debug property are not seen by
     * debugEventsEnabled.
     */
    private val debugPropertyEnabled = debugProperties.debugEnabled
    /**
     * The seed comes from the clock, so each run draws different vote curves.
     */
    private val random = Random(System.currentTimeMillis())

    fun debugEventsEnabled() = debugPropertyEnabled && experimentHelper.isInOnGroupForBinaryExperiment(
        Experiment.MULTIPLAYER_ADS
    )
    fun getMadsEventFlowable(): Flowable<MultiplayerAdsEvent> = madsEventDispatcher.eventObserver()

    /**
     * The reward total is votes divided by ten with integer division; for example, 57 votes gives
     * 5.
     */
    private fun getNextRewardTotal(poll: MadsDebugState.UpdatingPoll) = poll.totalVotes / 10

    /**
     * The expiry, which is also the final vote total, is always 1000. Events are published only
     * when forceStart is true; otherwise the caller just gets the list.
     */
    internal fun start(forceStart: Boolean): List<MadsDebugState> {
        val (ad, stateChangeList) = createStateChangeList(1000)
        if (forceStart) {
            publishMadEventUpdates(ad, stateChangeList.listIterator())
        }
        return stateChangeList
    }

    internal fun createStateChangeList(expiryDuration: Int): Pair<MultiplayerAd, List<MadsDebugState>> {
        // One update is added to the configured count; for example, a setting of 4 yields 5
        // UpdatingPoll states.
        val updateCount = debugProperties.updateCount + 1
        val choicesCount = debugProperties.choicesCount
        val startDelay = debugProperties.startDelay
        val updateDuration = debugProperties.updateDuration

        val startDate = calendarProvider.calendarInstance
        startDate.add(Calendar.SECOND, startDelay)

        val endDate = calendarProvider.calendarInstance
        endDate.add(Calendar.SECOND, startDelay + updateDuration)

        val pollChoices = getPollChoices(choicesCount)

        // This is the spacing in seconds between updates. For example, updateDuration 60 and
        // updateCount 5 give 12.0, so updates land at 0, 12, 24, 36 and 48 seconds after the start
        // delay.
        val updateFrequency = updateDuration.toFloat() / updateCount
        val rewardType = if (debugProperties.isBitsReward) RewardType.Bits else RewardType.Unknown

        // expiryDuration is passed as resultCount, the vote total that the last update reaches.
        val stateChange = createIncrementalMadUpdates(
            updateFrequency, expiryDuration, updateCount, pollChoices, startDelay, updateDuration
        )
        // The reward's third argument is the first update's reward total (votes / 10), or 0 when
        // no updates were generated.
        val ad = MultiplayerAd(
            "poll_id",
            "Pick your favorite Mt Dew Flavor",
            coreDateUtil.convertTimeToISO8601FormattedString(startDate.timeInMillis),
            updateDuration,
            0,
            0,
            coreDateUtil.convertTimeToISO8601FormattedString(endDate.timeInMillis),
            updateDuration,
            listOf(
                MultiplayerAdReward(
                    rewardType,
                    0,
                    stateChange.firstOrNull()?.let { getNextRewardTotal(it) } ?: 0
                )
            ),
            MultiplayerAdStatus.Active,
            pollChoices,
            expiryDuration,
            15,
            emptyList(),
            campaignId = "campaignId",
        )

        // HasStarted goes first with updateAt equal to startDelay, so the start event is published
        // before any update.
        val stateChangeList = mutableListOf<MadsDebugState>(
            MadsDebugState.HasStarted(startDelay.toLong())
        ).apply { addAll(stateChange) }

        return ad to stateChangeList
    }

    private fun createIncrementalMadUpdates(
        updateFrequency: Float,
        resultCount: Int,
        updateCount: Int,
        pollChoices: List<MultiplayerAdPollChoice>,
        startDelay: Int,
        updateDuration: Int
    ): List<MadsDebugState.UpdatingPoll> {
        // In Constant mode each choice's share never decreases across updates; any other mode
        // draws independent shares for every update.
        val consistentUpdates: Boolean =
            debugProperties.progressType == MultiplayerAdsDebugSettingsPresenter.ProgressType.Constant
        val choiceCount = pollChoices.size

        // Progress through each choice
        val percentageRanges: List<Pair<Float, Float>> = createVotePercentageRanges(consistentUpdates)
        val totalVotes: List<Float> = createListOfTotalVotesForEachUpdate(updateCount, resultCount)

        // Matrix containing the percentage of each choice, for each update.
        val choiceBreakdown: List<List<Float>> = createVoteDistributionMatrix(
            consistentUpdates,
            updateCount,
            choiceCount,
            percentageRanges
        )

        val stateChange = mutableListOf<MadsDebugState.UpdatingPoll>()
        // Rows are updates and columns are choices in pollChoices order; each row becomes one
        // UpdatingPoll.
        choiceBreakdown.forEachIndexed { update, choices ->
            val totalsForUpdate = totalVotes[update]

            val votesPerChoice = mutableListOf<Int>()
            // The share is truncated toward zero; for example, 0.37 of 400 votes gives 148.
            choices.forEachIndexed { index, choice ->
                votesPerChoice.add((choice * totalsForUpdate).toInt())
            }

            val votesUpdate: MutableMap<String, Int> = mutableMapOf<String, Int>().apply {
                pollChoices.forEach { choice ->
                    val votesForChoice = votesPerChoice[choice.id.toInt() - 1]
                    put(choice.id, votesForChoice)
                }
            }

            // This is truncated to whole seconds; for example, update 2 with frequency 12.0 gives
            // 24.
            val updateAt = (update * updateFrequency).toInt()
            // updateAt is offset by startDelay to share HasStarted's time base. complete holds
            // only for the last row, and remainingDuration is, for example, 60 − 24 = 36.
            val pollUpdate = MadsDebugState.UpdatingPoll(
                updateAt = updateAt.toLong() + startDelay,
                totalVotes = max(0, votesUpdate.values.sum()),
                votesUpdate = votesUpdate,
                complete = update == updateCount - 1,
                remainingDuration = updateDuration - updateAt
            )
            stateChange.add(pollUpdate)
        }
        return stateChange
    }

    /**
     * There is one band per choice slot, and choices index this list, so choiceCount must not
     * exceed four.
     */
    private fun createVotePercentageRanges(consistentUpdates: Boolean): List<Pair<Float, Float>> {
        return if (consistentUpdates) {
            // Constant bands widen per slot; for example, slot four spans 0.60 to 1.0, a width of
            // 0.4.
            listOf(
                0f to 0.1f,
                0.10f to 0.25f,
                0.25f to 0.60f,
                0.60f to 1.0f
            )
        } else {
            // In random mode every choice gets the same 0 to 0.5 band.
            listOf(
                0f to 0.5f,
                0f to 0.5f,
                0f to 0.5f,
                0f to 0.5f
            )
        }
    }

    private fun createListOfTotalVotesForEachUpdate(
        updateCount: Int,
        resultCount: Int
    ): List<Float> {
        val completionType = debugProperties.completionType
        val totals = mutableListOf<Float>()
        for (i in 0 until updateCount) {
            // Failed completion keeps every total at zero, so every update reports no votes.
            val total = if (completionType == MultiplayerAdsDebugSettingsPresenter.CompletionType.Failed) {
                0f
            } else {
                (i + 1).toFloat() / updateCount * resultCount
            }
            totals.add(total)
        }

        return totals
    }

    /**
     * The outer apply is labelled matrix@ so the inner apply can read the previous row's share for
     * the same choice.
     */
    private fun createVoteDistributionMatrix(
        consistentUpdates: Boolean,
        updateCount: Int,
        choiceCount: Int,
        percentageRanges: List<Pair<Float, Float>>,
    ) = mutableListOf<MutableList<Float>>().apply matrix@{
        for (update in 0 until updateCount) {
            add(mutableListOf<Float>().apply {
                for (choice in 0 until choiceCount) {
                    val (startPercentage, endPercentage) = percentageRanges[choice]
                    // Only the band width is used, so each share lies between 0 and the width.
                    val range = endPercentage - startPercentage

                    add(if (consistentUpdates) {
                        val prevRangePercentage = if (update == 0) {
                            0f
                        } else {
                            this@matrix[update - 1][choice]
                        }

                        // The share moves a random fraction of the way from the previous share
                        // toward the width, so it never shrinks; for example, width 0.35, previous
                        // 0.1 and random 0.5 give 0.225.
                        val progressVal = prevRangePercentage + (range - prevRangePercentage) * random.nextFloat()
                        progressVal
                    } else {
                        // Each update draws independently, so shares can fall between updates.
                        val rand = random.nextFloat()
                        rand * range
                    })
                }
            })
        }
    }

    /**
     * Returns the first choiceCount of four fixed choices with ids "1" to "4"; a count of zero or
     * less returns an empty list.
     */
    private fun getPollChoices(choiceCount: Int): List<MultiplayerAdPollChoice> = listOf(
        MultiplayerAdPollChoice("1", "Code Red", 0, "https://www.example.com", 0),
        MultiplayerAdPollChoice("2", "Baja Blast", 0, "https://www.example.com", 0),
        MultiplayerAdPollChoice("3", "Diet", 0, "https://www.example.com", 0),
        MultiplayerAdPollChoice("4", "Dew", 0, "https://www.example.com", 0),
    ).filterIndexed{ i, _ -> i < choiceCount }


    /**
     * Each emitted event advances the iterator by one state, so the list is replayed in order with
     * at most one state per tick.
     */
    private fun publishMadEventUpdates(
        ad: MultiplayerAd,
        stateChangeListIterator: ListIterator<MadsDebugState>
    ) {
        // next() throws on an empty iterator; start always supplies at least HasStarted.
        var state: MadsDebugState? = stateChangeListIterator.next()
        // The ad snapshot is replaced rather than mutated on each update, so each event wraps the
        // values current at that tick.
        var updatingPoll: MultiplayerAd = ad.copy()
        // interval ticks 0, 1, 2… one second apart, and takeWhile ends the stream once state
        // becomes null after the last state.
        val subscribeFlowable =
            Flowable.interval(1, TimeUnit.SECONDS)
                .takeWhile { state != null }
                .map { seconds ->
                    val event: Optional<MultiplayerAdsEvent> = state?.let {
                        when (it) {
                            is MadsDebugState.HasStarted -> {
                                if (seconds >= it.updateAt) {
                                    Optional.of(
                                        MadStartedEvent(PollWrapper(updatingPoll))
                                    )
                                } else {
                                    Optional.empty()
                                }
                            }
                            is MadsDebugState.UpdatingPoll -> {
                                if (seconds >= it.updateAt) {
                                    // Vote totals are copied onto every choice, and a choice
                                    // absent from votesUpdate gets -1.
                                    updatingPoll = updatingPoll.copy(
                                        totalVotes = it.totalVotes,
                                        choices = updatingPoll.choices.map { choice ->
                                            choice.copy(
                                                totalVotes = it.votesUpdate[choice.id] ?: -1,
                                                totalVoters = it.totalVotes
                                            )
                                        },
                                        status = if (it.complete) MultiplayerAdStatus.Completed else MultiplayerAdStatus.Active,
                                        remainingDurationSeconds = it.remainingDuration,
                                        rewards = listOf(
                                            updatingPoll.rewards.first().let { reward ->
                                                reward.copy(
                                                    nextVoteTotal = reward.nextVoteTotal,
                                                    currentTotal = getNextRewardTotal(it)
                                                )
                                            }
                                        )
                                    )
                                    // isComplete is checked after status was set from the state's
                                    // complete flag.
                                    if (updatingPoll.isComplete()) {
                                        Optional.of(
                                            MadCompletedEvent(PollWrapper(updatingPoll))
                                        )
                                    } else {
                                        Optional.of(MadUpdateEvent(PollWrapper(updatingPoll)))
                                    }
                                } else {
                                    Optional.empty()
                                }
                            }
                        }
                    } ?: Optional.empty()

                    // A tick before updateAt yields empty and keeps waiting on the same state.
                    // States that share a time are therefore emitted on consecutive ticks.
                    if (event.isPresent()) {
                        state = if (stateChangeListIterator.hasNext()) stateChangeListIterator.next() else null
                    }
                    event
                }

        // Empty ticks are dropped, and only real events reach the dispatcher's subscribers.
        subscribeFlowable.asyncSubscribe { event ->
            event.ifPresent { madsEventDispatcher.pushEvent(it) }
        }
    }

    companion object
}
