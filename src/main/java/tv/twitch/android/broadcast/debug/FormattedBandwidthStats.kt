package tv.twitch.android.broadcast.debug

/**
 * Class containing a formatted version of the [tv.twitch.broadcast.BandwidthStat] fields,
 * that maintain the same data but in [String] format for binding purposes.
 *
 *  @param actualBitrate - (in bps) measured bitrate of the broadcast
 *  @param recommendedBps - (in bps) recommended bitrate for the broadcast
 *  @param encoderBitrate - (in bps) output bitrate of the encoder
 *  @param backBufferSeconds - the number of seconds of back buffer
 */
data class FormattedBandwidthStats(
    val actualBitrate: String,
    val recommendedBps: String,
    val encoderBitrate: String,
    val backBufferSeconds: String
) {

    companion object {
        /**
         * Every field shows "--" in place of a number. One instance is shared, since the class is
         * immutable.
         */
        val emptyStats = FormattedBandwidthStats("--", "--", "--", "--")
    }
}
