/*
 * Each moderation notice that chat can show is one subclass here. Data classes carry the names,
 * message text or numbers that their notice needs, and objects carry no data at all. Because the
 * class is sealed, a when-expression over it can be exhaustive, so adding a subclass makes such
 * expressions fail to compile until they handle it.
 */
package tv.twitch.android.models.chat

/**
 * Moderation notices shown in chat. modName is the moderator who acted; userName the user acted
 * on.
 */
sealed class ChatModNoticeEvents {
    /**
     * Unlike the mode events below, the moderator field here is named modUserName, not modName.
     */
    data class MessageDeletedEvent(val modUserName: String, val userName: String, val messageText: String) : ChatModNoticeEvents()
    /**
     * Identifies the message by id and carries no user or moderator name.
     */
    data class UserMessageDeletedEvent(val messageId: String, val messageText: String) : ChatModNoticeEvents()
    /**
     * The ban, unban, timeout and untimeout events carry only the affected user's name and no
     * moderator.
     */
    data class UserBannedEvent(val userName: String) : ChatModNoticeEvents()
    data class UserUnbannedEvent(val userName: String) : ChatModNoticeEvents()
    data class UserTimedOutEvent(val userName: String, val durationSeconds: Int) : ChatModNoticeEvents()
    data class UserUntimedOutEvent(val userName: String) : ChatModNoticeEvents()
    data class SlowModeOnEvent(val modName: String, val durationSeconds: Int) : ChatModNoticeEvents()
    data class SlowModeOffEvent(val modName: String) : ChatModNoticeEvents()
    data class SubsOnlyModeOnEvent(val modName: String) : ChatModNoticeEvents()
    data class SubsOnlyModeOffEvent(val modName: String) : ChatModNoticeEvents()

    /**
     * minimumFollowRequired is in minutes.
     */
    data class FollowerOnlyModeOnEvent(val modName: String, val minimumFollowRequired: Int) : ChatModNoticeEvents()
    data class FollowerOnlyModeOffEvent(val modName: String) : ChatModNoticeEvents()
    data class EmoteOnlyModeOnEvent(val modName: String) : ChatModNoticeEvents()
    data class EmoteOnlyModeOffEvent(val modName: String) : ChatModNoticeEvents()
    data class R9KModeOnEvent(val modName: String) : ChatModNoticeEvents()
    data class R9KModeOffEvent(val modName: String) : ChatModNoticeEvents()
    data class ChatClearedEvent(val modName: String) : ChatModNoticeEvents()
    /**
     * From here on the events are objects with no fields, so match them with is-checks or by
     * identity.
     */
    object MessageOrCheerApprovedEvent : ChatModNoticeEvents()
    object MessageOrCheerCaughtEvent : ChatModNoticeEvents()
    object MessageDeniedEvent : ChatModNoticeEvents()
    object SentCheerDeniedEvent : ChatModNoticeEvents()
    object SentCheerTimedOutEvent : ChatModNoticeEvents()
    object Unknown : ChatModNoticeEvents()
}
