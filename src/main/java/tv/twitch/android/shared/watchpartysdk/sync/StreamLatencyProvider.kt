package tv.twitch.android.shared.watchpartysdk.sync

/**
 * How far (in milliseconds) the viewer's live stream runs behind the broadcaster, so a synced
 * watch party position can be shifted by the same amount.
 */
interface StreamLatencyProvider {
    fun getLatency(): Long
}
