package tv.twitch.android.shared.chomments.pub

import io.reactivex.Completable
import io.reactivex.Single
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chomments.ChommentModel

/**
 * Loads and keeps the chomments (VOD chat replay messages) of one VOD, by the VOD second they were
 * posted at.
 */
interface ChommentsFetcher {
    val channelCapabilitiesFetcher: ChannelCapabilitiesFetcher

    /**
     * The channel of the VOD set last, or null before any.
     */
    val channelModel: ChannelModel?

    /**
     * Starts over for [vodId] of [channelModel]: the cache is dropped.
     */
    fun setVod(vodId: String, channelModel: ChannelModel)

    /**
     * The chomments posted up to [positionSec]; the page at [positionSec] is requested when the
     * cache does not reach that second.
     */
    fun fetchChommentsUntil(positionSec: Int): Single<List<ChommentModel>>

    /**
     * The cached chomments posted up to [positionSec], or null when the cache does not reach it.
     */
    fun getCachedContent(positionSec: Int): List<ChommentModel>?

    fun deleteChomment(chomment: ChommentModel): Completable
}
