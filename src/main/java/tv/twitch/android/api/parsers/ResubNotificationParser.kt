/*
 * Reads a channel's resub notification from the query result and keeps it only when its token is
 * non-empty. When nothing is kept and generateFakeIfMissing is set, a notification with fixed
 * values is built instead. Null data or a null user returns null whatever the flag says.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.ResubNotification
import tv.twitch.gql.ChannelResubNotificationQuery

class ResubNotificationParser @Inject constructor() {
    fun parseResubNotification(
        data: ChannelResubNotificationQuery.Data?,
        generateFakeIfMissing: Boolean
    ): ResubNotification? {
        var resubNotification: ResubNotification? = null
        // The user's login is what gets passed as the channelId argument.
        data?.user?.let { user ->
            user.login.let { channelId ->
                user.self?.resubNotification?.let {
                    // An empty token is treated like no notification at all, so it can still lead
                    // to the fixed-value notification below.
                    if (it.token.isNotEmpty()) {
                        resubNotification = ResubNotification(
                            channelId,
                            it.token,
                            it.months,
                            it.isGiftSubscription,
                            it.gifter?.login
                        )
                    }
                }
                // This runs inside the user block, so the flag has no effect when data or user is
                // null.
                if (resubNotification == null && generateFakeIfMissing) {
                    // generate fake one
                    resubNotification = generateFakeResubNotification(channelId)
                }
            }
        }
        return resubNotification
    }

    private fun generateFakeResubNotification(channelId: String): ResubNotification =
        ResubNotification(channelId, "faketoken", 5, false, "samplegifter")
}
