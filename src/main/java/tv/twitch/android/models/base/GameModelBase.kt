/*
 * Declares the read-only game fields that concrete parcelable game models must supply, such as
 * curated tags and follower and viewer counts.
 */
package tv.twitch.android.models.base

import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.tags.CuratedTag

@Keep
abstract class GameModelBase : Parcelable {
    abstract val boxArtUrl: String?
    abstract val coverUrl: String?
    abstract val displayName: String
    abstract val followersCount: Int
    abstract val id: Long
    abstract val name: String
    abstract val tags: List<CuratedTag>
    abstract val viewersCount: Int
}
