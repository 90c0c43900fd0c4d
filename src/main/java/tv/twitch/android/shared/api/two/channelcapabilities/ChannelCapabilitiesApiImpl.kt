/*
 * Implements the channel capabilities API over GraphQL. The moderation check is exposed as a
 * Single. The ban goes through a callback-based mutation whose payload is converted by the
 * injected ban response parser. Channel ids arrive as Int and are sent to the server as strings.
 */
package tv.twitch.android.shared.api.two.channelcapabilities

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.chomments.pub.BanUserFromChatRoomResponse
import tv.twitch.android.shared.chomments.pub.ChannelCapabilitiesApi
import tv.twitch.gql.BanUserFromChatRoomMutation
import tv.twitch.gql.CanModerateChannelQuery
import tv.twitch.gql.type.BanUserFromChatRoomInput

class ChannelCapabilitiesApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val banUserFromChatRoomResponseParser: BanUserFromChatRoomResponseParser
) : ChannelCapabilitiesApi {

    /**
     * The transform yields null when user or self is absent; the Single then fails with a parse
     * error instead of answering false.
     */
    override fun getCanModerate(channelId: Int): Single<Boolean> {
        // The channel id is wrapped in Optional.Present so the variable is sent explicitly instead
        // of being left out of the query.
        return graphQlService.singleForQuery(
            query = CanModerateChannelQuery(channelId = Optional.Present(channelId.toString())),
            transformer = { data -> data.user?.self?.isModerator }
        )
    }

    override fun banUserFromChannel(
        channelId: Int,
        commenterLogin: String,
        graphQlCallback: GraphQlCallback<in BanUserFromChatRoomResponse>
    ) {
        // An empty login throws IllegalArgumentException here, before any request is made, so the
        // callback is not invoked in that case.
        require(commenterLogin.isNotEmpty())
        // The transformer's result, including the parser's null for a missing payload, is what
        // this service works with when it answers the callback.
        graphQlService.mutate(
            mutation = BanUserFromChatRoomMutation(
                BanUserFromChatRoomInput(bannedUserLogin = commenterLogin, channelID = channelId.toString())
            ),
            callback = graphQlCallback,
            transformer = { data -> banUserFromChatRoomResponseParser.parseBanUserFromChatRoomResponse(data = data) }
        )
    }
}
