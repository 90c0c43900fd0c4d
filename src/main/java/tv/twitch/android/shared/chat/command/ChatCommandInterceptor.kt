package tv.twitch.android.shared.chat.command

/**
 * One slash command handler: parseChatCommand claims the tokenized input (anything but NoOp) and
 * executeChatCommand then runs what it parsed.
 */
interface ChatCommandInterceptor {
    fun parseChatCommand(tokens: Array<String>, channelId: Int?, broadcastId: Long?): ChatCommandAction

    fun executeChatCommand(command: ChatCommandAction)

    fun onDestroy()
}
