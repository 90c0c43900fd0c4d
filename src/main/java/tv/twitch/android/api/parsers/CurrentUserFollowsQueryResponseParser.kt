/*
 * Turns one page of the followed-channels query into a response model, either new or appended to
 * the previous page's model. Each follow edge is filtered by live state, checked for required
 * fields and tagged with a per-channel count of new videos. That count map is built once from the
 * first page's followed videos and then reused from the previous model on later pages.
 */
package tv.twitch.android.api.parsers

import java.util.Date
import javax.inject.Inject
import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.CurrentUserFollowsQuery

class CurrentUserFollowsQueryResponseParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {
    fun parseCurrentUserFollowsQueryResponse(
        data: CurrentUserFollowsQuery.Data,
        previousModel: CurrentUserFollowsQueryResponse?,
        showOnlineChannels: Boolean
    ): CurrentUserFollowsQueryResponse {
        // A missing user or page info is treated as the last page.
        val hasNextPage = data.currentUser?.follows?.pageInfo?.hasNextPage ?: false
        val previousNewVideosCountPerId = previousModel?.newVideosCountPerId
        // Counts come only from the page that has no previous model; later pages reuse that map
        // instead of recounting.
        val newVideosCountPerId =
            previousNewVideosCountPerId ?: createNewVideoCountMap(data)
        // The cursor is read before filtering, so paging resumes after the last edge received even
        // when that channel is dropped below.
        val endCursor = data.currentUser?.follows?.edges?.lastOrNull()?.cursor
        val followedUsers = mutableListOf<FollowedUserModel>()
        // With showOnlineChannels false, only edges whose stream id is null or empty (channels not
        // live) are kept; entries that fail the field checks are then dropped by mapNotNull.
        data.currentUser?.follows?.edges?.asSequence()?.filter { showOnlineChannels || shouldIncludeChannel(it) }
            ?.mapNotNull { createFollowedUser(it, newVideosCountPerId) }
            ?.let { followedUsers.addAll(it) }
        // With a previous page, the new users go through concatData on that model and the same
        // object is returned.
        previousModel?.let {
            it.concatData(followedUsers, hasNextPage, endCursor)
            return previousModel
        }
        return CurrentUserFollowsQueryResponse(
            followedUsers,
            newVideosCountPerId,
            hasNextPage,
            endCursor
        )
    }

    internal fun shouldIncludeChannel(edge: CurrentUserFollowsQuery.Edge?): Boolean {
        return edge?.node?.stream?.id.isNullOrEmpty()
    }

    private fun createFollowedUser(
        edge: CurrentUserFollowsQuery.Edge?,
        newVideosCountPerId: Map<String, Int>
    ): FollowedUserModel? {
        val id = edge?.node?.id
        val profileImageURL = edge?.node?.profileImageURL
        val login = edge?.node?.login
        val displayName = edge?.node?.displayName

        // Any missing or empty field here drops the whole entry rather than building a partial
        // user.
        return if (id.isNullOrEmpty() || profileImageURL.isNullOrEmpty() || login.isNullOrEmpty() || displayName.isNullOrEmpty()) {
            null
        } else {
            // The string id must hold a number for toInt, while the string itself keys the
            // new-video map, with zero as the default.
            FollowedUserModel(
                displayName = displayName,
                id = id.toInt(),
                name = login,
                followers = edge?.node?.followers?.totalCount ?: 0,
                profileImageUrl = profileImageURL,
                newVideoCount = newVideosCountPerId[id] ?: 0,
                lastBroadcast = edge?.node?.lastBroadcast?.startedAt?.let {
                    coreDateUtil.getStandardizeDateString(
                        it
                    )
                },
                notificationsEnabled = edge?.notificationSettings?.isEnabled ?: false
            )
        }
    }

    private fun createNewVideoCountMap(data: CurrentUserFollowsQuery.Data): Map<String, Int> {
        return data.currentUser?.followedVideos?.edges?.asSequence()
            ?.mapNotNull { transformToVideoEdgeModel(it) }?.groupBy { it.ownerId }
            ?.mapValues { (_, edges) ->
                val lastWatchedVideo = edges.asSequence()
                    .mapNotNull { it.viewingHistory }.maxOrNull()
                // Example: videos published at days 1, 5 and 9 with the latest viewing at day 5
                // count as 2; with no viewing history at all, all 3 count.
                countVideosEarlierThanDate(edges, lastWatchedVideo)
            } ?: emptyMap()
    }

    private fun transformToVideoEdgeModel(edge: CurrentUserFollowsQuery.Edge1?): CurrentUserFollowsQueryResponse.VideoEdgeModel? {
        val publishedAtDate =
            edge?.node?.publishedAt?.let { coreDateUtil.getStandardizeDateString(it) }
        val viewingHistory =
            edge?.node?.self?.viewingHistory?.updatedAt?.let { coreDateUtil.getStandardizeDateString(it) }
        val ownerId = edge?.node?.owner?.id
        // Videos with no owner or no parsed publish date are skipped; the viewing-history date may
        // stay null.
        return if (ownerId.isNullOrBlank() || publishedAtDate == null) null else CurrentUserFollowsQueryResponse.VideoEdgeModel(
            ownerId,
            publishedAtDate,
            viewingHistory
        )
    }

    private fun countVideosEarlierThanDate(
        videoEdges: List<CurrentUserFollowsQueryResponse.VideoEdgeModel>,
        date: Date?
    ): Int {
        //if the last watched date is missing return the size,
        //else count the videos published at or after that date.
        return date?.let {
            var videosCount = 0
            if (videoEdges.isNotEmpty()) {
                videoEdges.reversed().forEach { videoNode ->
                    videoNode.publishedAt?.let {
                        if (it >= date) videosCount++
                    }
                }
            }
            videosCount
        } ?: videoEdges.size
    }
}
