package tv.twitch.android.models.resumewatching

import tv.twitch.android.models.videos.VodModel

/**
 * A model that contains both the list of resume-watching VODs and the user history
 * information for the VODs.
 */
data class ResumeWatchingResponse(
        val resumeWatchingVods: List<VodModel>,
        val vodHistoryMap: Map<VodModel, ResumeWatchingVodHistory>
)
