package tv.twitch.android.broadcast.debug

import java.text.NumberFormat

import tv.twitch.broadcast.BandwidthStat

/**
 * Class representing data points that we track during a broadcast, that we want to display to the
 * user
 *
 * @param uptime - The amount of time (in seconds) that the broadcast has been running
 * @param totalMemoryUsage - The total memory usage that is displayed to the user
 */
data class BroadcastDebugInfo(val uptime: Long, val totalMemoryUsage: Float)

/**
 * Converts the data in a [BandwidthStat] object to a [FormattedBandwidthStats] that should be
 * used for binding purposes
 *
 * @param numberFormat - the NumberFormat that we should use when converting the
 *      [BandwidthStat] fields to strings
 */
fun BandwidthStat.toFormattedBandwidthStats(numberFormat: NumberFormat): FormattedBandwidthStats {
    /**
     * With a US-locale NumberFormat, 2500000 bits per second becomes "2,500,000", and the grouping
     * follows the format passed in.
     */
    val actualBitrate = numberFormat.format(measuredBitsPerSecond)
    val recommendedBps = numberFormat.format(recommendedBitsPerSecond)
    val encoderBitrate = numberFormat.format(encoderOutputBitsPerSecond)
    /**
     * Inside its own initializer this local is not yet in scope, so the argument is the
     * BandwidthStat property.
     */
    val backBufferSeconds = numberFormat.format(backBufferSeconds)

    /**
     * Arguments are positional and must keep the constructor's field order.
     */
    return FormattedBandwidthStats(actualBitrate, recommendedBps, encoderBitrate, backBufferSeconds)
}
