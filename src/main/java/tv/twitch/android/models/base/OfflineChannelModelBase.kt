package tv.twitch.android.models.base

import androidx.annotation.Keep

/**
 * A channel as listed when it is not live: who it is, its followers, its picture and how many
 * videos are new since the viewer last looked (null when unknown).
 */
@Keep
abstract class OfflineChannelModelBase {
    abstract val id: Int
    abstract val name: String
    abstract val displayName: String
    abstract val followers: Int
    abstract val profileImageUrl: String?
    abstract val newVideoCount: Int?
}
