/*
 * Collects the timing, size, status and TLS details of one OkHttp call and turns them into
 * readable text or an analytics property map. A Builder is created from the call id and the first
 * request, and its setters are called as the call progresses. build() then finishes it with a
 * CallResult: a success reads the status, the cache state, the header byte count and, for GraphQL
 * URLs, a peeked body length; an error falls back to any stored response's status or to the
 * exception text. For GraphQL URLs, both paths copy the request body to pull out the operation
 * name. The built object holds only vals, and its byte totals count a cached result as zero.
 */
package tv.twitch.android.network.eventlistener

import android.text.format.Formatter
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.io.use
import kotlin.math.max
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.TlsVersion
import okio.buffer
import okio.sink
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.network.R
import tv.twitch.android.network.analytics.RequestTag
import tv.twitch.android.network.graphql.GqlUtil
import tv.twitch.android.network.graphql.TwitchApolloClient

/**
 * Snapshot made by Builder.build. Nullable sizes and status mean the value was never reported,
 * which is different from zero. The durations default to 0 when no setter ran.
 */
@Suppress("TooManyFunctions")
class NetworkCallDetails(
    val callId: Int,
    private val url: HttpUrl,
    private val method: String,
    private val isCached: Boolean?,
    private val requestTag: RequestTag?,
    private val requestHeadersLength: Long?,
    private val requestBodyLength: Long?,
    private val gqlOperation: String?,
    private val statusCode: Int?,
    private val statusMessage: String?,
    private val responseHeadersLength: Long?,
    private val responseBodyLength: Long?,
    private val callDuration: Long,
    private val dnsLookupDuration: Long,
    private val connectingDuration: Long,
    private val connectedDuration: Long,
    private val responseHeadersDuration: Long,
    private val responseBodyDuration: Long,
    private val requestHeadersDuration: Long,
    private val requestBodyDuration: Long,
    private val tlsVersion: TlsVersion?,
    private val connectionProtocol: String?
) {

    /**
     * Mutable accumulator for one call. Setters only store values, and all derived fields (status,
     * cache flag, GraphQL name, header and body lengths) are filled in inside build(). So nothing
     * here is final until build runs.
     */
    class Builder(private val callId: Int, private var request: Request) {
        private var url: HttpUrl = request.url
        private var method: String = request.method
        private var isCached: Boolean? = null
        /**
         * A missing tag, or a tag of another type, leaves this null. toSpadeProperties then
         * reports "native" as the request location.
         */
        private var requestTag: RequestTag? = request.tag() as? RequestTag
        private var requestHeadersLength: Long? = null
        private var requestBodyLength: Long? = null
        private var responseBodyLength: Long? = null
        private var responseHeadersLength: Long? = null
        private var gqlOperation: String? = null
        private var callDuration: Long = 0
        private var dnsLookupDuration: Long = 0
        private var connectingDuration: Long = 0
        private var connectedDuration: Long = 0
        private var responseHeadersDuration: Long = 0
        private var responseBodyDuration: Long = 0
        private var requestHeadersDuration: Long = 0
        private var requestBodyDuration: Long = 0
        private var statusCode: Int? = null
        private var statusMessage: String? = null
        private var tlsVersion: TlsVersion? = null
        private var connectionProtocol: String? = null
        /**
         * Read only by logError, so a failed call can still report a status that was received
         * before the failure. The success path uses the response carried by CallResult instead.
         */
        private var response: Response? = null

        /**
         * Refreshes url, method and tag together so that the snapshot describes the latest
         * request. gqlOperation and the recorded lengths are not cleared here.
         */
        fun updateRequest(request: Request) {
            this.request = request
            url = request.url
            method = request.method
            requestTag = request.tag() as? RequestTag
        }

        fun setRequestHeadersLength(headersLength: Long?) {
            requestHeadersLength = headersLength
        }

        fun setRequestBodyLength(bodyLength: Long?) {
            requestBodyLength = bodyLength
        }

        fun setCallDuration(duration: Long) {
            callDuration = duration
        }

        fun setDnsLookupDuration(duration: Long) {
            dnsLookupDuration = duration
        }

        fun setConnectingDuration(duration: Long) {
            connectingDuration = duration
        }

        fun setConnectedDuration(duration: Long) {
            connectedDuration = duration
        }

        fun setRequestBodyDuration(duration: Long) {
            requestBodyDuration = duration
        }

        fun setRequestHeadersDuration(duration: Long) {
            requestHeadersDuration = duration
        }

        fun setResponseBodyDuration(duration: Long) {
            responseBodyDuration = duration
        }

        fun setResponseHeadersDuration(duration: Long) {
            responseHeadersDuration = duration
        }

        fun setTlsVersion(version: TlsVersion?) {
            tlsVersion = version
        }

        fun setConnectionProtocol(protocol: String?) {
            connectionProtocol = protocol
        }

        fun setResponse(response: Response?) {
            this.response = response
        }

        fun setResponseBodyLength(bodyLength: Long?) {
            responseBodyLength = bodyLength
        }

        /**
         * The log step must run before the constructor call, because it writes statusCode,
         * statusMessage, isCached, gqlOperation and the response lengths that the snapshot copies.
         * Calling build again reruns it. An earlier responseBodyLength survives, because of the
         * null check in maybeReadResponseBodyLength.
         */
        fun build(callResult: CallResult): NetworkCallDetails {
            when (callResult) {
                is CallResult.Success -> logSuccess(callResult.response, request)
                is CallResult.Error -> logError(callResult.ioe, request)
            }
            return NetworkCallDetails(
                callId = callId,
                url = url,
                method = method,
                isCached = isCached,
                requestTag = requestTag,
                requestHeadersLength = requestHeadersLength,
                requestBodyLength = requestBodyLength,
                gqlOperation = gqlOperation,
                statusCode = statusCode,
                statusMessage = statusMessage,
                responseHeadersLength = responseHeadersLength,
                responseBodyLength = responseBodyLength,
                callDuration = callDuration,
                dnsLookupDuration = dnsLookupDuration,
                connectingDuration = connectingDuration,
                connectedDuration = connectedDuration,
                responseHeadersDuration = responseHeadersDuration,
                responseBodyDuration = responseBodyDuration,
                requestHeadersDuration = requestHeadersDuration,
                requestBodyDuration = requestBodyDuration,
                tlsVersion = tlsVersion,
                connectionProtocol = connectionProtocol
            )
        }

        /**
         * The GraphQL name is taken from the request passed in, not from the stored one. A failure
         * parsing it is reported but does not stop the status from being set.
         */
        private fun logError(e: IOException?, request: Request) {
            request.body?.let { body ->
                maybeLogGraphQL(
                    url = request.url.toString(),
                    body = body
                )
            }
            // Null when setResponse was never called with a response.
            statusCode = response?.code
            // Falls back in order: the response message, then the exception text, then "unknown".
            // With no response and no exception, the message is "unknown" and the status code
            // stays null.
            statusMessage = response?.message ?: e?.toString() ?: "unknown"
        }

        private fun logSuccess(response: Response, request: Request) {
            statusCode = response.code
            statusMessage = response.message
            request.body?.let { body ->
                maybeLogGraphQL(
                    url = request.url.toString(),
                    body = body
                )
            }
            // True only when the whole response came from cache. A conditional request that was
            // revalidated over the network has both cacheResponse and networkResponse, so it
            // counts as not cached.
            isCached = response.cacheResponse != null && response.networkResponse == null
            // Header bytes are recorded only when the network was used. A cached call leaves
            // responseHeadersLength null.
            if (isCached == false) {
                responseHeadersLength = response.headers.byteCount()
            }
            // Runs after isCached is set, but it peeks the body whether or not the response was
            // cached.
            maybeReadResponseBodyLength(request, response)
        }

        private fun maybeReadResponseBodyLength(request: Request, response: Response) {
            // Only GraphQL endpoints pay for a peek. Other calls keep whatever length
            // setResponseBodyLength supplied.
            if (with(TwitchApolloClient) { request.url.toString().isValidGraphQlUrl() }) {
                try {
                    // A length set earlier by the event listener wins over the peeked one.
                    if (responseBodyLength == null) {
                        // peekBody copies at most the limit, so the figure is capped. For example,
                        // a 2,000,000-byte body records 500000, and a 1,200-byte body records
                        // 1200.
                        responseBodyLength = response.peekBody(RESPONSE_BODY_PEEK_LIMIT).contentLength()
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        private fun maybeLogGraphQL(
            url: String,
            body: RequestBody
        ) {
            if (with(TwitchApolloClient) { url.isValidGraphQlUrl() }) {
                // A null name does not overwrite a name set on an earlier build.
                getGraphQLOperationName(body)?.let { gqlOperation = it }
            }
        }

        /**
         * A one-shot body can be written only once, and copying it here would use up the only
         * write. So those bodies give no operation name.
         */
        private fun getGraphQLOperationName(body: RequestBody): String? {
            return if (!body.isOneShot()) {
                var gqlOperation: String? = null
                val bodyStream = ByteArrayOutputStream()
                // The body is written into memory, so this costs a full copy of the request
                // payload.
                try {
                    // Closing the sink flushes the written body into the stream
                    bodyStream.sink().buffer().use { sink ->
                        body.writeTo(sink)
                    }
                    // Decodes the bytes with the platform default charset before parsing.
                    gqlOperation = GqlUtil().getOperationName(bodyStream.toString())
                } catch (e: Exception) {
                    // A parse failure returns null after reporting. In debug builds this call may
                    // throw instead, going by its name.
                    CrashReporterUtil.throwDebugAndLogProd(e, R.string.failed_to_parse_gql_operation_name)
                } finally {
                    bodyStream.close()
                }
                gqlOperation
            } else {
                null
            }
        }
    }

    /**
     * Lists the fields one per line and skips any that are null. The GraphQL name is appended to
     * the URL line after a comma.
     */
    override fun toString(): String {
        val toStringBuilder = StringBuilder()
        toStringBuilder
            .append("Request ID: $callId")
            .append("\nEndpoint url: $url")

        gqlOperation?.let {
            toStringBuilder.append(", $it")
        }

        // Latency shows connectedDuration, not callDuration.
        toStringBuilder.append("\nMethod: $method")
            .append("\nLatency: ${connectedDuration}ms")

        statusMessage?.let {
            toStringBuilder.append("\nStatus Message: $it")
        }

        // The message appears twice when both values are set, for example "Status Message: OK"
        // followed by "Status: 200 OK".
        statusCode?.let {
            toStringBuilder.append("\nStatus: $it $statusMessage")
        }

        isCached?.let {
            toStringBuilder.append("\nIs cached: $it")
        }

        requestHeadersLength?.let {
            toStringBuilder.append("\nRequest headers length: $it")
        }

        requestBodyLength?.let {
            toStringBuilder.append("\nRequest body length: $it")
        }

        responseHeadersLength?.let {
            toStringBuilder.append("\nResponse headers length: $it")
        }

        responseBodyLength?.let {
            toStringBuilder.append("\nResponse body length: $it")
        }

        // The transmitted and received totals are formatted into a readable size using the
        // application context. A cached call shows zero here.
        val dataUsageInBytes = getDataUsageInBytes()
        toStringBuilder.append("\nTotal data usage: ${
            Formatter.formatFileSize(
                ApplicationContext.instance.context,
                dataUsageInBytes
            )
        }")

        return toStringBuilder.toString()
    }

    fun toSpadeProperties(): HashMap<String, Any?> {
        val map = hashMapOf<String, Any?>(
            "request_url" to url.newBuilder().query(null).build().toString(),
            "http_request_method" to method,
            "duration" to connectedDuration,
            "bytes_transmitted" to getTxDataUsageInBytes(),
            "bytes_received" to getRxDataUsageInBytes(),
            "request_location" to (requestTag?.requestFrom ?: "native")
        )

        statusCode?.let {
            map["http_response_status_code"] = it
        }

        // Always present, even when null, unlike the optional keys around it.
        map["status_message"] = statusMessage

        gqlOperation?.let {
            map["api_name"] = it
        }

        map["call_duration"] = callDuration
        map["dns_lookup_duration"] = dnsLookupDuration
        map["connecting_duration"] = connectingDuration
        map["request_headers_duration"] = requestHeadersDuration
        map["request_body_duration"] = requestBodyDuration
        map["response_headers_duration"] = responseHeadersDuration
        map["response_body_duration"] = responseBodyDuration
        tlsVersion?.let {
            // The TlsVersion enum value itself is stored, not a string.
            map["tls_version"] = it
        }

        connectionProtocol?.let {
            map["connection_protocol"] = it
        }

        return map
    }

    /**
     * Sum of the transmitted and received bytes. A cached call yields 0.
     */
    private fun getDataUsageInBytes(): Long {
        return getRxDataUsageInBytes() + getTxDataUsageInBytes()
    }

    /**
     * Bytes sent. It is zero for a cached call. Unknown lengths add nothing, and negative lengths
     * are clamped to 0. For example, headers 120 and body -1 give 120.
     */
    private fun getTxDataUsageInBytes(): Long {
        var totalBytes: Long = 0
        if (isCached == true) {
            return totalBytes
        }

        requestHeadersLength?.let {
            totalBytes += max(0, it)
        }

        requestBodyLength?.let {
            totalBytes += max(0, it)
        }

        return totalBytes
    }

    /**
     * Bytes received, following the same rules. For example, headers 300 and a peeked body of
     * 500000 give 500300.
     */
    private fun getRxDataUsageInBytes(): Long {
        var totalBytes: Long = 0
        if (isCached == true) {
            return totalBytes
        }

        responseHeadersLength?.let {
            totalBytes += max(0, it)
        }

        responseBodyLength?.let {
            totalBytes += max(0, it)
        }

        return totalBytes
    }

    /**
     * Value equality over all 22 constructor properties, with nullable fields compared by ==.
     */
    @Suppress("ComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkCallDetails) return false

        if (callId != other.callId) return false
        if (url != other.url) return false
        if (method != other.method) return false
        if (isCached != other.isCached) return false
        if (requestTag != other.requestTag) return false
        if (requestHeadersLength != other.requestHeadersLength) return false
        if (requestBodyLength != other.requestBodyLength) return false
        if (gqlOperation != other.gqlOperation) return false
        if (statusCode != other.statusCode) return false
        if (statusMessage != other.statusMessage) return false
        if (responseHeadersLength != other.responseHeadersLength) return false
        if (responseBodyLength != other.responseBodyLength) return false
        if (callDuration != other.callDuration) return false
        if (dnsLookupDuration != other.dnsLookupDuration) return false
        if (connectingDuration != other.connectingDuration) return false
        if (connectedDuration != other.connectedDuration) return false
        if (responseHeadersDuration != other.responseHeadersDuration) return false
        if (responseBodyDuration != other.responseBodyDuration) return false
        if (requestHeadersDuration != other.requestHeadersDuration) return false
        if (requestBodyDuration != other.requestBodyDuration) return false
        if (tlsVersion != other.tlsVersion) return false
        if (connectionProtocol != other.connectionProtocol) return false

        return true
    }

    @Suppress("ComplexMethod")
    override fun hashCode(): Int {
        var result = callId
        result = 31 * result + url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + (isCached?.hashCode() ?: 0)
        result = 31 * result + (requestTag?.hashCode() ?: 0)
        result = 31 * result + (requestHeadersLength?.hashCode() ?: 0)
        result = 31 * result + (requestBodyLength?.hashCode() ?: 0)
        result = 31 * result + (gqlOperation?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (responseHeadersLength?.hashCode() ?: 0)
        result = 31 * result + (responseBodyLength?.hashCode() ?: 0)
        result = 31 * result + callDuration.hashCode()
        result = 31 * result + dnsLookupDuration.hashCode()
        result = 31 * result + connectingDuration.hashCode()
        result = 31 * result + connectedDuration.hashCode()
        result = 31 * result + responseHeadersDuration.hashCode()
        result = 31 * result + responseBodyDuration.hashCode()
        result = 31 * result + requestHeadersDuration.hashCode()
        result = 31 * result + requestBodyDuration.hashCode()
        result = 31 * result + (tlsVersion?.hashCode() ?: 0)
        result = 31 * result + (connectionProtocol?.hashCode() ?: 0)
        return result
    }

    companion object {
        // Upper bound on how much of a GraphQL response body is peeked to measure its length.
        private const val RESPONSE_BODY_PEEK_LIMIT = 500000L
    }
}
