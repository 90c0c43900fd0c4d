/*
 * Turns outgoing chat sends into IRC protocol lines. For channel messages it also builds a tagged
 * copy that can be fed back as if it had been received. processOutput is the entry point: it
 * builds the plain line with buildMessage, handles slash commands, then builds tags through
 * buildMessageTags. buildMessageTags splits the content into words with createEmoteRanges and
 * writes the matches out with buildEmotesTag. The class holds no state besides the logger, so each
 * call stands on its own.
 */
package tv.twitch.chat.library

import java.util.Locale
import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.irc.IrcSendMessage
import tv.twitch.chat.library.model.CtcpEvent
import tv.twitch.chat.library.model.Emote
import tv.twitch.chat.library.model.EmoteSet
import tv.twitch.chat.library.tokenization.EmoteRange

class IrcWriter(private val logger: Logger = Logger.NoOp) {

    /**
     * Returns null when nothing should go out: the trimmed channel content is empty, or the
     * command is /ignore or /unignore. /host, /unhost and /clear are sent but get no simulated
     * input. Other channel messages get both the plain line and a tagged copy.
     */
    fun processOutput(event: IrcSendMessage): IrcOutput? {
        var shouldProcess = true
        var shouldSendMessage = true
        // Built from the untrimmed event; only the /me branch rebuilds it.
        var messageNoTags = buildMessage(event)
        if (event is IrcSendMessage.Channel) {
            val command = event.content.trim()
            var tagSource: IrcSendMessage.Channel = event
            if (command.isEmpty()) {
                return null
            }
            when (command[0]) {
                '/' -> {
                    // Lowercased so command matching ignores case. Only the first space-separated
                    // token picks the branch, so "/mehello" matches nothing and is handled as
                    // ordinary text.
                    val tokens = command.split(' ').map { it.lowercase(Locale.ROOT) }
                    when (tokens[0]) {
                        "/host" -> {
                            shouldProcess = false
                        }
                        "/unhost" -> {
                            shouldProcess = false
                        }
                        "/me" -> {
                            // For a CTCP action, strip the "/me " prefix and wrap the rest
                            // as an ACTION message; tags are still added afterwards.
                            val content = command.indexOf("/me ", ignoreCase = true).takeIf { it != -1 }?.let {
                                // Length of "/me "; for example "/ME waves" has the prefix at
                                // index 0, giving content "waves".
                                val offset = 4
                                command.subSequence(it + offset, command.length).toString()
                            } ?: command
                            // Tags are built from this stripped copy, so emote offsets count from
                            // the start of the action text rather than from the /me prefix.
                            val messageWithTagsWithoutTags = event.copy(content = content)
                            messageNoTags = buildMessage(messageWithTagsWithoutTags, event = CtcpEvent.ACTION)
                            tagSource = messageWithTagsWithoutTags
                        }
                        "/ignore" -> {
                            shouldProcess = false
                            shouldSendMessage = false
                        }
                        "/unignore" -> {
                            shouldProcess = false
                            shouldSendMessage = false
                        }
                        "/clear" -> {
                            shouldProcess = false
                        }
                    }
                }
            }
            // Tags go in front as "@k=v;k=v " followed by the plain line.
            val messageWithTags = if (shouldProcess) {
                val messageTags = buildMessageTags(tagSource)
                if (messageTags.isEmpty()) {
                    messageNoTags
                } else {
                    "@" + convertMessageTagsToString(messageTags) + " " + messageNoTags
                }
            } else {
                null
            }
            return if (shouldSendMessage) {
                IrcOutput(message = messageNoTags, simulatedInput = messageWithTags)
            } else {
                null
            }
        }
        // Non-channel sends pass through with no simulated echo.
        return IrcOutput(message = messageNoTags, simulatedInput = null)
    }

    private fun buildMessage(message: IrcSendMessage, event: CtcpEvent? = null): String {
        val outbound = StringBuilder()

        message.user?.let {
            outbound.append(":")
            outbound.append(it)
            outbound.append("!")
            outbound.append(it)
            outbound.append("@")
            outbound.append(it)
            outbound.append(".tmi.twitch.tv")
            outbound.append(" ")
        }

        outbound.append(message.command.cmdString)
        outbound.append(" ")
        outbound.append("#")
        outbound.append(message.channel)

        message.content?.let {
            outbound.append(" ")
            outbound.append(":")

            // apply returns the non-null event, so the elvis branch runs only when event is null.
            event?.apply {
                outbound.append("\u0001")
                outbound.append(eventString)
                outbound.append(" ")
                outbound.append(it)
                outbound.append("\u0001")
            } ?: outbound.append(it)
        }

        return outbound.toString()
    }

    /**
     * Joins entries in map iteration order; for example, entries emotes and user-id become
     * "emotes=...;user-id=...".
     */
    private fun convertMessageTagsToString(messageTags: Map<String, String>): String {
        return messageTags.map { (k, v) -> "$k=$v" }.joinToString(";")
    }

    /**
     * mutableMapOf keeps insertion order, so tags come out as emotes, badges, user-id, color,
     * display-name, mod, subscriber. Each appears only when its source is set, except user-id,
     * which is always added.
     */
    private fun buildMessageTags(message: IrcSendMessage.Channel): Map<String, String> {
        val tags = mutableMapOf<String, String>()

        // The emotes tag is left out when no word resolves to an emote.
        createEmoteRanges(message.content, message.userEmoteSets)
                .takeIf { it.isNotEmpty() }
                ?.let { tags["emotes"] = buildEmotesTag(it) }

        message.badgesTag?.let { tags["badges"] = it }
        tags["user-id"] = message.userId.toString()

        // Color is written as the decimal form of the ARGB value. mod and subscriber are added
        // only as "1" and never as "0".
        val ui = message.chatUserInfo

        // Add information from user info

        ui.nameColorARGB?.let { color -> tags["color"] = color.toString(radix = 10) }
        ui.displayName?.let { tags["display-name"] = it }
        if (ui.userMode.moderator) tags["mod"] = "1"
        if (ui.userMode.subscriber) tags["subscriber"] = "1"

        return tags
    }

    /**
     * Splits content on whitespace and records, for each word that resolves to an emote id, its
     * inclusive character range. For "Kappa hi Kappa" with Kappa matched, the ranges are 0-4 and
     * 9-13.
     */
    private fun createEmoteRanges(content: String, allUserEmotes: List<EmoteSet>): List<EmoteRange> {
        val ranges = mutableListOf<EmoteRange>()

        // Shared with the local helpers below: beginEmoteStart is the current word's first index,
        // and endEmoteStart is one past its last.
        var beginEmoteStart = 0
        var endEmoteStart = 0

        fun isWhitespace(offset: Int): Boolean {
            return content[offset].isWhitespace()
        }

        // Skips whitespace after the previous word, then advances to the next whitespace. At the
        // end of the content both indices equal content.length, which ends the loop.
        fun moveToNextEmote() {
            beginEmoteStart = endEmoteStart
            while (beginEmoteStart < content.length && isWhitespace(beginEmoteStart)) {
                beginEmoteStart++
            }
            endEmoteStart = beginEmoteStart
            if (beginEmoteStart >= content.length) {
                return
            }
            while (endEmoteStart < content.length && !isWhitespace(endEmoteStart)) {
                endEmoteStart++
            }
        }
        fun getCurrentEmote(): String = content.substring(beginEmoteStart, endEmoteStart)
        // Searches sets and definitions in order and returns the first match. A regex token must
        // match the whole word. An exact token matches itself, or "exact_code" for one of its
        // modifiers, which gives "id_code". For example, exact "Kappa" with modifier code "SG"
        // maps "Kappa_SG" to "<id>_SG".
        fun convertEmoteToId(
            userEmoteSets: Collection<EmoteSet>,
            emote: String
        ): String? {
            for (userEmoteSet in userEmoteSets) {
                for (definition in userEmoteSet.emotes) {
                    when (val tokens = definition.token) {
                        is Emote.Token.Regex -> {
                            // Regex match
                            if (tokens.regex.matches(emote)) {
                                definition.id
                            } else null
                        }
                        is Emote.Token.Exact -> {
                            val exact = tokens.exact
                            if (emote == exact) {
                                definition.id
                            } else if (emote.indexOf(exact) == 0) {
                                // Might be an emote modifier
                                var id: String? = null
                                for (modifier in definition.modifiers) {
                                    if (emote == "${exact}_${modifier.code}") {
                                        id = "${definition.id}_${modifier.code}"
                                        break
                                    }
                                }
                                id
                            } else {
                                null
                            }
                        }
                    }?.let { return it }
                }
            }
            return null
        }

        // Primes the indices; content that is empty or all whitespace yields no ranges.
        moveToNextEmote()
        while (beginEmoteStart < content.length) {
            val emote = getCurrentEmote()
            convertEmoteToId(allUserEmotes, emote)?.let {
                // end is inclusive, hence the minus one.
                val emoteRange = EmoteRange(
                        id = it,
                        start = beginEmoteStart,
                        end = endEmoteStart - 1
                )
                ranges += emoteRange
            }
            moveToNextEmote()
        }

        return ranges
    }

    /**
     * Writes "id:start-end,start-end/id:start-end". groupBy keeps ids in first-appearance order,
     * so ranges 0-4 and 9-13 for id X and 6-7 for id Y give "X:0-4,9-13/Y:6-7".
     */
    private fun buildEmotesTag(ranges: List<EmoteRange>): String {
        // Group the ranges by unique emote id (still preserving order)
        // For example (with correct start & end values):
        // 25: (0, 5), (8, 13)
        // 33: (15, 20)
        val groupedRanges = ranges.groupBy { it.id }
        val result = StringBuilder()
        groupedRanges.forEach { (id, rangesForId) ->
            result.append(id)
            result.append(":")
            rangesForId.forEach { range ->
                result.append(range.start)
                result.append("-")
                result.append(range.end)
                result.append(",")
            }
            if (rangesForId.isNotEmpty()) {
                result.deleteCharAt(result.lastIndex) // Remove trailing ','
            }
            result.append("/")
        }
        // An empty list gives an empty string, though processOutput only passes non-empty lists.
        if (groupedRanges.isNotEmpty()) {
            result.deleteCharAt(result.lastIndex) // Remove trailing '/'
        }
        return result.toString()
    }
}
