package tv.twitch.android.models.videos

/**
 * One page of VODs: the VODs, the cursor of the last one for the next request, and whether more
 * pages follow.
 */
data class VodResponse(
    val vods: List<VodModel>,
    val cursor: String?,
    val hasNextPage: Boolean
)
