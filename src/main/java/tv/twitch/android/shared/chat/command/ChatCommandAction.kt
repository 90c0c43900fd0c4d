/*
 * Results an interceptor reports to the coordinator: the data classes carry channel and target
 * details, and the objects are bare markers.
 */
package tv.twitch.android.shared.chat.command

sealed class ChatCommandAction {
    data class Vote(val channelId: Int, val voteChoice: Int?) : ChatCommandAction()
    data class Host(val channelId: Int, val targetChannelName: String) : ChatCommandAction()
    data class Unhost(val channelId: Int) : ChatCommandAction()
    data class Raid(val channelId: Int, val targetChannelName: String) : ChatCommandAction()
    data class Unraid(val channelId: Int) : ChatCommandAction()
    data class Marker(val channelId: Int, val broadcastId: Long?, val description: String) : ChatCommandAction()
    data class ListMods(val channelId: Int) : ChatCommandAction()
    object WhisperUnverified : ChatCommandAction()
    object BlockUser : ChatCommandAction()
    object UnblockUser : ChatCommandAction()
    /**
     * NoOp means slash input that no interceptor handled, while NonCommand means the text did not
     * start with "/" at all.
     */
    object NoOp : ChatCommandAction()
    object NonCommand : ChatCommandAction()
}
