package tv.twitch.android.models.channel

/**
 * Logins of a channel's VIPs.
 */
data class GetVipsResponse(val usernames: List<String>)
