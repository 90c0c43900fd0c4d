/*
 * Fakes a hype train feed for debug builds by turning debug menu events into pub-sub events,
 * instead of taking them from the network. Debug events pushed into debugEventDispatcher are
 * turned into HypeTrainPubSubEvent values and emitted on one PublishSubject, which every channel
 * observes. A train start sets a flag and seeds stored progress and level-up events from a factory
 * execution. Each later Progress, LargeProgress or LevelUp request derives the next event from the
 * stored one, so those requests do nothing until a start has happened. Approaching events keep a
 * separate stored event whose participant list grows with contributions and shrinks on a timer,
 * and every change is mirrored to debugApproachingViewModelDispatcher.
 */
package tv.twitch.android.shared.hypetrain.data

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainEndReason
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipation
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainRewardType
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.shared.hypetrain.debug.HypeTrainApproachingDebugEventType
import tv.twitch.android.shared.hypetrain.debug.HypeTrainApproachingDebugPresenter
import tv.twitch.android.shared.hypetrain.debug.HypeTrainDebugEvent
import tv.twitch.android.shared.hypetrain.debug.HypeTrainDebugEventType
import tv.twitch.android.shared.hypetrain.debug.HypeTrainDebugModelFactory
import tv.twitch.android.shared.hypetrain.model.HypeTrainEndData
import tv.twitch.android.shared.hypetrain.model.HypeTrainLevelSettingMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainLevelUpData
import tv.twitch.android.shared.hypetrain.model.HypeTrainProgressData
import tv.twitch.android.shared.hypetrain.model.HypeTrainProgressMessage
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainRewardMessage
import tv.twitch.android.util.TwitchTimer
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * Simulates hype train pub-sub traffic and fetch results from debug menu events instead of the
 * network. State lives only in this instance, one per chat, shared by the debug sheets that push the
 * events and the hype train that shows them.
 */
@FragmentScope
class DebugHypeTrainDataSource @Inject constructor(
    private val debugPrefs: CommerceDebugSharedPreferenceFile,
    private val buildConfigUtil: BuildConfigUtil,
    private val pubSubParser: HypeTrainPubSubParser,
    private val twitchAccountManager: TwitchAccountManager,
    private val twitchTimer: TwitchTimer,
) : IHypeTrainDataSource {
    /**
     * Input side: the debug sheets push HypeTrainDebugEvent values here, and the init block routes
     * each one to processDebugOngoing or processDebugApproaching.
     */
    internal val debugEventDispatcher = EventDispatcher<HypeTrainDebugEvent>()
    /**
     * A PublishSubject keeps no replay, so a subscriber sees only events emitted after it
     * subscribes; a subscriber that joins later learns of a running train only through
     * fetchHypeTrain.
     */
    private val pubSubSubject = PublishSubject.create<HypeTrainPubSubEvent>()
    /**
     * Output to the approaching debug sheet: the goal and the current participant count, sent
     * after every change to the approaching state.
     */
    internal val debugApproachingViewModelDispatcher =
        EventDispatcher<HypeTrainApproachingDebugPresenter.HypeTrainApproachingDebugViewModel>()

    /**
     * True from a start, whether requested directly or reached through an approaching goal, until
     * Complete or Expire; fetchHypeTrain uses it to choose between Ongoing and None.
     */
    private var startPubSubReceived = false
    /**
     * Last progress event sent or seeded. It stays null until the first start, and while it is
     * null, Progress and LargeProgress requests emit nothing.
     */
    private var progressPubSubEvent: HypeTrainPubSubEvent.HypeTrainProgress? = null
    /**
     * Last level-up event. A LevelUp request raises its level and rebuilds progressPubSubEvent
     * from it.
     */
    private var levelUpPubSubEvent: HypeTrainPubSubEvent.HypeTrainLevelUp? = null
    /**
     * Current approaching state. It is replaced on each approaching start, on each accepted
     * contribution and when the timer drops a participant.
     */
    private var hypeTrainApproachingEvent: HypeTrainPubSubEvent.HypeTrainApproaching? = null

    /**
     * Both subscriptions are made at construction, so debug events are handled and approaching
     * timers run even before anything observes the pub-sub stream.
     */
    init {
        debugEventDispatcher.eventObserver()
            .safeSubscribe { debugHypeTrainEvent ->
                when (debugHypeTrainEvent) {
                    is HypeTrainDebugEvent.Ongoing -> processDebugOngoing(debugHypeTrainEvent.eventType)
                    is HypeTrainDebugEvent.Approaching -> processDebugApproaching(debugHypeTrainEvent.eventType)
                }
            }

        // The expiry watcher subscribes to pubSubSubject itself, so it reacts to every approaching
        // event this class publishes.
        observeApproachingParticipationExpiring()
    }

    /**
     * channelId is ignored, so every caller shares the same stream whatever channel it asks for.
     */
    override fun hypeTrainPubSubEventObserver(channelId: Int): Flowable<HypeTrainPubSubEvent> {
        return pubSubSubject.flow()
    }

    /**
     * Each fetch during a running train calls createUpcomingEvents with a fresh factory execution.
     * This resets the stored progress and level-up events to that execution's values and discards
     * increments made since the start.
     */
    override fun fetchHypeTrain(channelId: Int): Single<HypeTrainResponse> {
        return if (startPubSubReceived) {
            HypeTrainDebugModelFactory.hypeTrainExecution().let {
                createUpcomingEvents(it)
                Single.just(HypeTrainResponse.Ongoing(it))
            }
        } else {
            // None is returned before any start and after a Complete or Expire.
            Single.just(HypeTrainResponse.None)
        }
    }

    /**
     * Types not handled below fall into the else branch and are ignored.
     */
    private fun processDebugOngoing(debugOngoingEvent: HypeTrainDebugEventType) {
        when (debugOngoingEvent) {
            HypeTrainDebugEventType.Start -> sendHypeTrainStartPubSub()
            HypeTrainDebugEventType.Progress -> {
                // Example: with a stored progress value of 0, one Progress request emits 100 and a
                // second emits 200, because each step builds on the stored event.
                progressPubSubEvent?.let {
                    createNextProgressEvent(it).let {
                        progressPubSubEvent = it
                        pubSubSubject.onNext(it)
                    }
                }
            }
            HypeTrainDebugEventType.LargeProgress -> {
                progressPubSubEvent?.let {
                    createNextLargeProgressEvent(it).let {
                        progressPubSubEvent = it
                        pubSubSubject.onNext(it)
                    }
                }
            }
            // The level-up event carries its own progress snapshot. For example, after two
            // Progress requests have raised the value to 200, a LevelUp resets the stored progress
            // to the level-up snapshot's value, and later Progress requests continue from there.
            HypeTrainDebugEventType.LevelUp -> {
                levelUpPubSubEvent?.let {
                    createNextLevelUpEvent(it).let {
                        levelUpPubSubEvent = it
                        progressPubSubEvent = createProgressEventFromLevelUpEvent(it)
                        pubSubSubject.onNext(it)
                    }
                }
            }
            // Complete and Expire differ only in the end reason. Both clear the flag so later
            // fetches return None, but they leave the stored events in place, so a Progress
            // request after the end still emits.
            HypeTrainDebugEventType.Complete -> {
                pubSubSubject.onNext(getEndEvent(true))
                startPubSubReceived = false
            }
            HypeTrainDebugEventType.Expire -> {
                pubSubSubject.onNext(getEndEvent(false))
                startPubSubReceived = false
            }
            else -> Unit
        }
    }

    /**
     * Both start branches are identical except for the random range handed to the factory: 3..5
     * and 6..12, both inclusive.
     */
    private fun processDebugApproaching(debugApproachingEvent: HypeTrainApproachingDebugEventType) {
        when (debugApproachingEvent) {
            HypeTrainApproachingDebugEventType.StartEasy -> {
                // The debug sheet's view model is pushed before the event is stored and published.
                HypeTrainDebugModelFactory.hypeTrainApproachingStart((3..5).random()).let {
                    debugApproachingViewModelDispatcher.pushEvent(
                        HypeTrainApproachingDebugPresenter.HypeTrainApproachingDebugViewModel(
                            it.data.goal,
                            it.data.participantUserIds.size
                        )
                    )
                    hypeTrainApproachingEvent = it
                    pubSubSubject.onNext(it)
                }
            }
            HypeTrainApproachingDebugEventType.StartHard -> {
                HypeTrainDebugModelFactory.hypeTrainApproachingStart((6..12).random()).let {
                    debugApproachingViewModelDispatcher.pushEvent(
                        HypeTrainApproachingDebugPresenter.HypeTrainApproachingDebugViewModel(
                            it.data.goal,
                            it.data.participantUserIds.size
                        )
                    )
                    hypeTrainApproachingEvent = it
                    pubSubSubject.onNext(it)
                }
            }
            // With no stored approaching event the let yields null, and
            // sendNextApproachingOrStartHypeTrain then does nothing.
            HypeTrainApproachingDebugEventType.SelfContribute -> {
                hypeTrainApproachingEvent?.let {
                    HypeTrainDebugModelFactory.selfContributeToHypeTrainApproaching(
                        it,
                        twitchAccountManager.userId.toString()
                    )
                }.let {
                    sendNextApproachingOrStartHypeTrain(it)
                }
            }
            // The same as SelfContribute, but it uses the factory's other-participant builder with
            // the current user id.
            HypeTrainApproachingDebugEventType.OtherContributes -> {
                hypeTrainApproachingEvent?.let {
                    HypeTrainDebugModelFactory.otherContributesToHypeTrainApproaching(
                        it,
                        twitchAccountManager.userId.toString()
                    )
                }.let {
                    sendNextApproachingOrStartHypeTrain(it)
                }
            }
        }
    }

    /**
     * Example with goal 5: with 4 participants one remains, so the event is published; with 5 the
     * train starts; with 3 only the sheet and the stored state change; with 6 the count is
     * negative and the event is dropped, so the stored state stays as it was.
     */
    private fun sendNextApproachingOrStartHypeTrain(hypeTrainApproachingEvent: HypeTrainPubSubEvent.HypeTrainApproaching?) {
        hypeTrainApproachingEvent?.let {
            val participantsRemaining =
                it.data.goal - it.data.participantUserIds.size
            if (participantsRemaining >= 0) {
                debugApproachingViewModelDispatcher.pushEvent(
                    HypeTrainApproachingDebugPresenter.HypeTrainApproachingDebugViewModel(
                        it.data.goal,
                        it.data.participantUserIds.size
                    )
                )

                // Goal reached starts the train; only the last-participant-missing state is published
                when (participantsRemaining) {
                    0 -> {
                        sendHypeTrainStartPubSub()
                    }
                    1 -> {
                        pubSubSubject.onNext(it)
                    }
                }

                // The event is stored even when it is not published (0 or 2+ remaining), so the
                // next contribution builds on this participant list.
                this.hypeTrainApproachingEvent = it
            }
        }
    }

    /**
     * The flag is set before onNext, so a subscriber that fetches synchronously while handling the
     * start event already gets Ongoing.
     */
    private fun sendHypeTrainStartPubSub() {
        startPubSubReceived = true
        HypeTrainDebugModelFactory.hypeTrainPubSubStart().let {
            // The start event is parsed into an execution only to seed the follow-up events;
            // subscribers receive the unparsed event.
            pubSubParser.parseHypeTrainPubSubStart(it).let {
                createUpcomingEvents(it)
            }
            pubSubSubject.onNext(it)
        }
    }

    /**
     * Both stored events are derived from the same execution, so progress and level-up start from
     * matching values.
     */
    private fun createUpcomingEvents(hypeTrainExecution: HypeTrainExecution) {
        progressPubSubEvent = createProgressEventFromExecution(hypeTrainExecution)
        levelUpPubSubEvent = createLevelUpEventFromExecution(hypeTrainExecution)
    }

    /**
     * switchMap cancels the previous timer whenever a new approaching event arrives, so only the
     * latest event's countdown can drop a participant. An event without that key starts no timer.
     */
    private fun observeApproachingParticipationExpiring() {
        // After the "2" countdown of an approaching event elapses, the oldest participant drops out
        pubSubSubject.flow()
            .ofType(HypeTrainPubSubEvent.HypeTrainApproaching::class.java)
            .switchMap { hypeTrainApproaching ->
                hypeTrainApproaching.data.eventsToRemainingSecs["2"]?.let {
                    // The delay fires once per approaching event, so at most one participant is
                    // dropped for each published event.
                    twitchTimer.delay(it, TimeUnit.SECONDS)
                } ?: Flowable.empty()
            }
            .safeSubscribe {
                // The chained safe calls leave the state null when there is no stored event. The
                // drop is not republished on pubSubSubject; only the debug sheet sees it, and the
                // next contribution counts from the shortened list.
                hypeTrainApproachingEvent =
                    hypeTrainApproachingEvent?.data?.participantUserIds?.toMutableList()
                        ?.apply {
                            removeFirst()
                        }
                        ?.let { remainingUserIds ->
                            hypeTrainApproachingEvent?.data?.copy(participantUserIds = remainingUserIds)
                        }
                        ?.let { data ->
                            hypeTrainApproachingEvent?.copy(data = data)
                        }

                hypeTrainApproachingEvent?.let {
                    debugApproachingViewModelDispatcher.pushEvent(
                        HypeTrainApproachingDebugPresenter.HypeTrainApproachingDebugViewModel(
                            it.data.goal,
                            it.data.participantUserIds.size
                        )
                    )
                }
            }
    }

    /**
     * endTime is the current wall-clock time in epoch milliseconds.
     */
    private fun getEndEvent(completed: Boolean) =
        HypeTrainPubSubEvent.HypeTrainEnd(
            HypeTrainEndData(
                endTime = Date().time,
                endTrigger = if (completed) {
                    HypeTrainEndReason.COMPLETED
                } else {
                    HypeTrainEndReason.EXPIRED
                }
            )
        )

    /**
     * Seed progress event: it uses a random user id on each call, a fixed name and a single tier-1
     * sub, with the progress block copied from the execution.
     */
    private fun createProgressEventFromExecution(execution: HypeTrainExecution) =
        HypeTrainPubSubEvent.HypeTrainProgress(
            HypeTrainProgressData(
                0,
                userId = Random.nextInt().toString(),
                userDisplayName = "smolAndy",
                userLogin = "smolAndy",
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_1_SUB,
                quantity = 1,
                progress = getHypeTrainProgressMessage(execution = execution)
            )
        )

    /**
     * This takes the level-up event's progress unchanged, so the progress value falls back to the
     * level-up snapshot.
     */
    private fun createProgressEventFromLevelUpEvent(levelUpEvent: HypeTrainPubSubEvent.HypeTrainLevelUp) =
        HypeTrainPubSubEvent.HypeTrainProgress(
            HypeTrainProgressData(
                0,
                userId = Random.nextInt().toString(),
                userDisplayName = "levelUpAndy",
                userLogin = "levelUpAndy",
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_1_SUB,
                quantity = 1,
                progress = levelUpEvent.data.progress
            )
        )

    /**
     * Random.nextInt(0, 3) yields 0, 1 or 2, so 2 takes the else branch, a 5-bit cheer. The bar
     * always moves by 100 whichever participation is chosen; the participation only changes what
     * is displayed, and the previous user id is kept by copy.
     */
    private fun createNextProgressEvent(progressEvent: HypeTrainPubSubEvent.HypeTrainProgress): HypeTrainPubSubEvent.HypeTrainProgress {
        val participation = when (Random.nextInt(0, 3)) {
            0 -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_1_GIFTED_SUB,
                quantity = 1
            )
            1 -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_1_SUB,
                quantity = 1
            )
            else -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.BITS,
                action = HypeTrainParticipationAction.CHEER,
                quantity = 5
            )
        }

        return progressEvent.copy(
            data = progressEvent.data.copy(
                userDisplayName = "smolAndy",
                userLogin = "smolAndy",
                source = participation.source,
                action = participation.action,
                quantity = participation.quantity,
                progress = progressEvent.data.progress.copy(
                    value = progressEvent.data.progress.value + 100
                )
            )
        )
    }

    /**
     * As in createNextProgressEvent, but each step adds 500, and the cheer quantity ranges over
     * 10..999 because the upper bound of nextInt is exclusive.
     */
    private fun createNextLargeProgressEvent(progressEvent: HypeTrainPubSubEvent.HypeTrainProgress): HypeTrainPubSubEvent.HypeTrainProgress {
        val participation = when (Random.nextInt(0, 3)) {
            0 -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_1_GIFTED_SUB,
                quantity = 10
            )
            1 -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.SUBS,
                action = HypeTrainParticipationAction.TIER_2_SUB,
                quantity = 1
            )
            else -> HypeTrainParticipation(
                source = HypeTrainParticipationSource.BITS,
                action = HypeTrainParticipationAction.CHEER,
                quantity = Random.nextInt(10, 1000)
            )
        }

        return progressEvent.copy(
            data = progressEvent.data.copy(
                userDisplayName = "bigAndy",
                userLogin = "bigAndy",
                source = participation.source,
                action = participation.action,
                quantity = participation.quantity,
                progress = progressEvent.data.progress.copy(
                    value = progressEvent.data.progress.value + 500
                )
            )
        )
    }

    /**
     * expiresAt is five minutes after seeding, for example now plus 300000 ms.
     * createNextLevelUpEvent copies it unchanged, so repeated level-ups keep the same expiry.
     */
    private fun createLevelUpEventFromExecution(execution: HypeTrainExecution) =
        HypeTrainPubSubEvent.HypeTrainLevelUp(
            HypeTrainLevelUpData(
                expiresAt = Date().time + TimeUnit.MINUTES.toMillis(5),
                progress = getHypeTrainProgressMessage(execution = execution)
            )
        )

    /**
     * Only level.value is incremented, for example from 2 to 3. The level goal, the rewards and
     * the overall progress value are carried over as they are.
     */
    private fun createNextLevelUpEvent(levelUpEvent: HypeTrainPubSubEvent.HypeTrainLevelUp): HypeTrainPubSubEvent.HypeTrainLevelUp {
        return levelUpEvent.copy(
            data = levelUpEvent.data.copy(
                progress = levelUpEvent.data.progress.copy(
                    level = levelUpEvent.data.progress.level.copy(
                        value = levelUpEvent.data.progress.level.value + 1
                    )
                )
            )
        )
    }

    /**
     * Copies the execution's level, progress, goal, total and remaining seconds into the pub-sub
     * message shape.
     */
    private fun getHypeTrainProgressMessage(execution: HypeTrainExecution) =
        HypeTrainProgressMessage(
            level = HypeTrainLevelSettingMessage(
                value = execution.progress.level.levelValue,
                goal = execution.progress.level.goal,
                rewards = execution.progress.level.rewards.map { reward ->
                    when (reward) {
                        is HypeTrainReward.HypeTrainEmoteReward -> {
                            // The when has no else, so these two subtypes are all of
                            // HypeTrainReward. An emote reward fills only the emote token slot,
                            // and a badge reward (below) fills only the image URL slot.
                            HypeTrainRewardMessage(
                                reward.id,
                                HypeTrainRewardType.EMOTE,
                                "",
                                reward.emoteToken,
                                null,
                                null
                            )
                        }
                        is HypeTrainReward.HypeTrainBadgeReward -> {
                            HypeTrainRewardMessage(
                                reward.id,
                                HypeTrainRewardType.BADGE,
                                "",
                                null,
                                null,
                                reward.badgeImageUrl
                            )
                        }
                    }
                }
            ),
            value = execution.progress.progress,
            goal = execution.progress.goal,
            total = execution.progress.total,
            remainingSeconds = execution.progress.remainingSecs
        )

    /**
     * Both conditions must hold: the build's debug config flag and the commerce debug preference
     * toggle for hype trains.
     */
    internal fun isDebugMode(): Boolean {
        return buildConfigUtil.isDebugConfigEnabled && debugPrefs.isHypeTrainDebugEnabled
    }

    companion object
}
