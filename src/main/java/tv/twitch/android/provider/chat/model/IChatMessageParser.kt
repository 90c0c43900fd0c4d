/*
 * Contract for converting an array of library chat tokens into the app's MessageToken list; the
 * out variance lets it accept arrays of any ChatMessageToken subtype.
 */
package tv.twitch.android.provider.chat.model

import tv.twitch.android.models.chat.MessageToken
import tv.twitch.chat.ChatMessageToken

interface IChatMessageParser {
    fun tokens(messageTokens: Array<out ChatMessageToken>): List<MessageToken>
}
