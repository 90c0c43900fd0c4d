/*
 * Fetches emote data through GraphQL and exposes each result as an RxJava Single. Each method
 * builds a query object and passes it to gqlService.singleForQuery along with a function that maps
 * the query's Data into an app model, mostly handing that mapping to EmoteParser. Emote card
 * lookups differ: they first ask EmoteCardUtil and run the query only when it returns null. The
 * class keeps no mutable state, so its calls need no particular order.
 */
package tv.twitch.android.api

import bttv.emote.EmoteCardUtil
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.api.parsers.EmoteCardModelParser
import tv.twitch.android.api.parsers.EmoteParser
import tv.twitch.android.models.emotes.ChannelPrefsEmotesModel
import tv.twitch.android.models.emotes.EmoteCardModelResponse
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.emote.EmoteApi
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional
import tv.twitch.gql.AvailableEmoteSetsQuery
import tv.twitch.gql.ChannelPrefsEmotesQuery
import tv.twitch.gql.EmoteCardQuery
import tv.twitch.gql.FollowerEmotesForChannelQuery
import tv.twitch.gql.UserEmotesQuery

@Singleton
class EmoteApiImpl @Inject constructor(private val gqlService: GraphQlService,
                                       private val emoteApiParser: EmoteParser,
                                       private val emoteCardModelParser: EmoteCardModelParser
) : EmoteApi {

    /**
     * If the query returns no emote, the Single emits EmoteCardModelResponse.Error instead of
     * failing; data.user is passed to the parser as it is, even when null.
     */
    override fun getEmoteCardModelResponse(emoteId: String): Single<EmoteCardModelResponse> {
        // A response from EmoteCardUtil takes precedence over the GraphQL query
        return EmoteCardUtil.getEmoteResponseOrNull(emoteId) ?: gqlService.singleForQuery(EmoteCardQuery(emoteId), { data: EmoteCardQuery.Data ->
            data.emote?.let { it -> emoteCardModelParser.parseEmoteCard(it, data.user) }
                    ?: EmoteCardModelResponse.Error
        })
    }

    override fun getEmoteSetsForUser(): Single<List<EmoteSet>> {
        return gqlService.singleForQuery(UserEmotesQuery(), emoteApiParser::parseUserEmoteSets)
    }

    override fun getAvailableEmoteSetsForChannel(channelId: String): Single<List<EmoteSet>> {
        return gqlService.singleForQuery(AvailableEmoteSetsQuery(channelId), emoteApiParser::parseAvailableEmoteSets)
    }

    override fun getUserSubscriptionEmotes(): Single<ChannelPrefsEmotesModel> {
        return gqlService.singleForQuery(ChannelPrefsEmotesQuery(), { data: ChannelPrefsEmotesQuery.Data ->
            emoteApiParser.parseUserSubscriptionData(data)
        })
    }

    override fun getFollowerEmotesForChannel(channelId: Int): Single<List<EmoteModel>> {
        return gqlService.singleForQuery(FollowerEmotesForChannelQuery(channelId.toString()), emoteApiParser::parseFollowerEmotes)
    }

    /**
     * Runs the same query as getFollowerEmotesForChannel but keeps the whole owner set; wrapping
     * it in Optional lets a null parse result reach subscribers as an empty value, since an RxJava
     * Single cannot emit null.
     */
    override fun getFollowerEmoteSetForChannel(channelId: Int): Single<Optional<EmoteSet.OwnerEmoteSet>> {
        return gqlService.singleForQuery(FollowerEmotesForChannelQuery(channelId.toString()),
        { data: FollowerEmotesForChannelQuery.Data -> emoteApiParser.parseFollowerEmoteSet(data).toOptional() })
    }
}
