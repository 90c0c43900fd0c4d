/*
 * Models the result of following a channel from search as a closed set of two cases, so a `when`
 * over it needs no else branch.
 */
package tv.twitch.android.shared.search.pub.model

import tv.twitch.android.models.FollowUserErrorCode
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.models.videos.VodModel

sealed class SearchFollowResponse {
    /**
     * Only channelId and displayName are always set; colour, schedule, videos and clip may be
     * null.
     */
    data class Success(
        val channelId: Int,
        val displayName: String,
        val creatorColor: Int?,
        val nextScheduleSegment: ScheduleSegmentItem?,
        val recentBroadcast: VodModel?,
        val trailer: VodModel?,
        val topClip: ClipModel?
    ) : SearchFollowResponse()

    data class Error(val errorCode: FollowUserErrorCode) : SearchFollowResponse()
}
