package tv.twitch.android.network.analytics

/**
 * Attached to an OkHttp request as its tag, to name where in the app the request came from.
 */
data class RequestTag(val requestFrom: String)
