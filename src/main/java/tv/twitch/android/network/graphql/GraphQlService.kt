package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloHttpException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.network.retrofit.ChaosModeHelper
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async

/**
 * Service to send server requests using the new Kotlin Apollo 3 client
 */
@Suppress("TooManyFunctions")
class GraphQlService @Inject constructor(
    internal val apolloClient: BaseApolloClient
) {

    companion object {
        fun create(apolloOkHttpClient: BaseApolloClient): GraphQlService =
            GraphQlService(apolloOkHttpClient)
    }

    /**
     * Create a [Single] from an [ApolloRequest]. Return the transformed result of type [R]
     *
     * @param mutation The mutation object to execute for
     * @param transformer A function to transform the model into the model used by ViewModels
     * @return A [Single] which returns an object of type [R]
     */
    fun <D : Mutation.Data, R : Any> singleForMutation(
        mutation: Mutation<D>,
        transformer: (D) -> R?,
        allowGqlErrors: Boolean = false,
        retryWithBackoff: Boolean = true
    ): Single<R> {
        // Mutations default to allowGqlErrors = false, unlike queries, so a mutation fails on any
        // GraphQL error.
        return ApolloRequest.Builder(mutation).build().let {
            singleForRequest(mutation.name(), it, transformer, allowGqlErrors).run {
                if (retryWithBackoff)
                    exponentialBackoff(3).map { result -> result.obj }
                else
                    map { result -> result.obj }
            }
        }
    }

    /**
     * Create a [Single] from an [ApolloRequest]. Return the transformed result of type [R]
     *
     * @param query The query object to execute for
     * @param transformer A function to transform the model into the model used by ViewModels
     * @param retryWithBackoff Wrap the request in [exponentialBackoff]
     * @return A [Single] which returns an object of type [R]
     */
    fun <D : Query.Data, R : Any> singleForQuery(
        query: Query<D>,
        transformer: (D) -> R?,
        networkFirst: Boolean = false,
        retryWithBackoff: Boolean = true,
        allowGqlErrors: Boolean = true,
        canBeBatched: Boolean = true
    ): Single<R> {
        return singleForQueryWithEdgeLatency(
            query,
            transformer,
            networkFirst,
            retryWithBackoff,
            allowGqlErrors,
            canBeBatched
        ).map {
            it.obj
        }
    }

    /**
     * Create a [Single] from an [ApolloRequest]. Return the result as a [TwitchGqlResponse]
     *
     * @param query The query object to execute for
     * @param transformer A function to transform the model into the model used by ViewModels
     * @param retryWithBackoff Wrap the request in [exponentialBackoff]
     * @param allowGqlErrors Return the object even if GraphQL had errors
     * @return A [Single] which returns a [TwitchGqlResponse] holding an object of type [R]
     */
    fun <D : Query.Data, R : Any> singleForQueryWithEdgeLatency(
        query: Query<D>,
        transformer: (D) -> R?,
        networkFirst: Boolean,
        retryWithBackoff: Boolean,
        allowGqlErrors: Boolean,
        canBeBatched: Boolean
    ): Single<TwitchGqlResponse<R>> {
        // By default the cache is read first, and the network is used only when the cache misses.
        val fetchPolicy = if (networkFirst) FetchPolicy.NetworkFirst else FetchPolicy.CacheFirst
        return ApolloRequest.Builder(query).canBeBatched(canBeBatched).fetchPolicy(fetchPolicy).build().let { request ->
            singleForRequest(query.name(), request, transformer, allowGqlErrors).run {
                // Backoff wraps the whole request Single, so each retry runs the request again.
                if (retryWithBackoff) exponentialBackoff(3) else this
            }
        }
    }

    /**
     * [singleForQuery] with the transformer last, for callers that pass it as a trailing lambda
     * or name the arguments data and mapperFunction.
     */
    fun <D : Query.Data, R : Any> singleForQuery(
        data: Query<D>,
        networkFirst: Boolean = false,
        retryWithBackoff: Boolean = true,
        allowGqlErrors: Boolean = true,
        canBeBatched: Boolean = true,
        mapperFunction: (D) -> R?
    ): Single<R> = singleForQuery(data, mapperFunction, networkFirst, retryWithBackoff, allowGqlErrors, canBeBatched)

    /**
     * [singleForMutation] with the transformer last, for callers that pass it as a trailing lambda
     * or name the arguments data and mapperFunction.
     */
    fun <D : Mutation.Data, R : Any> singleForMutation(
        data: Mutation<D>,
        allowGqlErrors: Boolean = false,
        retryWithBackoff: Boolean = true,
        mapperFunction: (D) -> R?
    ): Single<R> = singleForMutation(data, mapperFunction, allowGqlErrors, retryWithBackoff)

    /**
     * Every failure reaches subscribers as a TwitchGqlThrowable, except a GraphQlErrorsException,
     * which passes through unwrapped when allowGqlErrors is false.
     */
    private fun <D : Operation.Data, R : Any> singleForRequest(
        queryName: String,
        request: ApolloRequest<D>,
        transformer: (D) -> R?,
        allowGqlErrors: Boolean
    ): Single<TwitchGqlResponse<R>> {
        @Suppress("InjectDispatcher")
        val observable = apolloClient.asFlow(request)
            .map { response ->
                // First check if we have GraphQL errors
                if (response.hasErrors()) {
                    // Runs before the allowGqlErrors decision, so it is emitted for every response
                    // that has errors.
                    ChaosModeHelper.emitGqlErrorInfoIfResilienceTest(
                        queryName,
                        response.errors,
                        apolloClient.errorEventPublishSubject
                    )
                    val e = GraphQlErrorsException(queryName, response)
                    // Even when GraphQL errors are allowed, a response with null data still fails
                    // in the check below.
                    if (allowGqlErrors) {
                        // We'll proceed and return data (if it exists)
                    } else {
                        throw e
                    }
                }

                val data = response.data
                // A missing key turns into the string "null", and a non-integer such as "12.5"
                // also fails to parse. Both give a null latency instead of throwing.
                val edgeLatencyMs = response.extensions["durationMilliseconds"].toString().toIntOrNull()

                // Runs before the null-data check, so tracing also covers responses that end up
                // failing.
                ChaosModeHelper.emitGqlQueryIfTracingEnabled(
                    response.extensions,
                    apolloClient.errorEventPublishSubject
                )

                if (data == null) {
                    // If we don't have data at this point, we throw an exception
                    throw TwitchGqlThrowable(GraphQlMissingDataException(queryName, response), edgeLatencyMs)
                }

                // We have data, try and transform it
                try {
                    val obj = transformer(data) ?: throw GraphQlParseException(queryName, response)
                    TwitchGqlResponse(obj, edgeLatencyMs)
                } catch (e: Throwable) {
                    // Any transformer failure, including GraphQlParseException, keeps the edge
                    // latency of the response.
                    throw TwitchGqlThrowable(e, edgeLatencyMs)
                }
            }
            .catch {
                Logger.e("ApolloException: $it for: $request", it)
                // Fatal JVM errors are rethrown here, before anything is logged as a network event
                // or wrapped.
                Exceptions.throwIfFatal(it)
                maybePropagateGlobalNetworkError(it, queryName)
                // Errors already built above pass through as they are, so their edge latency is
                // kept. Anything else, such as a transport failure, is wrapped with a null
                // latency.
                if (it is TwitchGqlThrowable || it is GraphQlErrorsException) throw it
                else throw TwitchGqlThrowable(it, null)
            }
        // Single.fromObservable fails with NoSuchElementException on an empty flow and with
        // IndexOutOfBoundsException on more than one emission. The flow must emit exactly one
        // response.
        return Single.fromObservable(observable.asObservable(Dispatchers.Default))
    }

    /**
     * Executes a query and calls the callback when complete.
     *
     * @param query The query to execute
     * @param callback The callback to trigger on success/failure
     * @param transformer A function to transform the model into the model used by ViewModels
     * @return The  [Disposable] for the task
     */
    fun <D : Query.Data, R : Any> query(
        query: Query<D>,
        callback: GraphQlCallback<in R>,
        transformer: (D) -> R?,
        networkFirst: Boolean = false
    ): Disposable = singleForQuery(query, transformer, networkFirst).async().subscribe(
        { result -> callback.onRequestSucceeded(result) },
        { error ->
            Logger.e("GQL fetch error", error)
            // The callback gets no error details. The failure is only logged.
            callback.onRequestFailed()
        }
    )

    /**
     * Execute a mutation and call the callback when complete.
     *
     * @param mutation The mutation to execute
     * @param callback The callback to trigger on success/failure
     * @param transformer A function to transform the model into the model used by ViewModels
     * @return The [Disposable] for the task
     */
    fun <D : Mutation.Data, R : Any> mutate(
        mutation: Mutation<D>,
        callback: GraphQlCallback<in R>,
        transformer: (D) -> R?
    ): Disposable {
        // Failures reach the callback without being logged here, unlike query.
        return singleForMutation(mutation, transformer)
            .async()
            .subscribe(
                { callback.onRequestSucceeded(it) },
                { callback.onRequestFailed() }
            )
    }

    /**
     * Walks the whole cause chain, so an ApolloHttpException inside a TwitchGqlThrowable is still
     * found. Only the first match publishes an event.
     */
    internal fun maybePropagateGlobalNetworkError(e: Throwable?, queryName: String?) {
        var error: Throwable? = e
        while (error != null) {
            if (error is ApolloHttpException) {
                apolloClient.errorEventPublishSubject.onNext(GlobalNetworkErrorEvent(
                    "${apolloClient.performingGqlServerUrl()}/$queryName",
                    error.statusCode,
                    1,
                    1,
                    emptySet()
                ))
                return
            }
            // traverse the exception cause chain
            error = error.cause
        }
    }

    data class TwitchGqlResponse<R : Any>(val obj: R, val edgeLatencyMs: Int?)

    /**
     * The wrapped error is passed as the cause, which lets the cause-chain walk in
     * maybePropagateGlobalNetworkError reach it.
     */
    data class TwitchGqlThrowable(val error: Throwable, val edgeLatencyMs: Int?) :
        Throwable(error)
}
