/*
 * Fetches chat-related data (rules, restrictions, creator color and chatters) through GraphQL.
 * Each method builds a generated query from its arguments and hands it to the shared
 * GraphQlService, which returns a Single. A transformer, either a parser method reference or an
 * inline lambda, turns the response data into the model that Single emits. The methods share no
 * state and can be called in any order.
 */
package tv.twitch.android.api.chat

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ChatRestrictionsParser
import tv.twitch.android.api.parsers.ChatRulesParser
import tv.twitch.android.api.parsers.ChattersParser
import tv.twitch.android.models.chat.ChatRestrictionModel
import tv.twitch.android.models.chat.ChatRulesModel
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.gql.ChatRestrictionsFromIdQuery
import tv.twitch.gql.ChatRulesQuery
import tv.twitch.gql.ChattersQuery
import tv.twitch.gql.UserCreatorColorQuery

class ChatInfoApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val chattersParser: ChattersParser,
    private val chatRulesParser: ChatRulesParser,
    private val chatRestrictionsParser: ChatRestrictionsParser
) : ChatInfoApi {

    override fun getChatRules(id: String): Single<ChatRulesModel> =
        graphQlService.singleForQuery(
            query = ChatRulesQuery(id),
            transformer = chatRulesParser::parseChatRulesResponse
        )

    /**
     * The Int id is turned into a string and always wrapped as Optional.Present, so the argument
     * is never left absent.
     */
    override fun getChatRestrictions(id: Int): Single<ChatRestrictionModel> = graphQlService.singleForQuery(
        query = ChatRestrictionsFromIdQuery(
            id = Optional.Present(id.toString())
        ),
        transformer = chatRestrictionsParser::parseChatRestrictionModel,
        allowGqlErrors = true
    )

    /**
     * The return type names the app's own Optional in full because the Apollo Optional is imported
     * under the same short name. If the user or its color is missing, the transformer passes null
     * into Optional.of.
     */
    override fun getCreatorColor(userId: Int): Single<tv.twitch.android.util.Optional<String?>> =
        graphQlService.singleForQuery(
            query = UserCreatorColorQuery(userId = userId.toString()),
            transformer = {
                tv.twitch.android.util.Optional.of(it.user?.primaryColorHex)
            },
            allowGqlErrors = true
        )

    /**
     * Like the other methods except getChatRules, this passes allowGqlErrors = true to the
     * service.
     */
    override fun getChatters(channelName: String): Single<Chatters> =
        graphQlService.singleForQuery(
            query = ChattersQuery(
                channelName = channelName
            ),
            transformer = chattersParser::parseChattersQuery,
            allowGqlErrors = true
        )
}
