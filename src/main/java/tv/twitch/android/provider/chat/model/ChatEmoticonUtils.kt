/*
 * Maps an emote model to text: the smiley map entry for its id when one exists, otherwise the
 * emote's token.
 */
package tv.twitch.android.provider.chat.model

import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.util.EmoteUrlUtil

object ChatEmoticonUtils {
    @JvmStatic
    fun getEmoteString(chatEmoticon: EmoteModel): String {
        val smilieString = EmoteUrlUtil.getSmileyMap()[chatEmoticon.id]
        // Only the fallback token gets a trailing space appended; a mapped smiley string is
        // returned unchanged.
        return if (smilieString == null) "${chatEmoticon.token} " else smilieString
    }
}
