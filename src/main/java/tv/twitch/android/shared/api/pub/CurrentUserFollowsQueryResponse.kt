/*
 * Holds followed users and per-id new video counts across pages. concatData appends each later
 * page in place and updates the hasMore flag and cursor, which only it can change.
 */
package tv.twitch.android.shared.api.pub

import java.util.Date

import tv.twitch.android.models.FollowedUserModel

class CurrentUserFollowsQueryResponse(
    val followedUsers: MutableList<FollowedUserModel>,
    val newVideosCountPerId: Map<String, Int>,
    hasMore: Boolean,
    lastCursor: String?
) {
    var hasMore: Boolean = hasMore
        private set

    var lastCursor: String? = lastCursor
        private set

    /**
     * Returns a new list with the highest newVideoCount first; the stored list keeps its order.
     */
    fun getSortedFollowedUsers(): List<FollowedUserModel> {
        return followedUsers.sortedByDescending { it.newVideoCount }
    }

    fun concatData(moreFollowedUsers: List<FollowedUserModel>, hasMore: Boolean, lastCursor: String?) {
        followedUsers += moreFollowedUsers
        this.hasMore = hasMore
        this.lastCursor = lastCursor
    }

    data class VideoEdgeModel(
        val ownerId: String,
        val publishedAt: Date?,
        val viewingHistory: Date?
    )
}
