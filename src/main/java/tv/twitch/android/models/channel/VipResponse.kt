package tv.twitch.android.models.channel

/**
 * Outcome of a VIP change: Success with the result, or Failure with the error code.
 */
sealed class VipResponse<R, E>
