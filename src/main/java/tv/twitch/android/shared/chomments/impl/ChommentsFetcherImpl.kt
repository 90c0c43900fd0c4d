package tv.twitch.android.shared.chomments.impl

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.chomments.ChommentResponse
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.chomments.pub.ChommentsApi
import tv.twitch.android.shared.chomments.pub.ChommentsFetcher
import tv.twitch.android.util.async

/**
 * Keeps one contiguous span of a VOD's chomments: the pages fetched from the second the span
 * starts at onwards. A request outside the span (a seek) starts a new span.
 */
class ChommentsFetcherImpl @Inject constructor(
    private val chommentsApi: ChommentsApi,
    override val channelCapabilitiesFetcher: ChannelCapabilitiesFetcherImpl,
    private val chommentsTracker: ChommentsTrackerImpl,
    private val twitchAccountManager: TwitchAccountManager,
    private val badgeProvider: ChatBadgeProvider
) : ChommentsFetcher {

    override var channelModel: ChannelModel? = null
        private set

    private var vodId: String? = null
    private val cache = ArrayList<ChommentModel>()
    private var spanStartSec = 0
    private var spanEndSec = NOTHING_CACHED

    override fun setVod(vodId: String, channelModel: ChannelModel) {
        this.channelModel = channelModel
        synchronized(cache) {
            this.vodId = vodId
            startSpan(0)
        }
        // Only a signed-in viewer can moderate, so only then are the channel's rights asked for.
        if (twitchAccountManager.isLoggedIn) {
            channelCapabilitiesFetcher.refreshCapabilitiesForChannel(channelModel)
        }
        // The global badges draw the commenters' badges; without them the names show bare.
        badgeProvider.fetchGlobalBadges().async().onErrorComplete().subscribe()
    }

    override fun fetchChommentsUntil(positionSec: Int): Single<List<ChommentModel>> {
        getCachedContent(positionSec)?.let { return Single.just(it) }
        val vod = vodId ?: return Single.just(emptyList())
        return chommentsApi.getChomments(vod, positionSec).map { response ->
            synchronized(cache) {
                if (vod == vodId) {
                    addPage(positionSec, response)
                    getCachedContent(positionSec).orEmpty()
                } else {
                    emptyList()
                }
            }
        }
    }

    override fun getCachedContent(positionSec: Int): List<ChommentModel>? = synchronized(cache) {
        if (positionSec in spanStartSec..spanEndSec) {
            cache.filter { it.contentOffsetSeconds <= positionSec }
        } else {
            null
        }
    }

    override fun deleteChomment(chomment: ChommentModel): Completable =
        chommentsApi.deleteChomment(chomment).doOnComplete {
            synchronized(cache) { cache.remove(chomment) }
            chommentsTracker.trackChommentAction("delete", chomment, null)
        }

    /**
     * A page that starts right after the span extends it; any other starts a new span. The page
     * is complete up to the second before its last chomment (that second may go on in the next
     * page), and to the VOD's end when there is no next page.
     */
    private fun addPage(pageStartSec: Int, response: ChommentResponse) {
        if (pageStartSec < spanStartSec || pageStartSec > spanEndSec + 1) {
            startSpan(pageStartSec)
        }
        response.comments.filterNot { cache.contains(it) }.let { cache.addAll(it) }
        cache.sortBy { it.contentOffsetSeconds }
        spanEndSec = if (response.next == null) {
            Int.MAX_VALUE
        } else {
            maxOf(pageStartSec, (response.comments.lastOrNull()?.contentOffsetSeconds ?: pageStartSec) - 1)
        }
    }

    private fun startSpan(startSec: Int) {
        cache.clear()
        spanStartSec = startSec
        spanEndSec = NOTHING_CACHED
    }

    companion object {
        private const val NOTHING_CACHED = -2
    }
}
