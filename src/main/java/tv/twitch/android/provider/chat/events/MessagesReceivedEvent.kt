/*
 * Groups a batch of live chat messages with their channel id.
 */
package tv.twitch.android.provider.chat.events

import tv.twitch.chat.ChatLiveMessage

data class MessagesReceivedEvent(val channelId: Int, val messages: List<ChatLiveMessage>)
