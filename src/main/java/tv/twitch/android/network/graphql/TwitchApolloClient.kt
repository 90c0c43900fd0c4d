/*
 * Builds the app's Apollo GraphQL clients and chooses which one serves requests. Two clients share
 * the same configuration but run over different OkHttp clients, and the Cronet experiment decides
 * between them each time `client` is read. The configuration switches off batching and automatic
 * persisted queries when GQL is mocked, and it adds a bot-score interceptor only when that flag is
 * set. The companion object works out the GQL endpoint URL from build and debug settings, and it
 * checks whether a URL points at a GQL endpoint.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.NetworkUtil
import tv.twitch.android.network.graphql.apollobatching.TwitchApolloBatchingInterceptor
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.preferences.SharedPrefsUtil

class TwitchApolloClient(
    okHttpClient: OkHttpClient,
    errorEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
    private val shouldEnableGqlCloudflareBotScoreTracking: Boolean,
    cronetHttpClient: OkHttpClient,
    private val cronetExperimentProvider: CronetExperimentProvider
) : BaseApolloClient(errorEventPublishSubject) {

    /**
     * Built once on first access and reused after that, so the mocking state and interceptor setup
     * are fixed when that first access happens.
     */
    private val standardClient by lazy { createClient(okHttpClient) }

    private val cronetClient by lazy { createClient(cronetHttpClient) }

    /**
     * The experiment is checked on every read, so over time callers may receive either lazily
     * built client.
     */
    override val client: ApolloClient
        get() = when {
            cronetExperimentProvider.useCronetForGql() -> cronetClient
            else -> standardClient
        }

    companion object {

        fun create(
            okHttpClient: OkHttpClient,
            errorEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
            shouldEnableGqlCloudflareBotScoreTracking: Boolean,
            cronetHttpClient: OkHttpClient,
            cronetExperimentProvider: CronetExperimentProvider
        ) = TwitchApolloClient(
            okHttpClient,
            errorEventPublishSubject,
            shouldEnableGqlCloudflareBotScoreTracking,
            cronetHttpClient,
            cronetExperimentProvider
        )

        /**
         * Uses a substring match, so a URL with extra path or query text still counts. Either the
         * primary endpoint or the CDN endpoint passes.
         */
        fun String.isValidGraphQlUrl(): Boolean {
            return contains(graphQLUrl) || contains(NetworkUtil.serviceUrl("gqlCdn", "https://gql-cdn.example/gql"))
        }

        val graphQLUrl: String
            get() = if (BuildConfigUtil.isDebugConfigEnabled()) {
                val customGqlUrl = SharedPrefsUtil.getDebugPrefs(ApplicationContext.instance.context)
                    .getString("customGqlDomain", BuildConfigUtil.getGqlDomain())
                "https://$customGqlUrl/gql"
            } else {
                "https://${BuildConfigUtil.getGqlDomain()}/gql"
            }
    }

    private fun createClient(client: OkHttpClient) = ApolloClient.Builder()
        .canBeBatched(!NetworkUtil.isMockingGql())
        .serverUrl(performingGqlServerUrl())
        .normalizedCache(cacheFactory, cacheResolver = resolver)
        .apply {
            GqlInspector.attachIfEnabled(this)
        }
        .apply {
            if (shouldEnableGqlCloudflareBotScoreTracking) {
                addInterceptor(GqlCloudflareBotScoreInterceptor)
            }
        }
        .httpEngine(DefaultHttpEngine(client))
        .canBeBatched(!NetworkUtil.isMockingGql())
        .apply {
            // Batches up to 25 operations collected within a 50 ms window into one HTTP request,
            // but only when GQL is not mocked.
            if (!NetworkUtil.isMockingGql()) {
                // Batch window of 50 ms, at most 25 operations per batch
                addHttpInterceptor(
                    TwitchApolloBatchingInterceptor(50L, 25)
                )
                canBeBatched(true)
            }
        }
        .autoPersistedQueries(HttpMethod.Post, HttpMethod.Post, !NetworkUtil.isMockingGql())
        .build()

    /**
     * The CDN endpoint takes precedence whenever the experiment turns it on. Otherwise the build-
     * or debug-derived URL is used.
     */
    override val realGraphQlServerUrl: String
        get() = when {
            cronetExperimentProvider.useCdnEndpoint() -> NetworkUtil.serviceUrl("gqlCdn", "https://gql-cdn.example/gql")
            else -> graphQLUrl
        }
}
