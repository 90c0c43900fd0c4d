/*
 * Flags for showing the compose bar and polls, and for updating the chat channel.
 */
package tv.twitch.android.shared.chat

data class ChatViewConfiguration(val shouldShowComposeBar: Boolean,
                                 val shouldUpdateChatChannel: Boolean,
                                 val shouldShowPolls: Boolean)
