/*
 * Turns moderator-action pub-sub messages for the current chat channel into typed mod-notice
 * events. observeModNoticeEvents starts from the chat connection's broadcaster info and subscribes
 * to a topic built from the user id and channel id. Each time that info changes it subscribes
 * again, and each parsed message passes through handleModNoticesModerationType. That mapper turns
 * the action string into an event type and reads positional values from the args list, returning
 * Unknown when a needed value is missing or malformed. A logged-out user gets an empty stream.
 */
package tv.twitch.android.shared.chat.moderation

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController

class ModerationActionManager @Inject constructor(
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager,
    private val chatConnectionController: ChatConnectionController
) {
    /**
     * Event types not listed in the when fall to the else branch and become
     * ChatModNoticeEvents.Unknown, so one bad message never ends the stream with an error from
     * this mapper.
     */
    private fun handleModNoticesModerationType(moderationAction: ModerationActionPubSubEvent): ChatModNoticeEvents {
        val eventType = ModNoticeEventType.fromString(moderationAction.data.action)
        val args = moderationAction.data.args
        return when (eventType) {
            ModNoticeEventType.ChatCleared -> ChatModNoticeEvents.ChatClearedEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.EmoteOnlyModeOn -> ChatModNoticeEvents.EmoteOnlyModeOnEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.EmoteOnlyModeOff -> ChatModNoticeEvents.EmoteOnlyModeOffEvent(moderationAction.data.moderatorName)
            // args[0] must parse as an Int, which also guards the later toInt against throwing:
            // ["10"] gives FollowerOnlyModeOnEvent(moderator, 10), while ["abc"] or [] gives
            // Unknown.
            ModNoticeEventType.FollowerOnlyModeOn -> if (args.isNotEmpty() && args[0].toIntOrNull() != null) {
                ChatModNoticeEvents.FollowerOnlyModeOnEvent(moderationAction.data.moderatorName, args[0].toInt())
            } else {
                ChatModNoticeEvents.Unknown
            }
            ModNoticeEventType.FollowerOnlyModeOff -> ChatModNoticeEvents.FollowerOnlyModeOffEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.R9KModeOn -> ChatModNoticeEvents.R9KModeOnEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.R9KModeOff -> ChatModNoticeEvents.R9KModeOffEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.SlowModeOn -> if (args.isNotEmpty() && args[0].toIntOrNull() != null) {
                ChatModNoticeEvents.SlowModeOnEvent(
                    moderationAction.data.moderatorName,
                    args[0].toInt()
                )
            } else {
                ChatModNoticeEvents.Unknown
            }
            ModNoticeEventType.SlowModeOff -> ChatModNoticeEvents.SlowModeOffEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.SubsOnlyModeOn -> ChatModNoticeEvents.SubsOnlyModeOnEvent(moderationAction.data.moderatorName)
            ModNoticeEventType.SubsOnlyModeOff -> ChatModNoticeEvents.SubsOnlyModeOffEvent(moderationAction.data.moderatorName)
            // The target name is args[0]; an empty list or an empty string gives Unknown, so this
            // branch never emits a blank name.
            ModNoticeEventType.UserBanned -> if (args.isNotEmpty() && args[0].isNotEmpty()) {
                ChatModNoticeEvents.UserBannedEvent(args[0])
            } else {
                ChatModNoticeEvents.Unknown
            }
            ModNoticeEventType.UserUnbanned -> if (args.isNotEmpty() && args[0].isNotEmpty()) {
                ChatModNoticeEvents.UserUnbannedEvent(args[0])
            } else {
                ChatModNoticeEvents.Unknown
            }
            // Needs at least two args, but only args[1] is validated: ["someuser", "600"] gives
            // UserTimedOutEvent("someuser", 600), and ["someuser"] gives Unknown.
            ModNoticeEventType.UserTimedOut -> if (args.size > 1 && args[1].toIntOrNull() != null) {
                ChatModNoticeEvents.UserTimedOutEvent(args[0], args[1].toInt())
            } else {
                ChatModNoticeEvents.Unknown
            }
            ModNoticeEventType.UserUntimedOut -> if (args.isNotEmpty() && args[0].isNotEmpty()) {
                ChatModNoticeEvents.UserUntimedOutEvent(args[0])
            } else {
                ChatModNoticeEvents.Unknown
            }
            // Both values must be non-empty and are passed in list order after the moderator name.
            ModNoticeEventType.MessageDeleted -> if (args.size > 1 && args[0].isNotEmpty() && args[1].isNotEmpty()) {
                ChatModNoticeEvents.MessageDeletedEvent(
                    moderationAction.data.moderatorName,
                    args[0],
                    args[1]
                )
            } else {
                ChatModNoticeEvents.Unknown
            }
            // The message id comes from data.messageId, not from args; only args[0] is read from
            // the list.
            ModNoticeEventType.UserMessageDeleted -> if (args.isNotEmpty() && args[0].isNotEmpty()) {
                ChatModNoticeEvents.UserMessageDeletedEvent(moderationAction.data.messageId, args[0])
            } else {
                ChatModNoticeEvents.Unknown
            }
            // These five cases map to objects that carry nothing from the message, not even the
            // moderator.
            ModNoticeEventType.MessageCaught -> ChatModNoticeEvents.MessageOrCheerCaughtEvent
            ModNoticeEventType.MessageDenied -> ChatModNoticeEvents.MessageDeniedEvent
            ModNoticeEventType.MessageApproved -> ChatModNoticeEvents.MessageOrCheerApprovedEvent
            ModNoticeEventType.CheerMessageDenied -> ChatModNoticeEvents.SentCheerDeniedEvent
            ModNoticeEventType.CheerMessageTimeout -> ChatModNoticeEvents.SentCheerTimedOutEvent
            else -> ChatModNoticeEvents.Unknown
        }
    }

    /**
     * Login is checked once, when this method is called, not on each emission, so a user who logs
     * in later needs a new call to get events.
     */
    fun observeModNoticeEvents(): Flowable<ChatModNoticeEvents> {
        if (!twitchAccountManager.isLoggedIn) {
            return Flowable.empty()
        }
        // LATEST keeps only the newest broadcaster info under backpressure. switchMap drops the
        // previous topic subscription whenever new info arrives, so events from an earlier channel
        // stop.
        return chatConnectionController.observeBroadcasterInfo().toFlowable(BackpressureStrategy.LATEST)
            .switchMap { broadcasterInfo ->
                // Topic id is "<current user id>.<channel id>"
                pubSubController.subscribeToTopic(
                    PubSubTopic.CHAT_MODERATOR_ACTIONS.forId(twitchAccountManager.userId.toString() + "." + broadcasterInfo.channelInfo.id),
                    ModerationActionPubSubEvent::class.java
                )
            }
            .map { moderationAction -> handleModNoticesModerationType(moderationAction) }
    }
}
