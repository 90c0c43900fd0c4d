/*
 * Runs three GraphQL debug queries and builds debug chat models from the returned users. A raider
 * comes from a single user lookup, while a first-time chatter and a sub notice each need both the
 * channel user and a second user. Each call passes true as the third argument to singleForQuery.
 */
package tv.twitch.android.api.chat

import io.reactivex.Single
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.ChatDebugApi
import tv.twitch.android.provider.chat.model.DebugFirstTimeChatter
import tv.twitch.android.provider.chat.model.DebugRaider
import tv.twitch.android.provider.chat.model.DebugSubNotice
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.DebugFirstTimeChatterQuery
import tv.twitch.gql.DebugRaiderQuery
import tv.twitch.gql.DebugSubNoticeQuery
import javax.inject.Inject

class ChatDebugApiImpl @Inject constructor(private val graphQlService: GraphQlService) : ChatDebugApi {
    /**
     * If data.user is null the mapper yields null; otherwise user.id.toInt() throws
     * NumberFormatException for an id that is not numeric or beyond Int range, such as
     * "3000000000".
     */
    override fun getDebugRaider(userName: String): Single<DebugRaider> {
        return graphQlService.singleForQuery(
            DebugRaiderQuery(userName),
            { data: DebugRaiderQuery.Data ->
                data.user?.let { user ->
                    DebugRaider(user.displayName, user.id.toInt(), user.login, user.profileImageURL)
                }
            }, true
        )
    }

    /**
     * The model takes the display name, id and login from the first-time chatter and only the id
     * from the channel user; both ids go through toInt.
     */
    override fun getDebugFirstTimeChatter(channelName: String, firstTimeChatterLogin: String): Single<DebugFirstTimeChatter> {
        return graphQlService.singleForQuery(
            DebugFirstTimeChatterQuery(channelName, firstTimeChatterLogin),
            { data: DebugFirstTimeChatterQuery.Data ->
                NullableUtils.ifNotNull(data.channelUser, data.firstTimeChatterUser, { cu, ftcu ->
                    DebugFirstTimeChatter(ftcu.displayName, ftcu.id.toInt(), ftcu.login, cu.id.toInt())
                })
            }, true
        )
    }

    /**
     * The sender user supplies the display name, id and login, and the channel user supplies only
     * its id.
     */
    override fun getDebugSubNotice(channelName: String, senderUserLogin: String): Single<DebugSubNotice> {
        return graphQlService.singleForQuery(
            DebugSubNoticeQuery(channelName, senderUserLogin),
            { data: DebugSubNoticeQuery.Data ->
                NullableUtils.ifNotNull(data.channelUser, data.senderUser, { cu, senderUser ->
                    DebugSubNotice(senderUser.displayName, senderUser.id.toInt(), senderUser.login, cu.id.toInt())
                })
            }, true
        )
    }
}
