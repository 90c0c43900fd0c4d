package tv.twitch.android.shared.clips.list

import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.shared.api.pub.clips.IClipsApi
import tv.twitch.android.shared.api.pub.clips.TopClipsResponse
import tv.twitch.android.util.IntentExtras

/**
 * Pages the top clips of a game (when a game name is given) or of a channel, for one sort at a
 * time; the loaded clips are cached under their sort until clear().
 */
class ClipsFeedFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val clipsApi: IClipsApi,
    private val clipsTracker: ClipsFeedListTracker?,
    @Named(IntentExtras.StringGameName) private val gameName: String?,
    private val channelInfo: ChannelInfo?
) : BaseFetcher<ClipsSort, ClipModel>(refreshPolicy) {

    /**
     * The cursor of the next page; null before the first page and after the last one.
     */
    var nextCursor: String? = null
        private set
    private var hasMoreClips = true
    private var lastSort: ClipsSort? = null

    val cachedClips: List<ClipModel>
        get() = lastSort?.let { getCachedContent(it) }?.toList() ?: emptyList()

    fun clear() {
        reset()
        nextCursor = null
        hasMoreClips = true
    }

    /**
     * Requests the page after the last one loaded; completes empty once a page came back without
     * a cursor, or while a request for this sort is in flight.
     */
    fun requestClips(sort: ClipsSort): Maybe<TopClipsResponse> {
        if (!hasMoreClips) {
            return Maybe.empty()
        }
        lastSort = sort
        val isFirstPage = nextCursor == null
        if (isFirstPage) {
            clipsTracker?.startLatencyTimers()
        }
        val request = clipsApi.getTopClips(
            sort.dateFilter, nextCursor, CLIPS_PER_REQUEST, channelInfo?.name, gameName
        ).toSingle(TopClipsResponse(emptyList(), null))
        return fetchAndCache(sort, request, { it.models }, true).doOnSuccess { response ->
            nextCursor = response.cursor
            hasMoreClips = !response.cursor.isNullOrEmpty()
            if (isFirstPage) {
                clipsTracker?.stopLatencyTimers()
            }
        }
    }

    companion object {
        private const val CLIPS_PER_REQUEST = 20
    }
}
