package tv.twitch.android.shared.watchpartysdk.api

import javax.inject.Inject
import okhttp3.Interceptor
import tv.twitch.android.network.AccessTokenProvider

/**
 * Makes the interceptor that marks each watch party request with the device it comes from and,
 * once the viewer has signed in to Amazon, authorizes it with their access token.
 */
class WatchPartyNetworkInterceptorFactory @Inject constructor(
    private val accessTokenProvider: AccessTokenProvider
) {
    fun create(deviceTypeId: String, deviceId: String): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
            .header("X-Device-Type-Id", deviceTypeId)
            .header("X-Device-Id", deviceId)
            .apply { accessTokenProvider.getAccessToken()?.let { header("Authorization", "Bearer $it") } }
            .build()
        chain.proceed(request)
    }
}
