/*
 * Contract for turning raw message text into message tokens, using the given emote ranges plus
 * flags for whether emotes are enabled and whether the message is private, from the streamer or an
 * action.
 */
package tv.twitch.android.provider.chat.model

import tv.twitch.android.models.chat.MessageToken
import tv.twitch.chat.library.tokenization.EmoteRange

interface ChatMessageTokenizerWrapper {
    fun tokenizeMessage(
        message: String,
        emoteRanges: List<EmoteRange>,
        emotesEnabled: Boolean,
        isPrivate: Boolean,
        streamer: Boolean,
        isAction: Boolean
    ): List<MessageToken>
}
