package tv.twitch.android.shared.api.pub.profile

import io.reactivex.Single
import tv.twitch.android.models.profile.ProfileResponseModel

interface ProfileApi {

    /**
     * Same result type as the id and clip lookups; only the key used to find the profile differs.
     */
    fun getProfileModelFromChannelName(
        channelName: String,
        forceNetworkRefresh: Boolean
    ): Single<ProfileResponseModel>

    /**
     * The channel id is a String here, though MultiStreamApi takes Int channel ids.
     */
    fun getProfileModelFromChannelId(
        channelId: String,
        forceNetworkRefresh: Boolean
    ): Single<ProfileResponseModel>

    /**
     * @param clipSlug: String, the slug of a clip
     * @param forceNetworkRefresh: Boolean if set to true will bypass the cache
     */
    fun getProfileModelFromClipSlugId(
        clipSlug: String,
        forceNetworkRefresh: Boolean
    ): Single<ProfileResponseModel>

    /**
     * @param channelId: Channel ID of the channel
     * @param forceNetworkRefresh: Boolean if set to true will bypass the cache
     */
    fun getHomeTab(
        channelId: String,
        forceNetworkRefresh: Boolean
    ): Single<ProfileHomeResponse>
}
