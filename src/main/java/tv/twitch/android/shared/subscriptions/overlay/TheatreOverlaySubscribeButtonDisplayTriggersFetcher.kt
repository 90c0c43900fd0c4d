/*
 * Turns live channel activity into a stream of Unit signals that prompt the theatre overlay to
 * show its subscribe button, and the current experiment variant picks the rule.
 * observeDisplayTriggers sends each call to one of three private builders, and each builder maps
 * the events that qualify to Unit. The commerce and chat-activity builders keep state in fields
 * that outlive a single subscription, so a later call starts from the last recorded spending time
 * or per-minute summary. Any other variant yields an empty stream that completes at once.
 */
package tv.twitch.android.shared.subscriptions.overlay

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.activityfeed.ActivityFeedPubSubEvent
import tv.twitch.android.models.activityfeed.ActivityFeedPubSubEvent.BitsUsageEvent
import tv.twitch.android.models.activityfeed.ActivityFeedPubSubEvent.CommunitySubscriptionGiftEvent
import tv.twitch.android.models.activityfeed.ActivityFeedPubSubEvent.IndividualSubscriptionGiftEvent
import tv.twitch.android.provider.chat.IChatConnectionController
import tv.twitch.android.provider.chat.events.ChatNoticeEvent.SubscriptionNoticeEvent
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperimentVariants
import tv.twitch.android.shared.community.points.data.IPredictionsProvider
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.polls.PollPubSubEvent.PollCreateEvent
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.chat.ChatSubscriptionNoticePlan
import tv.twitch.chat.ChatSubscriptionNoticeType

class TheatreOverlaySubscribeButtonDisplayTriggersFetcher @Inject constructor(
    private val predictionsProvider: IPredictionsProvider,
    private val pubSubController: PubSubController,
    private val chatConnectionControllerProvider: Provider<IChatConnectionController>,
    private val accountManager: TwitchAccountManager,
    private val coreDateUtil: CoreDateUtil,
    private val theatreOverlaySubscribeButtonExperiment: TheatreOverlaySubscribeButtonExperiment,
) {
    // banked here for variant 2
    private var latestBitsAndGiftSubscriptionsUsedTimestamp: Long = 0

    // banked here for variant 3
    private var latestMessagesReceivedSummary: MessagesReceivedSummary? = null

    /**
     * The variant is read once per call, so a change of variant only affects streams built by
     * later calls.
     */
    fun observeDisplayTriggers(channelId: Int): Flowable<Unit> {
        return when (theatreOverlaySubscribeButtonExperiment.getCurrentExperimentVariant()) {
            TheatreOverlaySubscribeButtonExperimentVariants.PREDICTION_OR_POLL_STARTED -> subscribeToPredictionOrPollVariantTriggers(
                channelId
            )
            TheatreOverlaySubscribeButtonExperimentVariants.COMMERCE_SPENT_INCREASED -> subscribeToCommerceSpentTriggers(
                channelId
            )
            TheatreOverlaySubscribeButtonExperimentVariants.CHAT_ACTIVITY_INCREASED -> subscribeToChatMessageEventTriggers()
            else -> Flowable.empty()
        }
    }

    // Variant 1: an active prediction or poll occurs.
    private fun subscribeToPredictionOrPollVariantTriggers(channelId: Int): Flowable<Unit> {
        // The stream emits when any prediction in the emitted map is ACTIVE. map { } drops the
        // payload so that it has the same Unit type as the poll stream.
        val predictionEventFlowable = predictionsProvider.getChannelPredictionEvents(channelId)
            .filter { it.values.any { it.status == PredictionStatus.ACTIVE } }
            .map { }
        val pollEventFlowable =
            pubSubController.subscribeToTopic(
                PubSubTopic.POLLS.forId(channelId),
                PollCreateEvent::class.java
            )
                .filter { it.container.pollPubSubResponse.state == PollState.Active }
                .map { }
        // Emissions from either source pass straight through, so two active events in a row give
        // two signals.
        return predictionEventFlowable.mergeWith(pollEventFlowable)
    }

    // Variant 2 commerce is spent, including highly valued subscriptions and gifts
    private fun subscribeToCommerceSpentTriggers(channelId: Int): Flowable<Unit> {
        val notableSubNoticeEventFlowable = chatConnectionControllerProvider.get()
            .observeNoticeEvents()
            .ofType(SubscriptionNoticeEvent::class.java)
            .filter {
                // Only Sub, Resub or ExtendSub notices count, and only on Sub2000 or Sub3000, or
                // on Sub1000 with a cumulative month count of at least 3. For example, a Sub1000
                // resub at month 2 is dropped.
                it.notice.let { notice ->
                    (notice.type == ChatSubscriptionNoticeType.Sub
                        || notice.type == ChatSubscriptionNoticeType.Resub
                        || notice.type == ChatSubscriptionNoticeType.ExtendSub) && (
                        (notice.plan == ChatSubscriptionNoticePlan.Sub1000 && notice.subCumulativeMonthCount >= 3)
                            || notice.plan == ChatSubscriptionNoticePlan.Sub2000
                            || notice.plan == ChatSubscriptionNoticePlan.Sub3000
                        )
                }
            }
            .map { }
        val bitsOrGiftEventFlowable = pubSubController.subscribeToTopic(
            PubSubTopic.DASHBOARD_ACTIVITY_FEED.forId(channelId),
            ActivityFeedPubSubEvent::class.java
        ).filter {
            // The user id is read for each event. This branch counts other people's bits of at
            // least 1501 or community gifts of at least 4. An event whose user or gifter is null
            // compares unequal to the current id, so it counts as someone else's.
            val userIdString = accountManager.getUserId().toString()
            (it is BitsUsageEvent
                && it.user?.id != userIdString
                && it.amount >= 1501) ||
                (it is CommunitySubscriptionGiftEvent
                    && it.gifter?.id != userIdString
                    && it.quantity >= 4)
        }
            .map { }

        // A second subscription to the same topic keeps only the current user's own spending: any
        // positive bits, or a gift of either kind. It records when each was seen, both in the
        // stream and in the field.
        val bitsAndGiftUsageTimestampFlowable =
            pubSubController.subscribeToTopic(
                PubSubTopic.DASHBOARD_ACTIVITY_FEED.forId(channelId),
                ActivityFeedPubSubEvent::class.java
            ).filter {
                val userIdString = accountManager.getUserId().toString()
                (it is BitsUsageEvent && it.user?.id == userIdString && it.amount > 0) ||
                    (it is CommunitySubscriptionGiftEvent && it.gifter?.id == userIdString) ||
                    (it is IndividualSubscriptionGiftEvent && it.gifter?.id == userIdString)
            }.map { coreDateUtil.getCurrentTimeInMillis() }.doOnNext {
                latestBitsAndGiftSubscriptionsUsedTimestamp = it
            }

        // combineLatest waits for a value on each side. startWith seeds the timestamp side with
        // the stored field, which is 0 when nothing has been recorded, so triggers can pass before
        // the user spends anything. A trigger passes if no spending is recorded or more than 30
        // whole minutes have passed. For example, spending at minute 0 blocks a trigger at minute
        // 20 but not one at minute 31. Because toMinutes truncates, a gap of 30 minutes 59 seconds
        // still blocks.
        return Flowable.combineLatest(
            notableSubNoticeEventFlowable.mergeWith(bitsOrGiftEventFlowable),
            bitsAndGiftUsageTimestampFlowable.startWith(
                latestBitsAndGiftSubscriptionsUsedTimestamp
            ),
            { _,
                latestBlockerEventTimestamp ->
                latestBlockerEventTimestamp == 0L || TimeUnit.MILLISECONDS.toMinutes(
                    coreDateUtil.getCurrentTimeInMillis() - latestBlockerEventTimestamp
                ) > 30
            }
        )
            .filter { it }
            .map { }
    }

    /**
     * Messages are bucketed by whole minutes since the epoch, and the summary keeps only the
     * current and the previous minute.
     */
    private fun createUpdatedMessagesReceivedSummary(
        currentTimestampInMillis: Long,
        messagesReceivedSummary: MessagesReceivedSummary?,
        messageCount: Int
    ): MessagesReceivedSummary {
        val currentTimestampInMinutes =
            TimeUnit.MILLISECONDS.toMinutes(currentTimestampInMillis)
        // With no summary, or one older than the previous minute, counting starts fresh. Example:
        // stored minute 100, now 102, gives (102, n, 0).
        if (messagesReceivedSummary == null || messagesReceivedSummary.timestampInMinutes < currentTimestampInMinutes - 1) {
            return MessagesReceivedSummary(
                currentTimestampInMinutes,
                messageCount,
                0
            )
        } else if (messagesReceivedSummary.timestampInMinutes == currentTimestampInMinutes - 1) { // one minute ago
            return MessagesReceivedSummary(
                currentTimestampInMinutes,
                messageCount,
                messagesReceivedSummary.count
            )
        } else {
            // This is the same minute, so the batch size is added to the running count.
            return messagesReceivedSummary.copy(count = messagesReceivedSummary.count + messageCount)
        }
    }

    // Variant 3 > 0 messages received this minute, and at least 75% change over the previous minute
    private fun subscribeToChatMessageEventTriggers(): Flowable<Unit> {
        // The summary is stored before the filter, so every batch updates the state, even batches
        // that do not trigger.
        return chatConnectionControllerProvider.get()
            .observeMessagesReceived()
            .map {
                createUpdatedMessagesReceivedSummary(
                    coreDateUtil.getCurrentTimeInMillis(),
                    latestMessagesReceivedSummary,
                    it.messages.size
                )
            }.doOnNext {
                latestMessagesReceivedSummary = it
            }.filter {
                // The current count only grows within a minute, so once a minute qualifies, every
                // later batch in that minute emits again.
                shouldDisplayOverlayBasedOnVariantThreeRules(it)
            }
            .map { }
    }

    private fun shouldDisplayOverlayBasedOnVariantThreeRules(
        summary: MessagesReceivedSummary
    ): Boolean {
        // With no messages in the current minute, nothing triggers.
        if (summary.count == 0) {
            return false
        }
        // A quiet previous minute makes any activity count as an increase, and this also avoids
        // dividing by zero below.
        if (summary.countOneMinuteBack == 0) {
            return true
        }

        // The relative growth must be at least 0.75. Example: previous 8 and current 14 give 6/8 =
        // 0.75, which passes, while 13 gives 0.625 and fails.
        return (summary.count - summary.countOneMinuteBack).toFloat() / summary.countOneMinuteBack >= 0.75
    }

    /**
     * timestampInMinutes is the bucket that count belongs to, and countOneMinuteBack is the final
     * total of the minute before it.
     */
    private data class MessagesReceivedSummary(
        val timestampInMinutes: Long,
        val count: Int,
        val countOneMinuteBack: Int
    )

    companion object
}
