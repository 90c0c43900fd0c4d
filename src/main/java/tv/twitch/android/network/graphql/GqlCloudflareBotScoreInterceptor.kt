/*
 * Watches every GraphQL response passing through the interceptor chain and publishes a bot-score
 * event from the response extensions. The response itself is left unchanged. Because this is a
 * singleton, all clients that install it share one subject.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import tv.twitch.android.network.analytics.CloudflareBotScoreEvent
import tv.twitch.android.util.NullableUtils

object GqlCloudflareBotScoreInterceptor : ApolloInterceptor {
    /**
     * A PublishSubject is hot: subscribers get only events emitted after they subscribe, and
     * nothing is replayed.
     */
    private val cloudflareBotScoreSubject: PublishSubject<CloudflareBotScoreEvent> =
        PublishSubject.create()

    fun observerCloudflareBotScoreEvent(): Observable<CloudflareBotScoreEvent> =
        cloudflareBotScoreSubject

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request).onEach {
            // The "requestID" and "v" extension values are passed to NullableUtils.ifNotNull,
            // whose block turns them into the event.
            NullableUtils.ifNotNull(
                it.extensions["requestID"], it.extensions["v"]
            ) { requestId, botScore ->
                cloudflareBotScoreSubject.onNext(
                    CloudflareBotScoreEvent(
                        requestId,
                        botScore
                    )
                )
            }
        }
    }
}
