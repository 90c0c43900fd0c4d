/*
 * Fetches channel data as one-shot Singles: the channel by name or id, its metadata, its moderator
 * list and its profile panels. fetchAndUpdateMetaData takes a whole ChannelModel instead of an id.
 */
package tv.twitch.android.shared.api.pub.channel

import io.reactivex.Single
import tv.twitch.android.models.ProfilePanelModel
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.models.channel.ChannelModel

interface IChannelApi {
    fun getChannelWithName(channelName: String): Single<ChannelModel>

    fun getChannelWithId(channelId: Int): Single<ChannelModel>

    fun fetchChannelMetadata(channelId: Int): Single<ChannelMetadata>

    fun fetchAndUpdateMetaData(channel: ChannelModel): Single<ChannelMetadata>

    fun getChannelMods(channelId: Int): Single<List<String>>

    /**
     * Takes the channel id as a String, unlike the Int ids used by the other calls.
     */
    fun getChannelProfilePanels(channelId: String): Single<List<ProfilePanelModel>>
}
