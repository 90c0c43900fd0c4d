package tv.twitch.android.shared.api.pub

import io.reactivex.Single

/**
 * Takes an Int channel id, whereas HostApi takes String ids.
 */
interface IHostedStreamApi {

    /**
     * Requests a single channel object
     *
     * @param channelId: Int
     *        channel ID of hosted channel
     * @return Single<HostedStreamResponse>
     */
    fun getHostedStreamById(channelId: Int): Single<HostedStreamResponse>
}
