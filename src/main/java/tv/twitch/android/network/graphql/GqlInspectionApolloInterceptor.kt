/*
 * Records each GraphQL operation that passes through an Apollo client as a series of inspection
 * events pushed into an RxJava subject. intercept builds one Request snapshot and emits Fetch
 * right away. It then wraps the downstream response flow so that each response becomes Response or
 * EmptyResponse, any ending emits Completed, and an error also emits Failed before it is rethrown.
 * Every event of one operation carries the same Request, so listeners can group events by its id.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.variables
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GqlInspectionApolloInterceptor(private val gqlInspectionEventSubject: Subject<GqlInspectionEvent>) :
    ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val graphQlRequest = request.operation.run {
            // Variables are read with the empty adapter set, so no custom scalar adapters are
            // applied when building the map.
            val variables = request.operation.variables(CustomScalarAdapters.Empty)
            GqlInspectionEvent.Request(
                id = request.requestUuid.toString(),
                name = name(),
                query = document(),
                variables = variables.valueMap
            )
        }
        // Taken when intercept is called, which can be earlier than when the returned flow is
        // collected.
        val fetchTimestamp = System.currentTimeMillis()
        gqlInspectionEventSubject.onNext(GqlInspectionEvent.Fetch(graphQlRequest, fetchTimestamp))

        return chain.proceed(request)
            .onEach {
                val timestamp = System.currentTimeMillis()
                // A response with null data becomes EmptyResponse; otherwise the source follows
                // the cache flag.
                val gqlInspectionEvent = it.data?.let { data ->
                    val source =
                        if (it.isFromCache) {
                            GqlInspectionEvent.Source.CACHE
                        } else {
                            GqlInspectionEvent.Source.NETWORK
                        }
                    GqlInspectionEvent.Response(
                        request = graphQlRequest,
                        timestamp = timestamp,
                        source = source,
                        response = data.toString()
                    )
                } ?: GqlInspectionEvent.EmptyResponse(graphQlRequest, timestamp)
                gqlInspectionEventSubject.onNext(gqlInspectionEvent)
            }
            .onCompletion {
                // onCompletion runs on normal end, failure and cancellation, so Completed is
                // emitted for every ending; on failure it comes before Failed because catch sits
                // downstream.
                gqlInspectionEventSubject.onNext(
                    GqlInspectionEvent.Completed(
                        graphQlRequest,
                        System.currentTimeMillis()
                    )
                )
            }
            .catch {
                gqlInspectionEventSubject.onNext(
                    GqlInspectionEvent.Failed(
                        graphQlRequest,
                        System.currentTimeMillis(),
                        it
                    )
                )
                // Rethrowing keeps the error visible to the caller; the interceptor only observes.
                throw it
            }
    }
}
