package com.amazon.ads.video

import java.io.IOException

/**
 * A simple wrapper around an HTTP client that returns the reply of a request.
 */
class SimpleHttpClient(private val timeout: Long, private val errorListener: OnErrorListener, private val httpClient: AdsHttpClient) {

    @Throws(IOException::class, InterruptedException::class)
    fun executeRequest(requestUrl: String, httpMethod: AdsHttpClient.HTTPMethod): String? {
        // toInt keeps only the low 32 bits, so a timeout above Int.MAX_VALUE wraps. 8_000L passes
        // as 8000.
        return httpClient.executeRequest(requestUrl,
                httpMethod,
                null,
                null,
                null,
                timeout.toInt(),
                errorListener)
    }
}
