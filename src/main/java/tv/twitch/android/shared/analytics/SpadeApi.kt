package tv.twitch.android.shared.analytics

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import tv.twitch.android.network.KrakenApi
import tv.twitch.android.network.retrofit.ApiCallback
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * Sends analytics events to the Spade tracking endpoint.
 *
 * The endpoint is [DEFAULT_SPADE_URL] unless a custom one is saved in the spade preferences under
 * [CUSTOM_URL_PREF_KEY] (set from the savant "spade_url" setting or the debug settings); a custom
 * URL may point anywhere, e.g. a server on this machine.
 */
@Singleton
class SpadeApi @Inject constructor(
    private val spadeService: SpadeService,
    context: Context,
    private val failureThrottler: FailureThrottler
) {

    interface SpadeService {
        /**
         * Events travel as the form field "data": a JSON array of events, Base64-encoded.
         */
        @FormUrlEncoded
        @POST
        fun sendEvents(@Url url: String, @Field("data") data: String): Call<Void>
    }

    enum class SpadeUrlOverride {
        /** The custom URL when one is set, else the default. */
        NONE,
        /** Always the default URL. */
        FORCE_DEFAULT
    }

    private val spadePrefs: SharedPreferences = SharedPrefsUtil.getSpadePrefs(context)

    fun hasCustomUrl(): Boolean = !customUrl().isNullOrBlank()

    @JvmOverloads
    fun sendEvent(
        event: JSONObject,
        callback: ApiCallback<Void>?,
        urlOverride: SpadeUrlOverride = SpadeUrlOverride.NONE
    ) {
        send(listOf(event), callback, urlOverride)
    }

    /**
     * Sends all the given events in one request. The list is copied, so the caller may clear it.
     */
    fun sendEventsBatch(events: List<JSONObject>) {
        if (events.isEmpty()) {
            return
        }
        send(ArrayList(events), null, SpadeUrlOverride.NONE)
    }

    private fun send(events: List<JSONObject>, callback: ApiCallback<Void>?, urlOverride: SpadeUrlOverride) {
        val url = when (urlOverride) {
            SpadeUrlOverride.FORCE_DEFAULT -> DEFAULT_SPADE_URL
            SpadeUrlOverride.NONE -> customUrl()?.takeIf { it.isNotBlank() } ?: DEFAULT_SPADE_URL
        }
        val data = encodeEvents(events)
        spadeService.sendEvents(url, data).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    failureThrottler.onSuccess()
                    callback?.onRequestSucceeded(response.body())
                } else {
                    failureThrottler.onFailure()
                    Logger.e(LogTag.ANALYTICS_TRACKER, "Spade request failed with HTTP ${response.code()}")
                    callback?.onRequestFailed(ErrorResponse.create(response))
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                failureThrottler.onFailure()
                Logger.e(LogTag.ANALYTICS_TRACKER, "Spade request failed: ${t.message}")
                callback?.onRequestFailed(ErrorResponse.create(KrakenApi.ErrorType.UnknownError))
            }
        })
    }

    private fun customUrl(): String? = spadePrefs.getString(CUSTOM_URL_PREF_KEY, null)

    companion object {
        const val DEFAULT_SPADE_URL = "https://spade.twitch.tv/track"

        /**
         * The spade preference holding the custom endpoint, as written by MiniExperimentFetcher.
         */
        const val CUSTOM_URL_PREF_KEY = "high_quality_video_url"

        /**
         * The request body's "data" value for these events.
         */
        @JvmStatic
        fun encodeEvents(events: List<JSONObject>): String {
            val array = JSONArray()
            events.forEach { array.put(it) }
            return Base64.encodeToString(array.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        }
    }
}
