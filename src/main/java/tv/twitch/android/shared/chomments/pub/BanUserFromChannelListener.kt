package tv.twitch.android.shared.chomments.pub

/**
 * Told once whether a ban asked of ChannelCapabilitiesFetcher went through.
 */
interface BanUserFromChannelListener {
    fun banRequestCompleted(success: Boolean)
}
