/*
 * Pages through video lists from one of three sources, chosen by which constructor values are set:
 * a channel, a game name or the followed feed. Each request type gets a cache key built from the
 * type plus the channel id and game name. Per-key maps remember the last cursor and whether
 * another page exists, and fetchMore reads them to continue from the previous page.
 * fetchInitialData clears this state before asking for the first page, and each response's vods go
 * to the base fetcher's fetchAndCache.
 */
package tv.twitch.android.shared.videos.list

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IVodApi
import tv.twitch.android.shared.api.pub.VodRequestType
import tv.twitch.android.shared.api.pub.VodsListResponse
import tv.twitch.android.util.IntentExtras

class VideoListFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val vodApi: IVodApi,
    private val channelInfo: ChannelInfo?,
    @Named(IntentExtras.StringGameName) private val gameName: String?,
    @Named("itemsPerRequest") private val fetchLimit: Int,
    @Named(IntentExtras.StringGameId) private val gameId: String?
) : BaseFetcher<VideoListFetcher.CacheKey, VodModel>(refreshPolicy) {
    /**
     * Keys used to store response data in the cache
     */
    class CacheKey(private val vodRequestType: VodRequestType,
                   private val channelId: Int?,
                   private val gameName: String?) {
        /**
         * Equality and hash cover all three fields, so the same type with a different channel or
         * game has its own cache, cursor and next-page entries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheKey) return false

            if (vodRequestType != other.vodRequestType) return false
            if (channelId != other.channelId) return false
            if (gameName != other.gameName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = vodRequestType.hashCode()
            result = 31 * result + (channelId?.hashCode() ?: 0)
            result = 31 * result + (gameName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CacheKey(vodRequestType=$vodRequestType, channelId=$channelId, gameName=$gameName)"
        }
    }

    private val lastCursorForVodRequestTypeMap = HashMap<CacheKey, String?>()
    private val hasNextPageForVodRequestTypeMap = HashMap<CacheKey, Boolean>()

    /**
     * Clearing both maps with the base state makes the next fetchMore for any type start with no
     * cursor and hasNextPage defaulting to true.
     */
    override fun reset() {
        super.reset()
        hasNextPageForVodRequestTypeMap.clear()
        lastCursorForVodRequestTypeMap.clear()
    }

    fun fetchInitialData(requestType: VodRequestType): Maybe<VodsListResponse> {
        reset()
        updateLastRefreshTime()
        return fetchMore(requestType)
    }

    /**
     * RxJava's Maybe.zip completes empty if any source is empty, so one skipped request (already
     * in flight) drops every result; the zipper gets an untyped array, hence the casts.
     */
    fun fetchInitialData(requestTypes: List<VodRequestType>): Maybe<List<VodsListResponse>> {
        reset()
        updateLastRefreshTime()

        val initialRequests = requestTypes.map { fetchMore(it) }
        return Maybe.zip(initialRequests) { lists ->
            return@zip lists.mapNotNull { it as? VodsListResponse }
        }
    }

    /**
     * Returns empty instead of an error when a request for the same key is running or the last
     * response reported no further page.
     */
    fun fetchMore(requestType: VodRequestType): Maybe<VodsListResponse> {
        if (isRequestInFlight(getCacheKey(requestType))) {
            return Maybe.empty()
        }

        val cacheKey = getCacheKey(requestType)
        val lastCursor = lastCursorForVodRequestTypeMap[cacheKey]
        // A key never fetched has no cursor and counts as having a next page.
        val hasNextPage = hasNextPageForVodRequestTypeMap[cacheKey] ?: true

        // Channel wins over game, which wins over followed: with both channelInfo and gameName
        // set, channel vods are fetched, though gameName still forms part of the key.
        return when {
            channelInfo != null && hasNextPage -> fetchChannelVods(requestType, lastCursor)
            gameName != null && hasNextPage -> fetchVideosForGame(requestType, lastCursor)
            hasNextPage -> fetchFollowedVods(requestType, lastCursor)
            else -> Maybe.empty()
        }
    }

    fun getCachedContent(vodRequestType: VodRequestType): List<VodModel> {
        return getCachedContent(getCacheKey(vodRequestType)) ?: emptyList()
    }

    /**
     * Defaults to true for unfetched keys, the same default fetchMore uses.
     */
    fun hasNextPageForKey(vodRequestType: VodRequestType) = hasNextPageForVodRequestTypeMap[getCacheKey(vodRequestType)] ?: true

    private fun fetchChannelVods(type: VodRequestType, lastCursor: String?): Maybe<VodsListResponse> {
        if (channelInfo == null) {
            CrashReporterUtil.throwDebugAndLogProd(R.string.channel_info_must_not_be_null)
            return Maybe.empty()
        }
        // gameId is sent only with channel requests, narrowing a channel's videos to that game.
        return fetchWithVodRequestType(vodApi.getChannelVodsList(channelInfo.id, type, fetchLimit, lastCursor, gameId), type)
    }

    private fun fetchVideosForGame(type: VodRequestType, lastCursor: String?): Maybe<VodsListResponse> {
        if (gameName == null) {
            CrashReporterUtil.throwDebugAndLogProd(R.string.game_name_must_not_be_null)
            return Maybe.empty()
        }
        return fetchWithVodRequestType(vodApi.getVideosForGame(gameName, type, fetchLimit, lastCursor), type)
    }

    private fun fetchFollowedVods(type: VodRequestType, lastCursor: String?): Maybe<VodsListResponse> {
        return fetchWithVodRequestType(vodApi.getFollowedVods(type, fetchLimit, lastCursor), type)
    }

    /**
     * Channel and game come from the constructor, so within one instance only the type changes the
     * key.
     */
    private fun getCacheKey(type: VodRequestType) : CacheKey {
        return CacheKey(type, channelInfo?.id, gameName)
    }

    private fun fetchWithVodRequestType(single: Single<VodsListResponse>, type: VodRequestType): Maybe<VodsListResponse> {
        val cacheKey = getCacheKey(type)
        // Cursor and next-page flag are stored only on success, so after a failure the same page
        // is requested again with the old cursor.
        return fetchAndCache(cacheKey, single, { it.vods }, true).doOnSuccess { response ->
            hasNextPageForVodRequestTypeMap[cacheKey] = response.hasNextPage
            lastCursorForVodRequestTypeMap[cacheKey] = response.lastCursor
        }
    }
}
