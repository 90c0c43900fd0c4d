/*
 * Fetches the song a channel is currently playing, and full details for a song by its asin.
 */
package tv.twitch.android.shared.api.pub.theatre

import io.reactivex.Single

interface TwitchRadioApi {

    fun getCurrentlyPlayingSongForUser(channelId: String): Single<TwitchRadioSongResponse>
    fun getSongInfoForCurrentSong(asin: String): Single<SongInfoModel>
}
