package bttv.emote

import io.reactivex.Single
import tv.twitch.android.models.emotes.EmoteCardModelResponse

/**
 * Emote cards of third-party emotes. No third-party emote source is part of this app, so every
 * id is left to the platform's emote card query.
 */
object EmoteCardUtil {

    /**
     * The card of the third-party emote [emoteId], or null when [emoteId] is not one.
     */
    @JvmStatic
    fun getEmoteResponseOrNull(emoteId: String): Single<EmoteCardModelResponse>? = null
}
