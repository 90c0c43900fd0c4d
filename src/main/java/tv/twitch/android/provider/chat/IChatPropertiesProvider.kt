/*
 * Each chat property is its own Flowable, so a subscriber takes only the streams it needs. The
 * interface sets no order between them.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Flowable
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.models.chat.ChatRestriction
import tv.twitch.android.models.chat.ChatUserStatus

/**
 * The properties of the chat being watched, as streams.
 */
interface IChatPropertiesProvider {
    fun chatBroadcaster(): Flowable<ChatBroadcaster>
    fun chatRestrictions(): Flowable<ChatRestriction>
    fun chatUserStatus(): Flowable<ChatUserStatus>
    fun modNoticeEvents(): Flowable<ChatModNoticeEvents>
}
