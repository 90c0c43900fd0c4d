/*
 * Loads a channel's extensions in one of two ways: through GraphQL, parsed by ExtensionParser, or
 * through a legacy REST endpoint on the Retrofit instance named KrakenRetrofit. The two paths are
 * independent: the GraphQL one returns parsed wrappers, while the legacy one returns the raw
 * ExtensionsResponse.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import tv.twitch.android.api.parsers.ExtensionParser
import tv.twitch.android.models.extensions.ExtensionModelWrapper
import tv.twitch.android.models.extensions.ExtensionsResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.extensions.ExtensionsApi
import tv.twitch.gql.ChannelExtensionsQuery

@Singleton
class ExtensionsApiImpl @Inject constructor(@Named("KrakenRetrofit") retrofit: Retrofit,
                                            private val gqlService: GraphQlService,
                                            private val extensionParser: ExtensionParser) : ExtensionsApi {

    /**
     * Built lazily, so the Retrofit proxy is only created on the first legacy call; retrofit is a
     * plain constructor parameter captured here, not a stored field.
     */
    private val service: ExtensionsInterface by lazy {
        retrofit.create(ExtensionsInterface::class.java)
    }

    interface ExtensionsInterface {
        /**
         * Requests the v5 JSON format; channel_id fills the path segment.
         */
        @Headers("Accept: application/vnd.twitchtv.v5+json")
        @GET("/v5/mobile/channels/{channel_id}/extensions")
        fun getExtensions(@Path("channel_id") channelId: Int): Single<ExtensionsResponse>
    }

    override fun getExtensions(channelId: Int): Single<List<ExtensionModelWrapper>> {
        return gqlService.singleForQuery(ChannelExtensionsQuery(channelId.toString()), extensionParser::parseExtension)
    }

    override fun getLegacyExtensions(channelId: Int): Single<ExtensionsResponse> {
        return service.getExtensions(channelId)
    }
}
