/*
 * Turns a Retrofit result wrapping a raw response body into an AdEdgeResponse. A 204 status means
 * no ad. A successful response with a body is read once and logged in chunks, then sent by content
 * subtype to a Gson-parsed OpenRTB display ad, raw VAST XML, or a parsing error. Every other case
 * becomes a generic error carrying the result's error message.
 */
package tv.twitch.android.shared.ad.edge.api

import com.google.gson.Gson
import java.io.IOException
import kotlin.math.min
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import tv.twitch.android.shared.ads.models.display.DisplayAdResponse
import tv.twitch.android.shared.ads.models.edge.api.AdEdgeResponse
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class AdEdgeResponseConverter(private val gson: Gson) {
    @Throws(IOException::class)
    fun convert(result: Result<ResponseBody>): AdEdgeResponse = when {
        // This is checked before the success branch, so a 204 with no body maps to NoAdResponse
        // rather than an error.
        result.response()?.code() == NO_AD_CODE -> AdEdgeResponse.NoAdResponse
        !result.isError && result.response()?.body() != null -> {
            val responseBody = result.response()?.body()!!
            // A response body can be read only once, so the string is captured here and reused for
            // both logging and parsing.
            val responseBodyString = responseBody.string()
            logAdEdgeResponse(responseBodyString)
            // Only the subtype is compared, so "application/json" yields "json" and "text/xml"
            // yields "xml".
            val type = responseBody.contentType()?.subtype
            when {
                responseBodyString.isNotEmpty() -> {
                    when (type) {
                        "json" -> AdEdgeResponse.OpenRtbDisplayAd(
                            gson.fromJson(responseBodyString, DisplayAdResponse::class.java)
                        )
                        "xml" -> AdEdgeResponse.VastXml(responseBodyString)
                        else -> AdEdgeResponse.RequestError.ParsingError(
                            "could not parse content type: ${responseBody.contentType()?.type}/$type"
                        )
                    }
                }
                else -> AdEdgeResponse.RequestError.ParsingError("empty body")
            }
        }
        else -> AdEdgeResponse.RequestError.Error(
            result.error()?.message ?: "unknown error",
            8003
        )
    }

    // Logs the response in chunks so long bodies are not truncated by the logger
    private fun logAdEdgeResponse(response: String) {
        // The range is inclusive of the length and min clamps each chunk's end. For example, 6500
        // characters log chunks starting at 0, 3000 and 6000.
        for (i in 0..response.length step LOG_MAX_CHAR) {
            Logger.d(LogTag.ADS_INFO, "adEdgeResponse: ${response.subSequence(i, min(i + LOG_MAX_CHAR, response.length))}")
        }
    }

    companion object {
        private const val NO_AD_CODE = 204
        private const val LOG_MAX_CHAR = 3000
    }
}
