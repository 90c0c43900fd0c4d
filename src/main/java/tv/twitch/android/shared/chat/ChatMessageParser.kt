package tv.twitch.android.shared.chat

import javax.inject.Inject
import tv.twitch.android.models.UserBadgeModel
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.model.IChatMessageParser
import tv.twitch.chat.AutoModFlags
import tv.twitch.chat.ChatBitsToken
import tv.twitch.chat.ChatEmoticonToken
import tv.twitch.chat.ChatMentionToken
import tv.twitch.chat.ChatMessageBadge
import tv.twitch.chat.ChatMessageToken
import tv.twitch.chat.ChatMessageTokenType
import tv.twitch.chat.ChatTextToken
import tv.twitch.chat.ChatUrlToken

/**
 * Parse the chat library data models of chat entities into pure Kotlin models
 */
class ChatMessageParser @Inject constructor() : IChatMessageParser {

    /**
     * Get list of [MessageBadge]s
     *
     * @param badges the badges to parse
     *
     * @return the parsed badges
     */
    fun badges(badges: Array<ChatMessageBadge?>?): List<MessageBadge> {
        // A null array gives an empty list, so callers never receive null.
        if (badges == null) {
            return emptyList()
        }

        val messageBadges = mutableListOf<MessageBadge>()
        for (badge in badges) {
            // Null entries are skipped, so the result can be shorter than the input; order is
            // kept.
            badge?.let { messageBadges.add(MessageBadge(it.name, it.version)) }
        }
        return messageBadges
    }

    /**
     * Get list of [MessageBadge]s
     *
     * @param badges the badges to parse
     *
     * @return the parsed badges
     */
    fun badges(badges: List<UserBadgeModel>?): List<MessageBadge> {
        if (badges == null) {
            return emptyList()
        }

        // The badge id fills the name slot of MessageBadge.
        return badges.map { MessageBadge(it.id, it.version) }
    }

    /**
     * Get list of [MessageToken]s
     *
     * @param tokens the tokens to parse
     *
     * @return the parsed tokens
     */
    override fun tokens(tokens: Array<out ChatMessageToken>): List<MessageToken> {
        if (tokens == null) {
            return emptyList()
        }

        val messageTokens = mutableListOf<MessageToken>()
        for (token in tokens) {
            // A null token or a type not listed here maps to null and is dropped, so the result
            // can be shorter than the input.
            val messageToken = when (token?.type) {
                ChatMessageTokenType.Bits -> bitsToken(token)
                ChatMessageTokenType.Emoticon -> emoteToken(token)
                ChatMessageTokenType.Mention -> mentionToken(token)
                ChatMessageTokenType.Text -> textToken(token)
                ChatMessageTokenType.Url -> urlToken(token)
                else -> null
            }
            messageToken?.let { messageTokens.add(it) }
        }
        return messageTokens
    }

    /**
     * Get [MessageToken.BitsToken] from [ChatMessageToken]
     *
     * @param token the token to convert
     *
     * @return the model
     */
    private fun bitsToken(token: ChatMessageToken?): MessageToken.BitsToken? {
        // A safe cast means a token whose type says Bits but whose class is not ChatBitsToken is
        // dropped instead of throwing.
        val bitsToken = token as? ChatBitsToken
        return bitsToken?.let { MessageToken.BitsToken(it.prefix, it.numBits) }
    }

    /**
     * Get [MessageToken.EmoticonToken] from [ChatMessageToken]
     *
     * @param token the token to convert
     *
     * @return the model
     */
    private fun emoteToken(token: ChatMessageToken?): MessageToken.EmoticonToken? {
        val emoticonToken = token as? ChatEmoticonToken
        return emoticonToken?.let { MessageToken.EmoticonToken(it.emoticonText, it.emoticonId) }
    }

    /**
     * Get [MessageToken.MentionToken] from [ChatMessageToken]
     *
     * @param token the token to convert
     *
     * @return the model
     */
    private fun mentionToken(token: ChatMessageToken?): MessageToken.MentionToken? {
        val mentionToken = token as? ChatMentionToken
        return mentionToken?.let { MessageToken.MentionToken(it.text, it.userName, it.isLocalUser) }
    }

    /**
     * Get [MessageToken.TextToken] from [ChatMessageToken]
     *
     * @param token the token to convert
     *
     * @return the model
     */
    private fun textToken(token: ChatMessageToken?): MessageToken.TextToken? {
        val textToken = token as? ChatTextToken
        // Only text tokens carry AutoMod levels; the other token kinds get none.
        return textToken?.let { MessageToken.TextToken(it.text, autoModFlags(it.autoModFlags)) }
    }

    /**
     * Get [MessageToken.UrlToken] from [ChatMessageToken]
     *
     * @param token the token to convert
     *
     * @return the model
     */
    private fun urlToken(token: ChatMessageToken?): MessageToken.UrlToken? {
        val urlToken = token as? ChatUrlToken
        return urlToken?.let { MessageToken.UrlToken(it.url, it.hidden) }
    }

    /**
     * Get [AutoModMessageFlags] from [AutoModFlags]
     *
     * @param flags the flags to convert
     *
     * @return the model
     */
    private fun autoModFlags(flags: AutoModFlags): AutoModMessageFlags {
        // Arguments are positional, so this order must match the AutoModMessageFlags constructor.
        return AutoModMessageFlags(
            flags.identityLevel,
            flags.sexualLevel,
            flags.aggressiveLevel,
            flags.profanityLevel
        )
    }
}
