/*
 * Details of one song: album and cover URL, optional creator channel with its live flag, and its
 * song links.
 */
package tv.twitch.android.shared.api.pub.theatre

import tv.twitch.android.models.channel.ChannelModel

data class SongInfoModel(val asin: String, val title: String, val artist: String, val creatorChannel: ChannelModel?, val channelIsLive: Boolean, val album: String, val albumCoverUrl: String, val songLinks: List<SongLinkModel>)
