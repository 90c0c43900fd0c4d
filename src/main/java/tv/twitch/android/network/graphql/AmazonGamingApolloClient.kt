/*
 * Builds the Apollo client for one GraphQL endpoint on the OkHttp client it is given. It uses the
 * base class's in-memory normalized cache and key resolver, plus an optional inspector hook.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.network.okHttpClient
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.NetworkUtil

class AmazonGamingApolloClient(
    okHttpClient: OkHttpClient,
    errorEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>
) : BaseApolloClient(errorEventPublishSubject) {

    override val client: ApolloClient
    /**
     * Keep this declared above the init block. Property initializers run in order, and init reads
     * this value through performingGqlServerUrl when it picks the server URL.
     */
    override val realGraphQlServerUrl = NetworkUtil.serviceUrl("amazonGamingGql", "https://gaming.amazon.com/graphql")

    init {
        client =
            ApolloClient.Builder()
                .networkTransport(
                    HttpNetworkTransport
                        .Builder()
                        .okHttpClient(okHttpClient)
                        .serverUrl(this.performingGqlServerUrl())
                        .build()
                )
                .apply {
                    // cacheFactory and resolver are inherited and already set, because the base
                    // constructor finishes before this init runs.
                    normalizedCache(
                        normalizedCacheFactory = cacheFactory,
                        cacheResolver = resolver
                    )
                }
                .apply {
                    GqlInspector.attachIfEnabled(this)
                }
                .build()
    }

    companion object {
        fun create(
            okHttpClient: OkHttpClient,
            errorEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>
        ): AmazonGamingApolloClient = AmazonGamingApolloClient(okHttpClient, errorEventPublishSubject)
    }
}
