/*
 * Fetches global and per-channel chat badges through GraphQL and hands the raw badge lists to
 * ChatBadgeParser. Each call returns a Single of badge keys mapped to image URLs.
 */
package tv.twitch.android.shared.api.two.chatbadges

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.api.pub.IChatBadgesApi
import tv.twitch.gql.BroadcastBadgesQuery
import tv.twitch.gql.GlobalBadgesQuery

class ChatBadgesApi @Inject constructor(
    private val gqlService: GraphQlService,
    private val chatBadgeParser: ChatBadgeParser
): IChatBadgesApi {
    override fun getGlobalBadges(): Single<Map<BadgeKey, String>> = gqlService.singleForQuery(
        query = GlobalBadgesQuery(),
        transformer = { chatBadgeParser.parseGlobalBadges(it.badges) }
    )

    /**
     * If the channel's user is missing, the parser receives null and returns null instead of an
     * empty map.
     */
    override fun getChannelBadges(channelId: String): Single<Map<BadgeKey, String>> = gqlService.singleForQuery(
        query = BroadcastBadgesQuery(channelId),
        transformer = { chatBadgeParser.parseChannelBadges(it.user?.broadcastBadges) }
    )

}
