/*
 * Turns a raw chat message into display tokens in three stages. First the message is cut at the
 * sorted AutoMod character ranges into flagged and parseable pieces. Then each parseable piece is
 * split on whitespace, and every word is tried as an emote, cheer, URL and then mention, falling
 * back to plain text, with single-space tokens put back between words. Emote matching consumes one
 * shared queue in order, so words must be visited left to right. Finally, adjacent text tokens
 * with equal flags are merged.
 */
package tv.twitch.chat.library

import tv.twitch.chat.library.model.MessageToken
import tv.twitch.chat.library.tokenization.AutoModFlagsRange
import tv.twitch.chat.library.tokenization.ChatTokenizationOptions
import tv.twitch.chat.library.tokenization.EmoteRangeList

internal class ChatParser {

    fun tokenizeChatMessage(
        message: String,
        sortedEmoteRanges: EmoteRangeList,
        sortedAutoModFlagsCharacterRanges: List<AutoModFlagsRange>,
        cheerPrefixes: Set<String>,
        user: LoggedInUser?,
        options: ChatTokenizationOptions,
    ): List<MessageToken> {
        val tokenized = tokenizeRawMessage(sortedAutoModFlagsCharacterRanges, message)
            .let {
                tokenizeIntermediateTokens(it, createEmotesList(message, sortedEmoteRanges), cheerPrefixes, user, options)
            }
            .toMutableList()

        // Merge adjacent text tokens that carry the same flags
        var current: MessageToken
        val iter = tokenized.listIterator()
        if (iter.hasNext()) {
            current = iter.next()
            while (iter.hasNext()) {
                var next = iter.next()
                if (current is MessageToken.TextToken && next is MessageToken.TextToken && current.flags == next.flags) {
                    // The iterator calls below remove the second token, step back onto the first,
                    // overwrite it with the merged text and step forward again. The merged token
                    // also becomes current, so "a", " ", "b" with equal flags collapse into "a b".
                    next = MessageToken.TextToken(current.text + next.text, current.flags)
                    iter.remove()
                    iter.previous()
                    iter.set(next)
                    iter.next()
                }

                current = next
            }
        }

        return tokenized
    }

    /**
     * Ranges must be sorted, non-overlapping, inclusive at the end and inside the message, or
     * substring throws. Example: "hello bad word" with range 6..8 gives Parseable("hello "),
     * AutoMod("bad"), Parseable(" word").
     */
    private fun tokenizeRawMessage(sortedAutoModRanges: List<AutoModFlagsRange>, message: String): List<IntermediateToken> {
        val tokens = mutableListOf<IntermediateToken>()
        var index = 0
        for (range in sortedAutoModRanges) {
            val parseableBefore = message.substring(index, range.start)
            if (parseableBefore.isNotEmpty()) {
                tokens.add(IntermediateToken.Parseable(parseableBefore))
            }

            val flaggedMessage = message.substring(range.start, range.end + 1)
            tokens.add(IntermediateToken.AutoMod(flaggedMessage, range.flags))
            index = range.end + 1
        }

        if (index < message.length) {
            val parseableAtEnd = message.substring(index)
            tokens.add(IntermediateToken.Parseable(parseableAtEnd))
        }

        return tokens
    }

    /**
     * Produces (emote text, id) pairs in range order, using inclusive ends; ranges reaching past
     * the message end are dropped.
     */
    private fun createEmotesList(
        message: String,
        emoteRanges: EmoteRangeList,
    ): List<Pair<String, String>> {
        return if (emoteRanges.value.isNotEmpty()) {
            when (emoteRanges) {
                is EmoteRangeList.Character -> emoteRanges.value.mapNotNull { emote ->
                    if (emote.start < message.length && emote.end < message.length) {
                        Pair(message.subSequence(emote.start, emote.end + 1).toString(), emote.id)
                    } else {
                        null
                    }
                }
            }
        } else {
            listOf()
        }
    }

    private fun tokenizeIntermediateTokens(
        tokens: List<IntermediateToken>,
        emotes: List<Pair<String, String>>,
        cheerPrefixes: Set<String>,
        user: LoggedInUser?,
        options: ChatTokenizationOptions,
    ): List<MessageToken> {
        val mutableEmotes = emotes.toMutableList()
        return tokens.flatMap { token ->
            when (token) {
                is IntermediateToken.AutoMod -> {
                    // Flagged text is never split or parsed; it stays one text token carrying its
                    // flags.
                    listOf(MessageToken.TextToken(token.text, token.flags))
                }

                is IntermediateToken.Parseable -> {
                    token
                        .text
                        .split("\\s+".toRegex())
                        .map {
                            // The first parser that matches wins, so a word that is both an emote
                            // and a URL becomes an emote.
                            val result = (if (options.parseEmotes) tryParseEmote(it, mutableEmotes) else null)
                                ?: (if (options.parseBits) tryParseCheer(it, cheerPrefixes) else null)
                                ?: (if (options.parseUrls) tryParseUrl(it) else null)
                                ?: (if (options.parseMentions) tryParseMention(it, user) else null)
                                ?: MessageToken.TextToken(it)

                            result
                        }.flatMapIndexed { index, messageToken ->
                            if (index < token.text.split("\\s+".toRegex()).lastIndex) {
                                listOf(messageToken, MessageToken.TextToken(" "))
                            } else {
                                listOf(messageToken)
                            }
                        }
                }
            }
        }
    }

    private fun tryParseEmote(
        word: String,
        emotes: MutableList<Pair<String, String>>
    ): MessageToken.EmoteToken? {
        // Only the head of the queue is compared, so an emote matches only when it is the next one
        // expected; a miss leaves the queue untouched.
        if (emotes.firstOrNull()?.first == word) {
            val emote = emotes.removeFirst()
            return MessageToken.EmoteToken(
                text = word,
                id = emote.second,
            )
        }

        return null
    }

    private fun tryParseCheer(
        word: String,
        cheerPrefixes: Set<String>
    ): MessageToken.BitsToken? {
        val cheer = getCheer(word, cheerPrefixes)
        return if (cheer == null) {
            null
        } else {
            MessageToken.BitsToken(
                prefix = cheer.first,
                numBits = cheer.second,
            )
        }
    }

    private fun tryParseUrl(word: String): MessageToken.UrlToken? {
        if (word.matches("^(?:(https?://)?((?:[\\w#%\\-+=:~]+\\.)+[a-z]{2,8}(?:/[\\w./#%&()\\-+=:?~]*)?))$".toRegex())) {
            return MessageToken.UrlToken(word)
        }

        return null
    }

    private fun tryParseMention(
        word: String,
        user: LoggedInUser?,
    ): MessageToken.MentionToken? {
        // With no logged-in user, no word is treated as a mention.
        if (user == null) {
            return null
        }

        val mention = getMention(word, user)
        return if (mention == null) {
            null
        } else {
            MessageToken.MentionToken(
                text = word,
                username = mention,
                isLocalUser = mention == user.username || mention == user.displayName,
            )
        }
    }

    /**
     * Splits the word into a non-digit prefix and a trailing digit run. "cheer100" gives ("cheer",
     * 100) if "cheer" is in the set, matched case-sensitively. "100cheer" fails because a
     * non-digit follows a digit. Amounts beyond Int range fail via toIntOrNull.
     */
    private fun getCheer(word: String, cheerPrefixes: Set<String>): Pair<String, Int>? {
        val prefix = StringBuilder()
        val amount = StringBuilder()
        var firstDigitEncountered = false

        for (character in word) {
            if (!character.isDigit()) {
                if (firstDigitEncountered) {
                    return null
                } else {
                    prefix.append(character)
                }
            } else {
                if (!firstDigitEncountered) {
                    firstDigitEncountered = true
                }

                amount.append(character)
            }
        }

        val amountInt = amount.toString().toIntOrNull()
        return if (cheerPrefixes.contains(prefix.toString()) && amountInt != null) {
            Pair(prefix.toString(), amountInt)
        } else {
            null
        }
    }

    private fun getMention(word: String, user: LoggedInUser): String? {
        val chars = word.toCharArray()
        val mention = StringBuilder()
        var mentionEncountered = false
        for (c in chars) {
            if (!mentionEncountered && c !in listOf('\"', '*', '(', '[', '{', '<', '/')) {
                if (c == '@') {
                    mentionEncountered = true
                } else {
                    return null
                }
            } else {
                if (mentionEncountered) {
                    mention.append(c)
                }
            }
        }

        return if (mention.toString() == user.displayName || mention.toString() == user.username) {
            mention.toString()
        } else {
            null
        }
    }
}
