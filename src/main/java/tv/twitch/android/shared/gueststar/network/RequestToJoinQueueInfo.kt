/*
 * A snapshot of one channel's request-to-join queue: its size, status, who may join, and whether
 * the current user is in it.
 */
package tv.twitch.android.shared.gueststar.network

data class RequestToJoinQueueInfo(
    val channelId: String,
    val size: Int,
    val queueStatus: QueueStatus,
    val userRestrictions: QueueUserRestriction,
    val isSelfInQueue: Boolean
)
