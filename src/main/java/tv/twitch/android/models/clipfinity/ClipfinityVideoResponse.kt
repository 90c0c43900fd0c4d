/*
 * Wraps a page of short videos and a nullable cursor, and derives the subset that are clips.
 */
package tv.twitch.android.models.clipfinity

import tv.twitch.android.models.clips.ClipModel

data class ClipfinityVideoResponse(
    val shortVideos: List<ClipfinityVideo>,
    val cursor: String?
) {
    /**
     * Computed once at construction: entries whose video is not a clip are dropped, so three
     * videos with two clips give two.
     */
    val clips: List<ClipModel> = shortVideos.mapNotNull { currentVideo ->
        currentVideo.video as? ClipModel
    }
}
