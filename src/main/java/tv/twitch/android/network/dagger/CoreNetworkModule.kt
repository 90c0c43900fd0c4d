/*
 * Builds the app's shared HTTP stack for dependency injection: one OkHttpClientFactory produces
 * the OkHttp clients, and each named Retrofit or Apollo provider pairs a client with a base URL,
 * call adapters and converters for one backend. In debug configuration, the API domain and usher
 * host can be overridden from debug preferences. The usher and GraphQL providers install Conscrypt
 * as the first security provider on older Android before they build their clients. Mocking flags
 * in NetworkUtil switch passport and GraphQL traffic to clients that add MockServerInterceptor and
 * the client certificates' SSL settings.
 */
package tv.twitch.android.network.dagger

import android.content.SharedPreferences
import android.os.Build

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject

import java.security.Security

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.conscrypt.Conscrypt

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.NetworkUtil
import tv.twitch.android.network.OkHttpClientFactory
import tv.twitch.android.network.OkHttpManager
import tv.twitch.android.network.R
import tv.twitch.android.network.graphql.AppSessionIdInterceptor
import tv.twitch.android.network.graphql.BaseApolloClient
import tv.twitch.android.network.graphql.MockServerInterceptor
import tv.twitch.android.network.graphql.TwitchApolloClient
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.network.graphql.cronet.CronetInterceptor
import tv.twitch.android.network.retrofit.ApiRequestInterceptor
import tv.twitch.android.network.retrofit.CookieInterceptor
import tv.twitch.android.network.retrofit.NetworkRequestTrackingInterceptor
import tv.twitch.android.network.retrofit.nullOnEmptyConverterFactory
import tv.twitch.android.network.retrofit.RetryCallAdapterFactory
import tv.twitch.android.network.retrofit.StringConverterFactory

@Module
class CoreNetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClientFactory(): OkHttpClientFactory {
        // Reuses the factory's own shared instance instead of constructing a new one.
        return OkHttpClientFactory.getInstance()
    }

    /**
     * This provider is not scoped, so the debug preference is read again on each injection. A
     * non-null "customApiDomain" value takes precedence, and null falls back to the build config
     * domain.
     */
    @Named("ApiDomain")
    @Provides
    fun provideApiDomain(buildConfigUtil: BuildConfigUtil, @Named("DebugPrefs") debugPrefs: SharedPreferences): String {
        return if (buildConfigUtil.isDebugConfigEnabled) {
            // For example, with debug config enabled and no stored value, getString returns null
            // and the elvis operator yields buildConfigUtil.apiDomain.
            debugPrefs.getString("customApiDomain", null) ?: buildConfigUtil.apiDomain
        } else {
            buildConfigUtil.apiDomain
        }
    }

    /**
     * Unlike ApiDomain, this value is used directly as a Retrofit base URL, so an override stored
     * under "customUsherDomain" must be a full URL with its scheme.
     */
    @Named("UsherHost")
    @Provides
    fun provideUsherHost(buildConfigUtil: BuildConfigUtil, @Named("DebugPrefs") debugPrefs: SharedPreferences): String {
        return if (buildConfigUtil.isDebugConfigEnabled) {
            debugPrefs.getString("customUsherDomain", null) ?: NetworkUtil.serviceUrl("usher", "https://usher.ttvnw.net")
        } else {
            NetworkUtil.serviceUrl("usher", "https://usher.ttvnw.net")
        }
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return OkHttpManager.getGsonInstance()
    }

    @Named("KrakenRetrofit")
    @Provides
    @Singleton
    fun provideKrakenRetrofit(@Named("DefaultOkHttpClient") defaultOkHttpClient: OkHttpClient,
                              @Named("ApiDomain") apiDomain: String,
                              globalNetworkErrorPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
                              gson: Gson): Retrofit {
        // Retrofit asks call adapter factories in the order they were added and uses the first one
        // that returns an adapter. This order therefore decides whether RxJava2 or
        // RetryCallAdapterFactory handles a given return type.
        return Retrofit.Builder()
                .client(defaultOkHttpClient)
                .baseUrl("https://$apiDomain")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addCallAdapterFactory(RetryCallAdapterFactory(globalNetworkErrorPublishSubject))
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    @Named("InterpolRetrofit")
    @Provides
    @Singleton
    fun provideInterpolRetrofit(factory: OkHttpClientFactory,
                                apiRequestInterceptor: ApiRequestInterceptor,
                                cookieInterceptor: CookieInterceptor,
                                networkRequestTrackingInterceptor: NetworkRequestTrackingInterceptor,
                                @Named("DefaultOkHttpClient") defaultOkHttpClient: OkHttpClient,
                                globalNetworkErrorPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
                                gson: Gson): Retrofit {
        // The client and the base URL are chosen together as a Pair, so the mock client is always
        // paired with the mock endpoint.
        val (okHttpClient, passportEndpoint) = if (NetworkUtil.isMockingPassportApi) {
            // Builds a separate client with the same three interceptors as the default client. It
            // adds MockServerInterceptor, which is given the real passport URL, and SSL settings
            // from the client certificates.
            val mockingClient = factory.createDefaultClient(
                    apiRequestInterceptor = apiRequestInterceptor,
                    cookieInterceptor = cookieInterceptor,
                    networkRequestTrackingInterceptor = networkRequestTrackingInterceptor,
                    additionalInterceptors = listOf(MockServerInterceptor(NetworkUtil.serviceUrl("passport", "https://passport.twitch.tv"))),
                    sslSocketFactory = NetworkUtil.clientCertificates.sslSocketFactory(),
                    trustManager = NetworkUtil.clientCertificates.trustManager())

            // The trailing slash keeps the base URL in the form Retrofit requires.
            mockingClient to "https://${BuildConfigUtil.getMockServerEndpoint()}/"
        } else {
            // The non-mocked path reuses the DefaultOkHttpClient singleton, so passport calls
            // share its interceptors and connections.
            defaultOkHttpClient to NetworkUtil.serviceUrl("passport", "https://passport.twitch.tv")
        }
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(passportEndpoint)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addCallAdapterFactory(RetryCallAdapterFactory(globalNetworkErrorPublishSubject))
                .addConverterFactory(nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    @Named("UsherRetrofit")
    @Provides
    @Singleton
    fun provideUsherRetrofit(factory: OkHttpClientFactory,
                             apiRequestInterceptor: ApiRequestInterceptor,
                             @Named("UsherHost") usherHost: String,
                             globalNetworkErrorPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
                             gson: Gson): Retrofit {
        // Called before createUsherClient, so on older Android the usher client is created after
        // Conscrypt has been made the preferred provider.
        maybeSetConscryptAsFirstProvider()

        return Retrofit.Builder()
                .client(factory.createUsherClient(apiRequestInterceptor))
                .baseUrl(usherHost)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addCallAdapterFactory(RetryCallAdapterFactory(globalNetworkErrorPublishSubject))
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
    }

    @Named("SpadeRetrofit")
    @Provides
    @Singleton
    fun provideSpadeRetrofit(factory: OkHttpClientFactory): Retrofit {
        // No call adapters or converters are added, so services on this Retrofit are limited to
        // Retrofit's built-in Call type and its built-in body types such as ResponseBody and
        // RequestBody.
        return Retrofit.Builder()
                .baseUrl(NetworkUtil.serviceUrl("spade", "https://spade.twitch.tv"))
                .client(factory.createSpadeClient())
                .build()
    }

    @Named("ApolloGqlClient")
    @Provides
    @Singleton
    fun provideApolloGqlOkHttpClient(factory: OkHttpClientFactory,
                                     apiRequestInterceptor: ApiRequestInterceptor,
                                     appSessionIdInterceptor: AppSessionIdInterceptor,
                                     globalNetworkErrorPublishSubject: PublishSubject<GlobalNetworkErrorEvent>,
                                     @Named("IsCronetEnabled") isCronetEnabled: Boolean,
                                     cronetInterceptor: CronetInterceptor,
                                     cronetExperiment: CronetExperimentProvider): TwitchApolloClient {
        // Runs before either Apollo OkHttp client is created.
        maybeSetConscryptAsFirstProvider()
        // In mock mode, GraphQL requests carry MockServerInterceptor configured with the real
        // GraphQL URL, along with the client certificate SSL settings.
        val okHttpClient = if (NetworkUtil.isMockingGql) {
            factory.createApolloClient(
                    apiRequestInterceptor = apiRequestInterceptor,
                    appSessionIdInterceptor = appSessionIdInterceptor,
                    additionalInterceptors = listOf(MockServerInterceptor(TwitchApolloClient.graphQLUrl)),
                    sslSocketFactory = NetworkUtil.clientCertificates.sslSocketFactory(),
                    trustManager = NetworkUtil.clientCertificates.trustManager())
        } else {
            factory.createApolloClient(
                    apiRequestInterceptor = apiRequestInterceptor,
                    appSessionIdInterceptor = appSessionIdInterceptor)
        }
        // A Cronet-backed client is built in every case, whether or not IsCronetEnabled is true.
        // The create call receives both clients.
        val cronetClient = factory.createApolloClient(
                apiRequestInterceptor = apiRequestInterceptor,
                appSessionIdInterceptor = appSessionIdInterceptor,
                cronetInterceptor = cronetInterceptor)

        return TwitchApolloClient.create(
                okHttpClient = okHttpClient,
                errorEventPublishSubject = globalNetworkErrorPublishSubject,
                shouldEnableGqlCloudflareBotScoreTracking = isCronetEnabled,
                cronetHttpClient = cronetClient,
                cronetExperimentProvider = cronetExperiment
        )
    }

    @Named("IngestRetrofit")
    @Provides
    @Singleton
    fun provideIngestRetrofit(@Named("DefaultOkHttpClient") defaultOkHttpClient: OkHttpClient,
                              gson: Gson): Retrofit {
        // No RetryCallAdapterFactory is registered here, unlike Kraken, Interpol and Usher, so
        // this Retrofit does not receive the global error subject.
        return Retrofit.Builder()
                .client(defaultOkHttpClient)
                .baseUrl(NetworkUtil.serviceUrl("ingest", "https://ingest.twitch.tv/api/v2/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    /**
     * This single client is shared by Kraken, Ingest and non-mocked Interpol. The arguments are
     * positional, so they must stay in the order of createDefaultClient's first three parameters.
     */
    @Named("DefaultOkHttpClient")
    @Provides
    @Singleton
    fun provideDefaultOkHttpClient(factory: OkHttpClientFactory,
                                   apiRequestInterceptor: ApiRequestInterceptor,
                                   cookieInterceptor: CookieInterceptor,
                                   networkRequestTrackingInterceptor: NetworkRequestTrackingInterceptor): OkHttpClient {
        return factory.createDefaultClient(apiRequestInterceptor, cookieInterceptor,
                networkRequestTrackingInterceptor)
    }

    /**
     * Ads pixel tracking gets its own client, built without any of the injected interceptors.
     */
    @Named("AdsOkHttpClient")
    @Provides
    @Singleton
    fun provideAdsOkHttpClient(factory: OkHttpClientFactory): OkHttpClient =
            factory.buildAdsPixelTrackingClient()

    // Devices below Android 10 get Conscrypt installed as the preferred security provider
    private fun maybeSetConscryptAsFirstProvider() {
        // Q is API level 29, so devices running Android 10 or later keep the platform's provider
        // order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return
        }

        try {
            val conscrypt = Conscrypt.newProvider()
            // Position 1 is the most preferred slot. Because both the usher and GraphQL providers
            // call this method, a second call finds Conscrypt already installed: insertProviderAt
            // returns -1 without reordering, and the result is ignored here.
            Security.insertProviderAt(conscrypt, 1)
        } catch (e: Throwable) {
            // Throwable is caught rather than Exception, so Errors as well as exceptions are
            // logged as non-fatal instead of failing the provider.
            CrashReporterUtil.logNonFatalException(e, R.string.failed_to_set_conscrypt_as_first_security_provider)
        }
    }

    @Provides
    @Singleton
    fun provideBaseApolloClient(@Named("ApolloGqlClient") apolloGqlClient: TwitchApolloClient): BaseApolloClient {
        return apolloGqlClient
    }
}
