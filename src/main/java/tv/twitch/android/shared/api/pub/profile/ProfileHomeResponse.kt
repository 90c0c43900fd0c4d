/*
 * Holds the data for a channel profile's home tab, as returned by ProfileApi.getHomeTab: shelves
 * of videos, streamers and categories, plus follow and subscription flags.
 */
package tv.twitch.android.shared.api.pub.profile

import tv.twitch.android.models.GameModel
import tv.twitch.android.models.VodOrClip
import tv.twitch.android.models.profile.ProfileHomeStreamer
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel

/**
 * Nullable fields may be absent for a channel, while list fields are never null but may be empty.
 */
data class ProfileHomeResponse(
    val userDisplayName: String,
    val topVideoShelfTitle: String?,
    val topVideoShelf: List<VodOrClip>?,
    val otherStreamersShelf: List<ProfileHomeStreamer>,
    val teamName: String?,
    val trailer: VodModel?,
    val mostRecentBroadcasts: List<VodModel>,
    val hostedChannel: StreamModel?,
    val autohostChannels: List<StreamModel>, // currently autohosted streamers
    val isFollowing: Boolean,
    val isSubscribed: Boolean,
    val recentlyStreamedCategories: List<GameModel>,
    val recentHighlight: VodModel?,
    val currentLiveStream: StreamModel?
)
