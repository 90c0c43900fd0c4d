/*
 * Turns a raw chat message string into the app's MessageToken list using the chat library's
 * tokenizer. tokenizeMessage wraps tokenizeMessageInternal, which builds tokenization options from
 * the caller's flags, attaches the logged-in user from the account manager, and maps each library
 * token to the matching app token type. Any exception on that path is reported as non-fatal, and
 * the whole result becomes an empty list.
 */
package tv.twitch.android.shared.chat

import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.chat.library.ChatMessageTokenizer
import tv.twitch.chat.library.LoggedInUser
import tv.twitch.chat.library.model.MessageToken as LibraryMessageToken
import tv.twitch.chat.library.tokenization.ChatTokenizationOptions
import tv.twitch.chat.library.tokenization.EmoteRange

@Singleton
class ChatMessageTokenizerWrapperImpl @Inject constructor(private val twitchAccountManager: TwitchAccountManager) : ChatMessageTokenizerWrapper {

    /**
     * One tokenizer is created per wrapper and reused for every call; because the class is a
     * singleton, all injected users share it.
     */
    private val manager = ChatMessageTokenizer()

    /** Get list of [MessageToken]s for a message
     *
     * @param message: the message to tokenize
     * @param sortedEmoteRanges: the sorted list of emote ranges to tokenize with
     * @param isBitsTokenizingEnabled: whether or not to enable tokenizing bits
     * @param isMentionsTokenizingEnabled: whether or not to enable tokenizing mentions
     * @param isUrlTokenizingEnabled: whether or not to enable tokenizing URLs
     *
     */
    override fun tokenizeMessage(
        message: String,
        sortedEmoteRanges: List<EmoteRange>,
        isBitsTokenizingEnabled: Boolean,
        isMentionsTokenizingEnabled: Boolean,
        isUrlTokenizingEnabled: Boolean,
        asLocalUser: Boolean
    ): List<MessageToken> {
        // Catches any Exception from the tokenizer or the mapping below, so callers get either
        // every token or none, never a partial list.
        return try {
            tokenizeMessageInternal(
                message = message,
                sortedEmoteRanges = sortedEmoteRanges,
                isBitsTokenizingEnabled = isBitsTokenizingEnabled,
                isMentionsTokenizingEnabled = isMentionsTokenizingEnabled,
                isUrlTokenizingEnabled = isUrlTokenizingEnabled,
                asLocalUser = asLocalUser
            )
        } catch (e: Exception) {
            // Reported without crashing, tagged with the chat replay parsing error string.
            CrashReporterUtil.logNonFatalException(e, R.string.error_parsing_chat_replay)
            emptyList()
        }
    }

    private fun tokenizeMessageInternal(
        message: String,
        sortedEmoteRanges: List<EmoteRange>,
        isBitsTokenizingEnabled: Boolean,
        isMentionsTokenizingEnabled: Boolean,
        isUrlTokenizingEnabled: Boolean,
        asLocalUser: Boolean
    ): List<MessageToken> {
        // Options are positional: bits, mentions, URLs, then whether to tokenize as the local
        // user.
        val chatTokenizationOptions = ChatTokenizationOptions(isBitsTokenizingEnabled, isMentionsTokenizingEnabled, isUrlTokenizingEnabled, asLocalUser)
        // The user argument is null when nobody is logged in; emote ranges are passed through as
        // given, already sorted by the caller.
        val tokens = manager.tokenizeMessageWithCharacterRanges(message, sortedEmoteRanges, chatTokenizationOptions, getCurrentUserInfo())

        // change to internal usable model
        val messageTokens = mutableListOf<MessageToken>()
        // Text tokens get default AutoModMessageFlags and URL tokens are never hidden, because
        // neither value is read from the library tokens; an unknown token type throws, which the
        // outer catch turns into an empty result.
        tokens.forEach { token ->
            val messageToken: MessageToken = when (token) {
                is LibraryMessageToken.BitsToken -> MessageToken.BitsToken(prefix = token.prefix, numBits = token.numBits)
                is LibraryMessageToken.EmoteToken -> MessageToken.EmoticonToken(text = token.text, id = token.id)
                is LibraryMessageToken.MentionToken -> MessageToken.MentionToken(text = token.text, userName = token.username, isLocalUser = token.isLocalUser)
                is LibraryMessageToken.TextToken -> MessageToken.TextToken(text = token.text, flags = AutoModMessageFlags())
                is LibraryMessageToken.UrlToken -> MessageToken.UrlToken(url = token.url, hidden = false)
                else -> throw NoWhenBranchMatchedException()
            }
            messageTokens.add(messageToken)
        }
        return messageTokens

    }

    /**
     * Get [LoggedInUser]
     *
     * @return the parsed user
     */
    private fun getCurrentUserInfo(): LoggedInUser? {
        // Logged out yields no user info at all.
        if (!twitchAccountManager.isLoggedIn) {
            return null
        }

        val userId = twitchAccountManager.userId
        // Missing user or display names become empty strings; the id and auth token are passed
        // unchanged.
        val userName = twitchAccountManager.username ?: ""
        val displayName = twitchAccountManager.displayName ?: ""
        val oauthToken = twitchAccountManager.authToken

        // Display name goes before user name in this constructor's positional order.
        return LoggedInUser(userId, displayName, userName, oauthToken)
    }
}
