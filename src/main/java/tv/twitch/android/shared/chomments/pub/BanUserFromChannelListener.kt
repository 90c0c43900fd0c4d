package tv.twitch.android.shared.chomments.pub

/**
<<<<<<< HEAD
 * Told once whether a ban asked of ChannelCapabilitiesFetcher went through.
=======
 * Told whether a request to ban a user from a channel's chat succeeded.
>>>>>>> chat
 */
interface BanUserFromChannelListener {
    fun banRequestCompleted(success: Boolean)
}
