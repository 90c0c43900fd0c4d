/*
 * Fires tracking pixels through the named ads OkHttpClient by passing each URL to a Retrofit-built
 * PixelTrackingApi.
 */
package tv.twitch.android.shared.ads.tracking

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import tv.twitch.android.shared.ads.pub.PixelTrackingClient

class PixelTrackingClientImpl @Inject constructor(
    @Named("AdsOkHttpClient") private val okhttpClient: OkHttpClient
) : PixelTrackingClient {

    private val pixelTrackingApi: PixelTrackingApi by lazy {
        Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl("https://twitch.tv") // required by retrofit, it's not going to be used
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
            .create(PixelTrackingApi::class.java)
    }

    override fun trackPixel(url: String): Completable {
        return pixelTrackingApi.firePixelUrl(url)
    }
}
