package tv.twitch.android.shared.chomments.pub

/**
 * Told whether a request to ban a user from a channel's chat succeeded.
 */
interface BanUserFromChannelListener {
    fun banRequestCompleted(success: Boolean)
}
