/*
 * Loads the first page of dashboard activity items for a user through the fetcher base class,
 * which caches results under one fixed key. fetchInitialData calls fetch with no timestamp, so the
 * API gets an empty string for it and a limit of LIMIT items.
 */
package tv.twitch.android.shared.activityfeed.data

import io.reactivex.Maybe

import javax.inject.Inject

import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel

class ActivityFeedHistoryFetcher @Inject constructor(
    private val activityFeedApi: ActivityFeedApi,
    refreshPolicy: RefreshPolicy
) : BaseFetcher<String, ActivityFeedItemModel>(refreshPolicy) {

    companion object {
        /**
         * Page size sent with each request, here 10 items.
         */
        internal const val LIMIT = 10

        private const val FETCH_KEY = "fetch_key"
    }

    fun fetchInitialData(userId: Int): Maybe<List<ActivityFeedItemModel>> {
        return fetch(userId)
    }

    private fun fetch(
        userId: Int,
        lastTimestamp: String? = null
    ): Maybe<List<ActivityFeedItemModel>> {
        // The call passes the API request, a lambda that takes the data part of a pair, and true;
        // the pair emitted is also reduced to its data.
        return fetchAndCache(
            FETCH_KEY,
            activityFeedApi.getDashboardActivities(userId.toString(), LIMIT, lastTimestamp.orEmpty()),
            { (_, data) -> data },
            true
        ).map { (_, data) -> data }
    }
}
