/*
 * Exposes two Flowable streams from a chat connection, batches of received messages and notice
 * events, each event tagged with a channel id.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Flowable
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.provider.chat.events.MessagesReceivedEvent

interface IChatConnectionController {
    fun observeMessagesReceived(): Flowable<MessagesReceivedEvent>
    fun observeNoticeEvents(): Flowable<ChatNoticeEvent>
}
