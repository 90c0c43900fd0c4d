package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.videos.VodModel

/**
 * One page of videos, with the cursor of its last item and whether more pages follow.
 */
data class VodsListResponse(
    val vods: List<VodModel>,
    val lastCursor: String?,
    val hasNextPage: Boolean
)
