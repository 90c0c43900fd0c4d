package tv.twitch.android.shared.chat.command

import javax.inject.Inject

/**
 * The interceptors that handle the chat's slash commands on the client before a message is sent
 * (/host, /raid, /marker, /vote, /w, /block and /unblock, /mods).
 */
class ChatCommandInterceptorFactory @Inject constructor(
    private val hostCommandInterceptor: HostCommandInterceptor,
    private val raidCommandInterceptor: RaidCommandInterceptor,
    private val markerCommandInterceptor: MarkerCommandInterceptor,
    private val voteCommandInterceptor: VoteCommandInterceptor,
    private val whisperCommandInterceptor: WhisperCommandInterceptor,
    private val blockAndUnblockCommandInterceptor: BlockAndUnblockCommandInterceptor,
    private val listModsCommandInterceptor: ListModsCommandInterceptor
) {
    fun createInterceptors(): Set<ChatCommandInterceptor> = setOf(
        hostCommandInterceptor,
        raidCommandInterceptor,
        markerCommandInterceptor,
        voteCommandInterceptor,
        whisperCommandInterceptor,
        blockAndUnblockCommandInterceptor,
        listModsCommandInterceptor
    )
}
