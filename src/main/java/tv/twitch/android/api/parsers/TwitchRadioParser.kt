/*
 * Maps the channel's current radio track into a SongInfoModel together with its promotional links.
 * The result is null when there is no channel, no current radio track, or no track on it. Links
 * are sorted by rank, and an absent link list becomes an empty list.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.shared.api.pub.theatre.SongInfoModel
import tv.twitch.android.shared.api.pub.theatre.SongLinkIconModel
import tv.twitch.android.shared.api.pub.theatre.SongLinkModel
import tv.twitch.gql.CurrentSongInfoQuery

class TwitchRadioParser @Inject constructor(private val channelModelParser: ChannelModelParser) {
    fun parseCurrentPlayingSongInfo(data: CurrentSongInfoQuery.Data): SongInfoModel? {
        return data.channel?.currentRadioTrack?.let { currentRadioTrack ->
            val songLinkModel = currentRadioTrack.contentPromotions?.map { contentPromotion ->

                val contentPromotionModel = contentPromotion.contentPromotionFragment
                val iconModel = SongLinkIconModel(
                    contentPromotionModel.icon.darkURL,
                    contentPromotionModel.icon.lightURL
                )
                SongLinkModel(
                    iconModel,
                    contentPromotionModel.rank,
                    contentPromotionModel.url,
                    contentPromotionModel.title,
                    contentPromotionModel.buttonText
                )
            }?.sortedBy { it.rank } ?: listOf()

            currentRadioTrack.track?.let {
                // Only the first listed artist supplies the name, the channel and the live flag.
                // With no artists, the name is an empty string and live is false.
                val firstArtist = it.artists.firstOrNull()
                val channelModel = channelModelParser.parseChannelModel(firstArtist?.channel?.owner?.channelModelFragment)
                SongInfoModel(
                    it.id,
                    it.title,
                    firstArtist?.name ?: "",
                    channelModel,
                    firstArtist?.channel?.owner?.stream?.type == "live",
                    it.album.name,
                    it.album.imageURL,
                    songLinkModel
                )
            }
        }
    }
}
