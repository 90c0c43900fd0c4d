package tv.twitch.android.network.graphql.apollobatching

import com.apollographql.apollo3.network.http.BatchingHttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptor

/**
 * Sends the GraphQL operations that may be batched together: those issued within
 * [batchIntervalMillis] of each other go in one HTTP request of at most [maxBatchSize] operations.
 */
class TwitchApolloBatchingInterceptor(
    batchIntervalMillis: Long,
    maxBatchSize: Int
) : HttpInterceptor by BatchingHttpInterceptor(batchIntervalMillis, maxBatchSize)
