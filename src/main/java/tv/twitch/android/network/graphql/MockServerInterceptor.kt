package tv.twitch.android.network.graphql

import okhttp3.Interceptor
import okhttp3.Response

/**
 * We need to set the real GQL server url and port to mock GQL server interceptor wants the real
 * server url to fetch gql data.
 */
class MockServerInterceptor(private val realServerUrl: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Every request is forwarded with a mock_gql_real_server_url header holding realServerUrl
        // and is otherwise unchanged.
        val headers = originalRequest.newBuilder().addHeader(
            "mock_gql_real_server_url", realServerUrl
        ).build()
        return chain.proceed(headers)
    }

    companion object
}
