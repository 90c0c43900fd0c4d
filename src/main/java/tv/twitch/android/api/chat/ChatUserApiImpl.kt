/*
 * Exposes chat-user lookups over GraphQL. getChatUser runs ChatUserQuery. getChatStatus and
 * getChatUserStatus both run ChatUserStatusQuery with the same arguments and differ only in the
 * parser that shapes the result. Every call goes through the injected GraphQlService and passes
 * allowGqlErrors = true. The class keeps no mutable state, so the single shared instance can serve
 * callers in any order.
 */
package tv.twitch.android.api.chat

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.api.parsers.ChatStatusModelParser
import tv.twitch.android.api.parsers.ChatUserParserImpl
import tv.twitch.android.models.ChatStatusModel
import tv.twitch.android.models.social.ChatUser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.ChatUserApi
import tv.twitch.gql.ChatUserQuery
import tv.twitch.gql.ChatUserStatusQuery

@Singleton
class ChatUserApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val chatUserParser: ChatUserParserImpl,
    private val chatStatusModelParser: ChatStatusModelParser
) : ChatUserApi {

    /**
     * userId.toString() is never null, so presentIfNotNull always sends the channel id.
     * shouldIncludeStatus is forwarded as the giftSubEnabled flag.
     */
    override fun getChatUser(userName: String, userId: Int, shouldIncludeStatus: Boolean): Single<ChatUser> {
        val query = graphQlService.singleForQuery(
            query = ChatUserQuery(
                login = userName,
                channelId = Optional.presentIfNotNull(userId.toString()),
                giftSubEnabled = shouldIncludeStatus
            ),
            transformer = { chatUserParser.parseChatUser(it) },
            allowGqlErrors = true
        )
        return query
    }

    /**
     * The same channelId string is passed twice, as channelID and as channelIDString, because the
     * query declares both arguments.
     */
    override fun getChatStatus(channelId: String, userId: String): Single<ChatStatusModel> =
            graphQlService.singleForQuery(
                query = ChatUserStatusQuery(
                    channelID = channelId,
                    userID = userId,
                    channelIDString = channelId
                ),
                transformer = chatStatusModelParser::parseChatStatusModel,
                allowGqlErrors = true
            )

    /**
     * Sends the same query as getChatStatus, but parses the response into a ChatUser instead of a
     * ChatStatusModel.
     */
    override fun getChatUserStatus(channelId: String, userId: String): Single<ChatUser> =
        graphQlService.singleForQuery(
            query = ChatUserStatusQuery(
                channelID = channelId,
                userID = userId,
                channelIDString = channelId
            ),
            transformer = chatUserParser::parseChatUserStatus,
            allowGqlErrors = true
        )
}
