/*
 * Records the timing, sizes and status of one HTTP request, assembled through the nested Builder,
 * which gathers fields while the call runs and then produces the immutable record. The record
 * renders a two-line summary, a detailed multi-line text and an analytics property map, and all of
 * them take latency and byte counts from the same private helpers. Byte counts are zero for cached
 * responses, and negative lengths are clamped to zero. Builder.build reports a non-fatal error
 * when the response time precedes the request time, yet still returns the record.
 */
package tv.twitch.android.network.analytics

import android.text.format.Formatter
import kotlin.math.max
import okhttp3.HttpUrl
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.network.R
import tv.twitch.android.util.LogArg

/**
 * Data class for an outgoing HTTP network request
 */
data class HttpTrafficStats(
    val requestId: Int,
    val url: HttpUrl,
    private val method: String,
    private val requestTimeStamp: Long,
    private val responseTimeStamp: Long,
    private val error: String?,
    private val isCached: Boolean?,
    private val requestTag: RequestTag?,
    private val requestHeadersLength: Long?,
    private val requestBodyLength: Long?,
    private val gqlOperation: String?,
    private val statusCode: Int?,
    private val statusMessage: String?,
    private val responseHeadersLength: Long?,
    private val responseBodyLength: Long?
) {
    /**
     * Copy of the URL without its query string, used by the summary and the analytics map;
     * toString still prints the full url.
     */
    private val urlWithoutQuery = url.newBuilder().query(null).build()

    /**
     * Produces 'No.<id>: <url without query>[, <operation>]', then a second line with method,
     * status code and message, formatted total size and latency; statusCode prints as null when
     * absent.
     */
    fun getSummary(): String {
        val builder = StringBuilder()

        builder
                .append("No.$requestId:")
                .append(" $urlWithoutQuery")

        gqlOperation?.let {
            builder.append(", $it")
        }

        builder
                .append("\n$method")
                .append(" $statusCode $statusMessage")
                .append(" ${Formatter.formatFileSize(ApplicationContext.instance.context, getDataUsageInBytes())}")
                .append(" ${getLatency()}ms")

        return builder.toString()
    }

    /**
     * Optional fields appear only when non-null, and statusMessage is printed only next to a
     * present statusCode.
     */
    override fun toString(): String {
        val builder = StringBuilder()

        builder.append("Request ID: $requestId")
                .append("\nEndpoint url: $url")

        gqlOperation?.let {
            builder.append(", $it")
        }

        builder.append("\nMethod: $method")
                .append("\nLatency: ${getLatency()}ms")

        error?.let {
            builder.append("\nError: $it")
        }

        statusCode?.let {
            builder.append("\nStatus: $it $statusMessage")
        }

        isCached?.let {
            builder.append("\nIs cached: $it")
        }

        requestHeadersLength?.let {
            builder.append("\nRequest headers length: $it")
        }

        requestBodyLength?.let {
            builder.append("\nRequest body length: $it")
        }

        responseHeadersLength?.let {
            builder.append("\nResponse headers length: $it")
        }

        responseBodyLength?.let {
            builder.append("\nResponse body length: $it")
        }

        builder.append("\nTotal data usage: ${Formatter.formatFileSize(ApplicationContext.instance.context, getDataUsageInBytes())}")

        return builder.toString()
    }

    /**
     * Url, method, duration and both byte counts are always present; the status code and api_name
     * are added only when known, because the map's values cannot be null.
     */
    fun toSpadeProperties(): HashMap<String, Any> {
        val properties = HashMap<String, Any>()

        properties["request_url"] = urlWithoutQuery.toString()
        properties["http_request_method"] = method
        properties["duration"] = getLatency()
        properties["bytes_transmitted"] = getTxDataUsageInBytes()
        properties["bytes_received"] = getRxDataUsageInBytes()
        // Without a request tag the location defaults to native.
        properties["request_location"] = requestTag?.requestFrom ?: "native"
        statusCode?.let { properties["http_response_status_code"] = it }
        gqlOperation?.let { properties["api_name"] = it }

        return properties
    }

    /**
     * Raw difference, e.g. request 1000 and response 1250 give 250; it goes negative when the
     * response time was never set (-1) or comes first.
     */
    private fun getLatency(): Long {
        return responseTimeStamp - requestTimeStamp
    }

    // Returns accurate metadata only when the request is NOT cached.
    private fun getDataUsageInBytes(): Long {
        return getTxDataUsageInBytes() + getRxDataUsageInBytes()
    }

    private fun getTxDataUsageInBytes(): Long {
        // A cached response counts as zero bytes; otherwise null lengths add nothing and negative
        // ones count as 0, e.g. headers 300 and body -1 give 300.
        if (isCached == true) {
            return 0
        }

        var result: Long = 0

        requestHeadersLength?.let {
            result += max(0L, it)
        }

        requestBodyLength?.let {
            result += max(0L, it)
        }

        return result
    }

    /**
     * Same rules as the transmit count, applied to the response headers and body.
     */
    private fun getRxDataUsageInBytes(): Long {
        if (isCached == true) {
            return 0
        }

        var result: Long = 0

        responseHeadersLength?.let {
            result += max(0L, it)
        }

        responseBodyLength?.let {
            result += max(0L, it)
        }

        return result
    }

    /**
     * The id, url, method and start time are fixed at construction; the other properties are
     * assigned as they become known, before build is called.
     */
    class Builder(
        private val requestId: Int,
        private val url: HttpUrl,
        private val method: String,
        var requestTimeStamp: Long
    ) {
        var error: String? = null
        var isCached: Boolean? = null
        var requestTag: RequestTag? = null
        var requestHeadersLength: Long? = null
        var requestBodyLength: Long? = null
        var gqlOperation: String? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var responseHeadersLength: Long? = null
        var responseBodyLength: Long? = null

        /**
         * -1 marks a response time that was never recorded, so build logs the ordering error
         * against any non-negative request time.
         */
        var responseTimeStamp: Long = -1
            set(v) {
                field = v
            }

        // If there are new dependencies from the `HttpTrafficStats` class, add them here.
        fun build(): HttpTrafficStats {
            // This only reports to the crash reporter and does not stop the record from being
            // built.
            if (responseTimeStamp < requestTimeStamp) {
                CrashReporterUtil.logNonFatalException(
                    IllegalArgumentException("responseTimeStamp should be later than requestTimeStamp"),
                    R.string.request_and_response_time_error,
                    LogArg.Safe(requestTimeStamp.toString()),
                    LogArg.Safe(
                        responseTimeStamp.toString()
                    )
                )
            }
            return HttpTrafficStats(
                requestId,
                url,
                method,
                requestTimeStamp,
                responseTimeStamp,
                error,
                isCached,
                requestTag,
                requestHeadersLength,
                requestBodyLength,
                gqlOperation,
                statusCode,
                statusMessage,
                responseHeadersLength,
                responseBodyLength
            )
        }
    }
}
