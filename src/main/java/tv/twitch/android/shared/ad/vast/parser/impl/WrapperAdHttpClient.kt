/*
 * Fetches wrapper ad tag URLs for VastParser2, giving back the raw response body as a String. It
 * uses a Retrofit client built on the ads-specific OkHttpClient.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tv.twitch.android.network.retrofit.StringConverterFactory

class WrapperAdHttpClient @Inject constructor(@Named("AdsOkHttpClient") private val okhttpClient: OkHttpClient) {

    private val wrapperAdApi: WrapperAdApi by lazy {
        Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl("https://twitch.tv")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(StringConverterFactory.create())
            .build()
            .create(WrapperAdApi::class.java)
    }

    fun requestAd(url: String): Single<String> = wrapperAdApi.getAdFromWrapperUrl(url)
}
