/*
 * Declares reactive lookups of a channel's chatters, chat rules, chat restrictions and creator
 * color.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Single
import tv.twitch.android.models.chat.ChatRestrictionModel
import tv.twitch.android.models.chat.ChatRulesModel
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.util.Optional

interface ChatInfoApi {
    fun getChatters(channel: String): Single<Chatters>
    fun getChatRules(channel: String): Single<ChatRulesModel>
    /**
     * These two lookups take an integer channel id, while chatters and chat rules take a channel
     * string.
     */
    fun getChatRestrictions(channelId: Int): Single<ChatRestrictionModel>
    /**
     * The nullable String inside Optional allows a result whose color is null.
     */
    fun getCreatorColor(channelId: Int): Single<Optional<String?>>
}
