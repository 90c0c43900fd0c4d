/*
 * Retrofit GET to an absolute tracking-pixel URL, as a Completable.
 */
package tv.twitch.android.shared.ads.tracking

import io.reactivex.Completable

import retrofit2.http.GET
import retrofit2.http.Url

interface PixelTrackingApi {
    @GET
    fun firePixelUrl(@Url url: String): Completable
}
