/*
 * Turns the outcome of a GraphQL ban request into a single true-or-false result for the listener.
 */
package tv.twitch.android.shared.chomments.impl

import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.shared.chomments.pub.BanUserFromChannelListener
import tv.twitch.android.shared.chomments.pub.BanUserFromChatRoomResponse

internal class BanUserCallback(private val banUserListener: BanUserFromChannelListener) :
    GraphQlCallback<BanUserFromChatRoomResponse> {

    override fun onRequestSucceeded(response: BanUserFromChatRoomResponse) {
        // A response that arrives still counts as a failed ban when it carries an error code.
        banUserListener.banRequestCompleted(response.banUserFromChatRoomErrorCode == null)
    }

    override fun onRequestFailed() {
        banUserListener.banRequestCompleted(false)
    }
}
