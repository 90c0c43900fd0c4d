/*
 * Fetches the Android mobile settings JSON over Retrofit and reports whether it was fetched,
 * unchanged or failed. getSavantSettings chooses an environment, which is production unless a
 * debug build names another. It adds an If-None-Match header when an etag is known and calls the
 * matching SavantSettingsService endpoint. toSettingsResponse then turns the HTTP response into a
 * SavantSettingsResponse, and the returned ETag lets the caller make its next request conditional.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.provider.experiments.SavantEnvironment
import tv.twitch.android.provider.experiments.SavantSettingsApi
import tv.twitch.android.provider.experiments.SavantSettingsResponse

class SavantSettingsApiImpl @Inject constructor(
    @Named("KrakenRetrofit") retrofit: Retrofit
) : SavantSettingsApi {

    private val savantSettingsService: SavantSettingsService =
        retrofit.create(SavantSettingsService::class.java)

    override fun getSavantSettings(
        environmentStr: String?,
        etag: String?
    ): Single<SavantSettingsResponse> {
        // Only debug builds may pick a non-production environment
        val environment = if (BuildConfigUtil.isDebugConfigEnabled() && environmentStr != null) {
            // indexOf gives -1 for an unrecognised name, which takeUnless turns into null so
            // production is used; the position found in names picks the entry from values(), so
            // the two must line up.
            val index = SavantEnvironment.names.indexOf(environmentStr)
                .takeUnless { it == -1 }
            index?.let { SavantEnvironment.values()[it] } ?: SavantEnvironment.PRODUCTION
        } else {
            SavantEnvironment.PRODUCTION
        }

        // With no etag the map stays empty and the request is unconditional.
        val headers = mutableMapOf<String, String>().apply {
            if (etag != null) {
                put("If-None-Match", etag)
            }
        }

        // Network and mapping failures become SavantSettingsResponse.Error rather than an error
        // signal, so subscribers never see onError.
        return getSavantSettings(environment, headers)
            .map(::toSettingsResponse)
            .onErrorReturnItem(SavantSettingsResponse.Error)
    }

    private fun getSavantSettings(environment: SavantEnvironment, headers: Map<String, String>) =
        when (environment) {
            SavantEnvironment.PRODUCTION -> savantSettingsService.getProductionSavantSettings(headers)
            SavantEnvironment.TEST -> savantSettingsService.getTestSavantSettings(headers)
            SavantEnvironment.DEVELOPMENT -> savantSettingsService.getDevelopmentSavantSettings(headers)
        }

    interface SavantSettingsService {

        @GET("https://static.twitchcdn.net/config/settings.mobile.android.json")
        fun getProductionSavantSettings(@HeaderMap headers: Map<String, String>): Single<Response<String>>

        @GET("https://static.twitchcdn.net/config/settings.mobile.android.test.json")
        fun getTestSavantSettings(@HeaderMap headers: Map<String, String>): Single<Response<String>>

        @GET("https://static.twitchcdn.net/config/settings.mobile.android.development.json")
        fun getDevelopmentSavantSettings(@HeaderMap headers: Map<String, String>): Single<Response<String>>
    }

    companion object {

        /**
         * Retrofit counts only 2xx as successful, so a 304 skips the first branch and becomes
         * NotModified, and every other code becomes Error; a successful body may be null and is
         * passed on as is.
         */
        private fun toSettingsResponse(response: Response<String>): SavantSettingsResponse {
            return when {
                response.isSuccessful -> {
                    val nextEtag = response.headers()?.get("ETag")
                    val jsonString = response.body()
                    SavantSettingsResponse.Fetched(jsonString, nextEtag)
                }
                response.code() == 304 -> {
                    SavantSettingsResponse.NotModified
                }
                else -> {
                    SavantSettingsResponse.Error
                }
            }
        }
    }
}
