package tv.twitch.android.shared.api.pub.chat

import io.reactivex.Single
import tv.twitch.chat.library.model.EmoteSet

interface ChatLibEmoteApi {
    /**
     * The emote sets the current user may use.
     */
    fun getEmoteSetsForUser(): Single<List<EmoteSet>>
}
