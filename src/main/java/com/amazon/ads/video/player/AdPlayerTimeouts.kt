package com.amazon.ads.video.player

/**
 * Contains the lengths for different timeouts that need to be handled.
 * @param loadingTimeOutMillis - time allowed for initial load of the ad before timing out
 * @param bufferingTimeOutMillis - time allowed for buffer before timing out
 * @param adBreakBufferTimeMillis - buffer time for the ad break
 */
data class AdPlayerTimeouts(
    val loadingTimeOutMillis: Long,
    val bufferingTimeOutMillis: Long,
    val adBreakBufferTimeMillis: Long
)
