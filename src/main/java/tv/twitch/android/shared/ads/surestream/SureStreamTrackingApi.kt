/*
 * Fires an ad tracking URL as a POST with no body to the full URL given, through a Retrofit
 * service; the caller subscribes to the returned Completable to send it and learn the outcome.
 */
package tv.twitch.android.shared.ads.surestream

import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.http.POST
import retrofit2.http.Url

class SureStreamTrackingApi @Inject constructor(@Named("KrakenRetrofit") retrofit: Retrofit) {

    private val service = retrofit.create(SureStreamTrackingService::class.java)

    fun fireTrackingUrl(url: String) = service.fireTrackingUrl(url = url)

    private interface SureStreamTrackingService {
        @POST
        fun fireTrackingUrl(@Url url: String): Completable
    }
}
