/*
 * Contract for loading a user's recent chat messages by username, delivered once as an Rx Single.
 */
package tv.twitch.android.provider.chat.model

import io.reactivex.Single

interface ChatHistoryApi {
    fun getUsersLastChatMessages(username: String): Single<List<ChatHistoryMessage>>
}
