/*
 * Declares the search backend calls as RxJava Singles: paged aggregate and category searches, user
 * lookup by ID, tag searches scoped to a channel, a category or a query, and following a channel
 * from search.
 */
package tv.twitch.android.shared.search.pub

import io.reactivex.Single
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.search.pub.model.AggregateSearchResponseModel
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload
import tv.twitch.android.shared.search.pub.model.SearchFollowResponse
import tv.twitch.android.shared.search.pub.model.SearchTarget

interface SearchApi {
    /**
     * Paging state and both tracking IDs may be null here, unlike searchForCategory, which
     * requires a searchSessionId.
     */
    fun searchForAggregate(query: String, cursor: String?, target: SearchTarget, pageNumber: Int, searchSessionId: String?, requestUUID: String?): Single<AggregateSearchResponseModel>

    fun searchForCategory(query: String, cursor: String?, pageNumber: Int, searchSessionId: String, requestUUID: String?, liveOnly: Boolean): Single<CategoriesSectionSearchPayload>

    fun searchForUsers(userID: String): Single<List<ChannelModel>>

    fun searchLiveFreeformTags(query: String, channelId: String): Single<List<FreeformTag>>

    fun searchLiveTags(query: String, channelId: String, limit: Int): Single<List<CuratedTag>>

    fun searchCategoryTags(query: String, limit: Int): Single<List<CuratedTag>>

    fun searchApplicableTags(query: String): Single<List<CuratedTag>>

    /**
     * shouldFollow defaults to true when omitted.
     */
    fun followInSearch(channelId: String, shouldFollow: Boolean = true): Single<SearchFollowResponse>
}
