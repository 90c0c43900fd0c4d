package tv.twitch.chat.library.irc

import tv.twitch.chat.library.model.ChatUserInfo
import tv.twitch.chat.library.model.EmoteSet
import tv.twitch.chat.library.model.IrcCommand

/**
 * Represents the Twitch-supported IRC commands that can be sent
 */
sealed class IrcSendMessage(
    open val user: String,
    open val channel: String,
    val command: IrcCommand,
    open val content: String? = null
) {

    /**
     * Sends the JOIN command to a particular channel room
     * @param user username of the sender (can be anonymous)
     * @param channel joins the room of the channel
     */
    data class Join(
        override val user: String,
        override val channel: String
    ) : IrcSendMessage(
        user = user,
        channel = channel,
        command = IrcCommand.JOIN
    )

    /**
     * Sends the PART command to part a particular channel room
     * @param user username of the sender (can be anonymous)
     * @param channel parts the room of the channel
     */
    data class Part(
        override val user: String,
        override val channel: String,
    ) : IrcSendMessage(
        user = user,
        channel = channel,
        command = IrcCommand.PART
    )

    /**
     * Sends the PRIVMSG command to send a chat message to the channel chat
     * @param userId the user id, indicating who sent the message
     * @param username username of the sender
     * @param channel channel chat to send message
     * @param content chat message to send
     * @param userEmoteSets emote sets that the user has access to for a particular channel
     * @param badgesTag the entire IRC badges tag
     * @param chatUserInfo contains the needed info about the user to construct the final message
     */
    data class Channel(
        val userId: Int,
        val username: String,
        override val channel: String,
        override val content: String,
        val userEmoteSets: List<EmoteSet>,
        val badgesTag: String?,
        val chatUserInfo: ChatUserInfo,
    ) : IrcSendMessage(
        user = username,
        channel = channel,
        content = content,
        command = IrcCommand.PRIVMSG
    )
}
