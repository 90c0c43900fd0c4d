/*
 * Loads one channel's video collections through BaseFetcher and caches them under the channel id
 * as a string. It also tracks whether the server reported more collections. fetchInitialData
 * resets state and requests up to mFetchLimit collections. It caches the response's collections
 * list and then records hasMoreCollections from the response.
 */
package tv.twitch.android.shared.videos.list.sectioned

import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.CollectionsQueryResponse
import tv.twitch.android.shared.api.pub.ICollectionsApi

class VideoCollectionsFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val mCollectionsApi: ICollectionsApi,
    private val mChannelInfo: ChannelInfo,
    @Named("itemsPerRequest") private val mFetchLimit: Int
) : BaseFetcher<String, CollectionModel>(refreshPolicy) {
    /**
     * This is null until the first reset, so canFetchMoreResults reports false before any fetch.
     */
    private var hasMoreCollections: Boolean? = null

    val cachedContent: List<CollectionModel>
        get() = getCachedContent(mChannelInfo.id.toString()) ?: listOf()

    fun fetchInitialData(): Maybe<CollectionsQueryResponse> {
        // Resetting first sets hasMoreCollections to true while the request is in flight, until
        // the response overwrites it.
        reset()
        return fetchAndCache(
            mChannelInfo.id.toString(), mCollectionsApi.getUserCollections(mChannelInfo.id, mFetchLimit), { it.collections }, true
        ).doOnSuccess { response: CollectionsQueryResponse -> this.hasMoreCollections = response.hasMoreCollections }
    }

    fun canFetchMoreResults(): Boolean {
        // Comparing with true makes the null state read as false.
        return hasMoreCollections == true
    }

    override fun reset() {
        super.reset()
        // After a reset, more collections are assumed until a response says otherwise.
        hasMoreCollections = true
    }
}
