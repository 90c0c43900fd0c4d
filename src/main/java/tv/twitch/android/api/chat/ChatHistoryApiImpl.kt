/*
 * Requests a user's recent chat messages in a channel through UserModChatLogsQuery, limited to 5
 * entries. ChatHistoryParser turns the response into ChatHistoryMessage objects.
 */
package tv.twitch.android.api.chat

import io.reactivex.Single
import tv.twitch.android.api.parsers.ChatHistoryParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.model.ChatHistoryApi
import tv.twitch.android.provider.chat.model.ChatHistoryMessage
import tv.twitch.gql.UserModChatLogsQuery
import javax.inject.Inject

class ChatHistoryApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val chatHistoryParser: ChatHistoryParser
) : ChatHistoryApi {

    override fun getUsersLastChatMessages(channelID: String): Single<List<ChatHistoryMessage>> {
        // Unlike the debug APIs, this call uses the two-argument form of singleForQuery.
        return graphQlService.singleForQuery(
            UserModChatLogsQuery(channelID, 5),
            chatHistoryParser::parseUserChatHistoryResponse
        )
    }

    companion object
}
