/*
 * The request is copied with the session header set, and the copy is passed on. OkHttp's header()
 * replaces any value already present rather than adding a second one.
 */
package tv.twitch.android.network.graphql

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import tv.twitch.android.network.AppSessionIdProvider

/**
 * Adds the app session id header to each GraphQL request.
 */
class AppSessionIdInterceptor @Inject constructor(
    private val appSessionIdProvider: AppSessionIdProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER, appSessionIdProvider.getAppSessionId())
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER = "X-App-Session-Id"
    }
}
