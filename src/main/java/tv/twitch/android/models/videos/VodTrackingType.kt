/*
 * Declares the video and broadcaster properties an implementer supplies for VOD tracking; @Keep
 * keeps them intact under shrinking.
 */
package tv.twitch.android.models.videos

import androidx.annotation.Keep
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.tags.CuratedTag

@Keep
interface VodTrackingType {
    val broadcasterId: Int
    val broadcasterName: String?
    val contentMode: ContentMode?
    val game: String?
    val tags: List<CuratedTag>?
    val videoId: String?
    val videoType: String
    /**
     * Unlike the nullable tags list, this combined list is non-null and must always be supplied,
     * though it may be empty.
     */
    val vodAndGameTags: List<CuratedTag>
    val vodTrackingId: String
    val vodTrackingType: String
}
