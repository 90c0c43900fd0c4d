/*
 * Wraps stream-info and commercial-settings API calls for one channel and adds debug logs on
 * success and error logs on failure to each Single. Most calls target the injected ChannelInfo's
 * id. The archive-VOD update takes its channel id as a parameter instead, and the archive-VOD
 * fetch passes no id at all. The logging operators do not handle errors, so failures still reach
 * subscribers.
 */
package tv.twitch.android.shared.streaminfo.fetcher

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.CommercialSettingsModel
import tv.twitch.android.models.broadcast.BroadcastSettingsModel
import tv.twitch.android.models.broadcast.IrlBroadcastSettingsModel
import tv.twitch.android.models.broadcast.VideoStreamSettingsResponse
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.CommercialSettingsApi
import tv.twitch.android.shared.api.pub.streaminfo.StartAdResponseCode
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi
import tv.twitch.android.shared.api.pub.streaminfo.UpdateChannelModel
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class StreamInfoFetcher @Inject constructor(
    private val channelInfo: ChannelInfo,
    private val commercialSettingsApi: CommercialSettingsApi,
    private val streamInfoApi: StreamInfoApi,
) {

    /**
     * Passes the channel id as is, whereas the update calls below convert it to a String for their
     * API methods.
     */
    fun fetchBroadcastInfo(): Single<BroadcastInfoResponse> =
        streamInfoApi.fetchStreamInfoForChannel(channelInfo.id)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Fetching BroadcastInfo / StreamInfo Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Fetching BroadcastInfo /StreamInfo Error") }

    /**
     * Shares its log messages with updateIrlBroadcastInfo, so the log alone does not show which
     * update ran.
     */
    fun updateBroadcastInfo(model: UpdateChannelModel): Single<BroadcastSettingsModel> =
        streamInfoApi.updateStreamInfoForChannel(channelInfo.id.toString(), model)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Updating channel model Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Updating channel model Error") }

    /**
     * A separate update path that sends only a title and a game name and returns the IRL-specific
     * settings model.
     */
    fun updateIrlBroadcastInfo(title: String, gameName: String): Single<IrlBroadcastSettingsModel> =
        streamInfoApi.updateStreamInfoForIrlBroadcasting(channelInfo.id.toString(), title, gameName)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Updating channel model Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Updating channel model Error") }

    fun fetchCommercialSettings(): Single<CommercialSettingsModel> =
        commercialSettingsApi.getCommercialSettings(channelInfo.id)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Fetching commercial settings Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Fetching commercial settings Error") }

    /**
     * The requested length is forwarded unchanged; the response code reports how the ad request
     * was handled.
     */
    fun runCommercial(length: Int): Single<StartAdResponseCode> =
        commercialSettingsApi.runCommercial(channelInfo.id, length)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Running commercial Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Running commercial Error") }

    /**
     * No channel id is sent, so which channel's setting comes back depends on the API
     * implementation.
     */
    fun fetchArchiveVodsSetting(): Single<Boolean> =
        streamInfoApi.fetchCurrentArchiveVodsSetting()
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Fetching archive VODs settings Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Fetching archive VODs settings Error") }

    /**
     * Uses the caller's channelId rather than channelInfo.id, so it can target a channel other
     * than the injected one.
     */
    fun updateArchiveVodsSetting(channelId: Int, enabled: Boolean): Single<VideoStreamSettingsResponse> =
        streamInfoApi.updateArchiveVodsSetting(channelId, enabled)
            .doOnSuccess { Logger.d(LogTag.STREAM_INFO_FETCHER, "Updating archive VODs settings Success") }
            .doOnError { Logger.e(LogTag.STREAM_INFO_FETCHER, "Updating archive VODs settings Error") }
}
