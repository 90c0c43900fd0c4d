package tv.twitch.android.feature.prime.linking.dagger

import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import okhttp3.OkHttpClient
import tv.twitch.android.feature.prime.linking.api.PrimeLinkingNetworkInterceptorFactory
import tv.twitch.android.feature.prime.linking.progress.PrimeLinkingProgressFragment
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.OkHttpClientFactory
import tv.twitch.android.network.graphql.AmazonGamingApolloClient
import tv.twitch.android.network.graphql.GraphQlService

/**
 * The linking progress screen talks to the Amazon gaming service with the Amazon login's access
 * token, which the screen is opened with.
 */
@Module
class PrimeLinkingProgressFragmentModule {

    @Provides
    @Named("AmazonAccessToken")
    fun provideAmazonAccessToken(fragment: PrimeLinkingProgressFragment): String =
        fragment.requireArguments().getString(AMAZON_ACCESS_TOKEN_KEY).orEmpty()

    @Provides
    @Named("AmazonGamingOkHttpClient")
    fun provideOkHttpClient(
        okHttpClientFactory: OkHttpClientFactory,
        interceptorFactory: PrimeLinkingNetworkInterceptorFactory
    ): OkHttpClient =
        // The base client (user agent, timeouts) with the access token on every request.
        okHttpClientFactory.createSpadeClient().newBuilder()
            .addInterceptor(interceptorFactory.create())
            .build()

    @Provides
    @Named("AmazonGamingGqlService")
    fun provideAmazonGamingGqlService(
        @Named("AmazonGamingOkHttpClient") okHttpClient: OkHttpClient,
        globalNetworkEventPublishSubject: PublishSubject<GlobalNetworkErrorEvent>
    ): GraphQlService =
        GraphQlService.create(AmazonGamingApolloClient.create(okHttpClient, globalNetworkEventPublishSubject))

    companion object {
        /** The fragment argument holding the Amazon access token. */
        const val AMAZON_ACCESS_TOKEN_KEY = "amazonAccessToken"
    }
}
