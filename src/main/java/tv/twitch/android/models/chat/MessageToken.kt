/*
 * Defines the kinds of tokens a chat message is split into. The class is sealed, so a when over
 * MessageToken can cover these five subtypes exhaustively without an else branch.
 */
package tv.twitch.android.models.chat

sealed class MessageToken {
    data class TextToken(val text: String, val flags: AutoModMessageFlags) : MessageToken()
    data class BitsToken(val prefix: String, val numBits: Int) : MessageToken()
    data class MentionToken(val text: String, val userName: String, val isLocalUser: Boolean) :
        MessageToken()

    data class UrlToken(val url: String, val hidden: Boolean) : MessageToken()
    data class EmoticonToken(val text: String, val id: String) : MessageToken()
}
