package tv.twitch.android.network

/**
 * Gives the id of the current app session, sent with GraphQL requests.
 */
interface AppSessionIdProvider {
    fun getAppSessionId(): String
}
