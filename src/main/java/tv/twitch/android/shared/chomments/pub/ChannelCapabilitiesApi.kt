/*
 * Declares channel calls: a one-shot check of moderation rights, and a ban request whose result
 * arrives through a GraphQL callback.
 */
package tv.twitch.android.shared.chomments.pub

import io.reactivex.Single

import tv.twitch.android.network.graphql.GraphQlCallback

interface ChannelCapabilitiesApi {
    fun getCanModerate(channelId: Int): Single<Boolean>
    fun banUserFromChannel(
        channelId: Int,
        userId: String,
        banCallback: GraphQlCallback<in BanUserFromChatRoomResponse>)
}
