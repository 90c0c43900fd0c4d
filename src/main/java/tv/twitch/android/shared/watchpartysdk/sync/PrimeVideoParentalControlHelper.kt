/*
 * configure builds a Retrofit service on the device proxy and fixes the Authorization header as
 * "Bearer " plus the access token, keeping both in one Config. getPinInfo and validatePin send
 * that header on every call. Before configure, both return streams that fail with
 * IllegalStateException. A later configure replaces service and token together for calls made
 * after it.
 */
package tv.twitch.android.shared.watchpartysdk.sync

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import tv.twitch.android.shared.watchpartysdk.di.WatchPartySdkModule
import tv.twitch.android.shared.watchpartysdk.api.createWatchPartyApi
import tv.twitch.android.shared.watchpartysdk.api.model.ParentalControlPinInfoResponse
import tv.twitch.android.shared.watchpartysdk.api.model.ParentalControlPinValidationResponse

/**
 * Reads the Amazon account's parental control PIN settings and checks a PIN against them, on the
 * watch party's device proxy with the viewer's Amazon access token (both set by [configure]).
 */
class PrimeVideoParentalControlHelper @Inject constructor(
    @Named(WatchPartySdkModule.OK_HTTP_CLIENT) private val okHttpClient: OkHttpClient
) {
    private interface Api {
        @GET("GetParentalControlPinInfo")
        fun getPinInfo(@Header("Authorization") authorization: String): Single<ParentalControlPinInfoResponse>

        @POST("ValidateParentalControlPin")
        fun validatePin(
            @Header("Authorization") authorization: String,
            @Query("pin") pin: String
        ): Single<ParentalControlPinValidationResponse>
    }

    /**
     * Service and header sit in one object written by one assignment, so a call can never pair a
     * new service with an old token.
     */
    private class Config(val api: Api, val authorization: String)

    @Volatile
    private var config: Config? = null

    fun configure(deviceProxyBaseUrl: String, accessToken: String) {
        // The token is copied into the header string here; a different token takes effect only
        // when configure runs again.
        config = Config(createWatchPartyApi(okHttpClient, deviceProxyBaseUrl, Api::class.java), "Bearer $accessToken")
    }

    /**
     * Emits the one answer and completes, or emits only the error.
     */
    fun getPinInfo(): Flowable<ParentalControlPinInfoResponse> =
        withConfig { it.api.getPinInfo(it.authorization) }.toFlowable()

    /**
     * The response is reduced to its isValid flag, so a wrong PIN gives false, while a network or
     * configure failure fails the Single.
     */
    fun validatePin(pin: String): Single<Boolean> =
        withConfig { it.api.validatePin(it.authorization, pin) }.map { it.isValid }

    /**
     * config is read once, so the null check and the call use the same snapshot.
     */
    private fun <T> withConfig(call: (Config) -> Single<T>): Single<T> =
        config?.let(call) ?: Single.error(IllegalStateException("Parental controls used before configure"))
}
