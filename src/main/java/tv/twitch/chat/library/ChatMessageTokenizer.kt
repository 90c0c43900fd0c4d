/*
 * Tokenizes chat messages by wrapping the caller's emote ranges as character-based ranges and
 * delegating to one ChatParser. The public entry point passes no AutoMod flag ranges, while the
 * internal live variant forwards them; both share the same cheer prefix set.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.MessageToken
import tv.twitch.chat.library.tokenization.AutoModFlagsRange
import tv.twitch.chat.library.tokenization.ChatTokenizationOptions
import tv.twitch.chat.library.tokenization.EmoteRange
import tv.twitch.chat.library.tokenization.EmoteRangeList

class ChatMessageTokenizer {

    private val chatParser: ChatParser = ChatParser()
    /**
     * Starts with only "cheer" and is passed to the parser on every call; nothing here adds to it.
     */
    private val cheerPrefixes: MutableSet<String> = mutableSetOf("cheer")

    fun tokenizeMessageWithCharacterRanges(
        message: String,
        sortedEmoteRanges: List<EmoteRange>,
        options: ChatTokenizationOptions,
        currentUser: LoggedInUser?,
    ): List<MessageToken> {
        // No sorting happens here, so the ranges reach the parser in the order the caller gives
        // them.
        return tokenizeMessage(message, EmoteRangeList.Character(sortedEmoteRanges), emptyList(), options, currentUser)
    }

    internal fun tokenizeLiveMessageWithCharacterRanges(
        message: String,
        sortedEmoteRanges: List<EmoteRange>,
        sortedAutoModFlagsRanges: List<AutoModFlagsRange>,
        options: ChatTokenizationOptions,
        currentUser: LoggedInUser?,
    ): List<MessageToken> {
        return tokenizeMessage(message, EmoteRangeList.Character(sortedEmoteRanges), sortedAutoModFlagsRanges, options, currentUser)
    }

    private fun tokenizeMessage(
        message: String,
        emoteRanges: EmoteRangeList,
        autoModFlagsRanges: List<AutoModFlagsRange>,
        options: ChatTokenizationOptions,
        currentUser: LoggedInUser?,
    ): List<MessageToken> {
        return chatParser.tokenizeChatMessage(
            message,
            emoteRanges,
            autoModFlagsRanges,
            cheerPrefixes,
            currentUser,
            options,
        )
    }
}
