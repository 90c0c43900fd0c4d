package tv.twitch.android.feature.prime.linking.api

import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor

/**
 * Makes the interceptor that signs the Amazon gaming service's requests with the access token of
 * the Amazon login that started linking.
 */
class PrimeLinkingNetworkInterceptorFactory @Inject constructor(
    @Named("AmazonAccessToken") private val amazonAccessToken: String
) {
    fun create(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header(AMAZON_ACCESS_TOKEN_HEADER, amazonAccessToken)
                .build()
        )
    }

    companion object {
        const val AMAZON_ACCESS_TOKEN_HEADER = "x-amz-access-token"
    }
}
