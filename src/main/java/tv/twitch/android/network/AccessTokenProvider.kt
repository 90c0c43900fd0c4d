package tv.twitch.android.network

/**
 * Gives the OAuth token to authorize requests with, or null when there is none.
 */
interface AccessTokenProvider {
    fun getAccessToken(): String?
}
