/*
 * Sends viewability verification traffic and fetches a JavaScript resource, both through injected
 * network clients. fireVerificationNotExecuted fills a reason into each tracking URL and fires
 * them together as one Completable. getOmInitializationScript runs a blocking OkHttp call inside
 * Single.create, so it occupies whichever thread subscribes; the Single is then wrapped with
 * exponentialBackoff using RETRY_COUNT and passed through onSuccessCache.
 */
package com.amazon.ads.video.viewability.api

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.Request
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.shared.ads.pub.PixelTrackingClient
import tv.twitch.android.util.Optional
import tv.twitch.android.util.onSuccessCache

class OmSdkApi @Inject constructor(
    private val pixelTrackingClient: PixelTrackingClient,
    @Named("AdsOkHttpClient") private val okhttpClient: OkHttpClient
) {

    /**
     * Fires the verificationNotExecuted reason pixel.
     *
     * @param uris: List of URL containing the [REASON] macro
     * @param reason: reason why the verification script did not execute.
     */
    fun fireVerificationNotExecuted(reason: String, uris: List<Uri>): Completable {
        // Each literal [REASON] token is replaced, so reason "timeout" turns r=[REASON] into
        // r=timeout. The Completable finishes only after every pixel completes, fails on the first
        // pixel error, and completes at once for an empty list.
        return uris
            .map { uri ->
                val trackingUrl = uri.toString().replace("[REASON]", reason)
                pixelTrackingClient.trackPixel(trackingUrl)
            }.let {
                Completable.mergeArray(*it.toTypedArray())
            }
    }

    fun getOmInitializationScript(): Single<Optional<String>> {
        val jsUrl = OM_JS_URL
        return Single.create<Optional<String>> {
            try  {
                val request = Request.Builder()
                        .get()
                        .url(jsUrl)
                        .build()

                val call = okhttpClient.newCall(request)
                val response = call.execute()
                // A non-2xx code becomes an IOException, so it takes the same catch path as
                // network failures and reaches onError.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected response code ${response.code}")
                }
                val script = response.body?.byteString()?.string(Charset.defaultCharset())
                it.onSuccess(Optional.of(script))
            } catch (e: Exception) {
                // onError is skipped once the subscriber has disposed, so a late failure is not
                // sent downstream.
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }
        }
                .exponentialBackoff(RETRY_COUNT)
                .onSuccessCache()
    }

    companion object {
        private const val OM_JS_URL = "https://cdn.example/om-resources/om-sdk/omsdk-v1.3.2.js"
        private const val RETRY_COUNT = 3
    }
}
