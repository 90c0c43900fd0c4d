/*
 * Reads a channel's resub notification and spends a resub notification token through GraphQL.
 * fetchResubNotification parses the query result into an Optional. useResubNotificationToken maps
 * the mutation's success flag to Unit or null. It then reduces the result to a Completable, so
 * callers see only completion or an error.
 */
package tv.twitch.android.api.chat

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ResubNotificationParser
import tv.twitch.android.models.ResubNotification
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.ResubNotificationApi
import tv.twitch.android.util.Optional
import tv.twitch.gql.ChannelResubNotificationQuery
import tv.twitch.gql.UseChatNotificationTokenMutation

class ResubNotificationApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val resubNotificationParser: ResubNotificationParser
) : ResubNotificationApi {
    /**
     * The caller's shouldShowFakeResub flag goes to the parser together with the response, and the
     * parsed value is wrapped in the app's Optional.
     */
    override fun fetchResubNotification(channelId: Int, shouldShowFakeResub: Boolean): Single<Optional<ResubNotification>> {
        return gqlService.singleForQuery(
            query = ChannelResubNotificationQuery(
                channelId = channelId.toString()
            ),
            transformer = { Optional.of(resubNotificationParser.parseResubNotification(it, shouldShowFakeResub)) },
            allowGqlErrors = true
        )
    }

    override fun useResubNotificationToken(
        channelLogin: String,
        token: String,
        ad: String?
    ): Completable {
        // The ad text becomes the optional message argument and is left out of the mutation when
        // it is null.
        return gqlService.singleForMutation(
            mutation = UseChatNotificationTokenMutation(
                channelLogin = channelLogin,
                tokenID = token,
                message = com.apollographql.apollo3.api.Optional.presentIfNotNull(ad)
            ),
            // A null result marks the mutation as failed
            transformer = { if (it.useChatNotificationToken?.isSuccess == true) Unit else null }
        ).ignoreElement()
    }
}
