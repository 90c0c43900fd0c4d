/*
 * Builds one base client lazily and derives every other client from it with newBuilder, adding
 * interceptors, a cookie jar, TLS material or timeouts as each purpose needs. The base's user
 * agent and traffic stats interceptors come before any added ones, so every request from every
 * client is tagged and measured first. The stats interceptor numbers requests from one counter
 * shared across all clients and reports each finished request to trafficStatsListener, which can
 * be set or cleared at any time.
 */
package tv.twitch.android.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import tv.twitch.android.network.analytics.HttpTrafficStats
import tv.twitch.android.network.graphql.AppSessionIdInterceptor
import tv.twitch.android.network.graphql.cronet.CronetInterceptor
import tv.twitch.android.network.retrofit.ApiRequestInterceptor
import tv.twitch.android.network.retrofit.CookieInterceptor
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor
import tv.twitch.android.network.retrofit.UserAgentHolder

/**
 * Builds the app's OkHttp clients. They all derive from one base client, so they share its
 * connection pool and dispatcher, and all send the app's user agent.
 */
class OkHttpClientFactory private constructor() {

    /**
     * Told the stats of each request that the app's clients finish (the network stats inspector
     * listens once it is made).
     */
    @Volatile
    var trafficStatsListener: ((HttpTrafficStats) -> Unit)? = null

    /**
     * Shared by every derived client, so request ids are unique across clients; the first request
     * gets 1.
     */
    private val requestIds = AtomicInteger()

    private val trafficStatsInterceptor = Interceptor { chain ->
        val request = chain.request()
        // The start time is taken before proceeding, so the measured span covers every interceptor
        // added after this one and the network call itself.
        val stats = HttpTrafficStats.Builder(requestIds.incrementAndGet(), request.url, request.method, System.currentTimeMillis())
        // Null when the request has no body; OkHttp gives -1 when a body's length is unknown.
        stats.requestBodyLength = request.body?.contentLength()
        try {
            chain.proceed(request).also { response ->
                stats.statusCode = response.code
                stats.statusMessage = response.message
                stats.responseBodyLength = response.body?.contentLength()
            }
        } catch (e: IOException) {
            // The failure is recorded and then rethrown, so callers still see it.
            stats.error = e.toString()
            throw e
        } finally {
            // finally runs on success and on failure alike, so each request is reported exactly
            // once; exceptions other than IOException are reported too, but with no error text.
            stats.responseTimeStamp = System.currentTimeMillis()
            // With no listener set, the safe call skips build entirely.
            trafficStatsListener?.invoke(stats.build())
        }
    }

    /**
     * Because the user agent interceptor is added first, the stats interceptor sees the request
     * after its header is set, and every derived client inherits the timeouts unless its builder
     * overrides them.
     */
    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(trafficStatsInterceptor)
            .build()
    }

    private fun OkHttpClient.Builder.withTls(
        sslSocketFactory: SSLSocketFactory?,
        trustManager: X509TrustManager?
    ): OkHttpClient.Builder = apply {
        // TLS material is applied only when both parts are given; with just one of them, the
        // platform default stays in place.
        if (sslSocketFactory != null && trustManager != null) {
            sslSocketFactory(sslSocketFactory, trustManager)
        }
    }

    /**
     * Requests pass through the user agent, stats, API request and tracking interceptors, then the
     * extra ones in list order.
     */
    fun createDefaultClient(
        apiRequestInterceptor: ApiRequestInterceptor,
        cookieInterceptor: CookieInterceptor,
        networkRequestTrackingInterceptor: NetworkRequestTrackingInterceptor,
        additionalInterceptors: List<Interceptor> = emptyList(),
        sslSocketFactory: SSLSocketFactory? = null,
        trustManager: X509TrustManager? = null
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(apiRequestInterceptor)
        .addInterceptor(networkRequestTrackingInterceptor)
        .apply { additionalInterceptors.forEach { addInterceptor(it) } }
        .cookieJar(cookieInterceptor)
        .withTls(sslSocketFactory, trustManager)
        .build()

    fun createUsherClient(apiRequestInterceptor: ApiRequestInterceptor): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(apiRequestInterceptor)
            .build()

    /**
     * Returns the base client itself rather than a derived one, so it has only the user agent and
     * stats interceptors.
     */
    fun createSpadeClient(): OkHttpClient = baseClient

    /**
     * The base client with [interceptors] added in order, for services outside the app's own API.
     */
    fun createClient(interceptors: List<Interceptor>): OkHttpClient = baseClient.newBuilder()
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()

    /**
     * The Cronet interceptor, when given, goes last, so it sees the request with every header.
     */
    fun createApolloClient(
        apiRequestInterceptor: ApiRequestInterceptor,
        appSessionIdInterceptor: AppSessionIdInterceptor,
        additionalInterceptors: List<Interceptor> = emptyList(),
        sslSocketFactory: SSLSocketFactory? = null,
        trustManager: X509TrustManager? = null,
        cronetInterceptor: CronetInterceptor? = null
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(apiRequestInterceptor)
        .addInterceptor(appSessionIdInterceptor)
        .apply { additionalInterceptors.forEach { addInterceptor(it) } }
        .apply { cronetInterceptor?.let { addInterceptor(it) } }
        .withTls(sslSocketFactory, trustManager)
        .build()

    /**
     * Ad tracking pixels are fire-and-forget, so they get short timeouts and no retries.
     */
    fun buildAdsPixelTrackingClient(): OkHttpClient = baseClient.newBuilder()
        .connectTimeout(ADS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(ADS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        // Applies only to connect and read timeouts; the ads client keeps the base's 30 second
        // write timeout.
        private const val ADS_TIMEOUT_SECONDS = 10L

        private val userAgentInterceptor = Interceptor { chain ->
            val userAgent = UserAgentHolder.userAgent
            // With no user agent known yet, the request passes unchanged; when one is known,
            // header replaces any User-Agent that is already set.
            val request = if (userAgent != null) {
                chain.request().newBuilder().header("User-Agent", userAgent).build()
            } else {
                chain.request()
            }
            chain.proceed(request)
        }

        // Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
        // get the same factory.
        private val sharedInstance: OkHttpClientFactory by lazy { OkHttpClientFactory() }

        @JvmStatic
        fun getInstance(): OkHttpClientFactory = sharedInstance
    }
}
