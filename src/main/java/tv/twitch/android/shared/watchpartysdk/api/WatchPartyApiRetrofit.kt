package tv.twitch.android.shared.watchpartysdk.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Retrofit service of [type] on [baseUrl] (the watch party's device proxy), over [okHttpClient].
 * Retrofit resolves paths against a base ending in "/", so one is added when missing.
 */
internal fun <T> createWatchPartyApi(okHttpClient: OkHttpClient, baseUrl: String, type: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(type)
