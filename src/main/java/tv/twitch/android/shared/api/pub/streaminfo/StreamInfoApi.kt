/*
 * Declares reads and writes of stream information, each returning an RxJava Single. The reads
 * cover channel broadcast info, current stream info, the archive-VOD setting and a user's
 * statistics. The writes update channel info, an IRL title and game, and archiving.
 */
package tv.twitch.android.shared.api.pub.streaminfo

import io.reactivex.Single
import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.broadcast.IrlBroadcastSettingsModel
import tv.twitch.android.models.broadcast.StreamInfoResponse
import tv.twitch.android.models.broadcast.VideoStreamSettingsResponse
import tv.twitch.android.models.dashboard.StreamStatisticsModel

interface StreamInfoApi {
    fun fetchStreamInfoForChannel(channelId: Int): Single<BroadcastInfoResponse>
    fun fetchCurrentStreamInfo(includeSettings: Boolean): Single<StreamInfoResponse>
    fun fetchCurrentArchiveVodsSetting(): Single<Boolean>
    fun fetchStreamStatisticsForUser(userId: String): Single<StreamStatisticsModel>
    /**
     * Channel ids are Strings here but Ints in fetchStreamInfoForChannel and
     * updateArchiveVodsSetting, so callers may need to convert them.
     */
    fun updateStreamInfoForChannel(channelId: String, model: UpdateChannelModel): Single<BroadcastSettingsModel>
    fun updateStreamInfoForIrlBroadcasting(channelId: String, title: String, gameId: String): Single<IrlBroadcastSettingsModel>
    fun updateArchiveVodsSetting(
        channelId: Int,
        enableArchiving: Boolean
    ): Single<VideoStreamSettingsResponse>
}
