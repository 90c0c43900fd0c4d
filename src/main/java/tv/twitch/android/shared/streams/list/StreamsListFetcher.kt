/*
 * Fetches pages of up to 25 streams, filtered by the request's tags and sort, and limited to one
 * game when a game name was injected. Each successful page stores the next cursor and whether more
 * pages exist in the base fetcher's state, and a failure marks that no more content is available.
 * Responses are cached as their stream lists under one fixed key.
 */
package tv.twitch.android.shared.streams.list

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.core.fetchers.DynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.PaginatedStreamResponse
import tv.twitch.android.util.Optional

class StreamsListFetcher @Inject constructor(
    private val streamApi: IStreamApi,
    refreshPolicy: RefreshPolicy,
    @param:Named(IntentExtras.StringGameName) private val gameName: Optional<String>,
) : DynamicContentFetcher<PaginatedStreamResponse, String, StreamModelBase, StreamListArgBundle>(refreshPolicy) {
    override fun getQuerySingle(cursor: String?, arg: StreamListArgBundle): Single<PaginatedStreamResponse> {
        // A present game name routes the request to the game-specific endpoint. An empty Optional
        // falls back to the endpoint for all streams.
        val streamSingle = gameName.get()?.let {
            streamApi.getStreamsForGameSingle(it, STREAM_LIMIT, cursor, arg.sort.toStreamSort(), arg.tags)
        } ?: streamApi.getStreamsSingle(STREAM_LIMIT, cursor, arg.sort.toStreamSort(), arg.tags)
        return streamSingle
            .doOnSuccess { response ->
                hasMoreContent = response.hasNextPage
                this@StreamsListFetcher.cursor = response.cursor
            }.doOnError {
                hasMoreContent = false
            }
    }

    override fun getTransformToCache(): (PaginatedStreamResponse) -> List<StreamModelBase> =
        PaginatedStreamResponse::streams
    override val cacheKey: String = "top_streams_cache_key"

    companion object {
        private const val STREAM_LIMIT = 25
    }
}
