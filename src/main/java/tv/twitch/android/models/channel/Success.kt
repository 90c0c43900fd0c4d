package tv.twitch.android.models.channel

/**
 * Success outcome: it carries the result and no error code.
 */
data class Success<R, E>(val response: R) : VipResponse<R, E>()
