package tv.twitch.android.network

/**
 * A failed request, published to the app-wide network error subject: its URL, the HTTP code (0
 * when no response arrived), the retry it was on, the retry limit and the codes that are retried.
 */
data class GlobalNetworkErrorEvent(
    val url: String?,
    val responseCode: Int,
    val currentRetry: Int,
    val maxRetries: Int,
    val retryCodes: Set<Int>
)
