package tv.twitch.android.network.retrofit

import okhttp3.Interceptor

/**
 * An OkHttp interceptor that tracks the requests passing through it.
 */
interface NetworkRequestTrackingInterceptor : Interceptor
