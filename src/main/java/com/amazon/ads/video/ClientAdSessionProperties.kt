/*
 * Holds the ad playback limits for one session: a bit-rate cap and several timeouts that callers
 * may overwrite, plus two fixed VAST request timeouts. The ad break timeout has no default and
 * must be given a positive value before anything reads it.
 */
package com.amazon.ads.video

import javax.inject.Inject

class ClientAdSessionProperties @Inject constructor() {

    /**
     * Starts at Int.MAX_VALUE, the largest possible cap, until a caller sets a lower one.
     */
    var bitRateLimit: Int = Int.MAX_VALUE
    var adLoadingTimeout: Long = DEFAULT_AD_LOADING_TIMEOUT
    var adBufferingTimeout: Long = DEFAULT_AD_BUFFERING_TIMEOUT
    var adBreakBufferTime: Long = DEFAULT_AD_BREAK_BUFFER_TIME
    var adBreakTimeout: Long = 0L
        get() {
            // Zero or a negative value counts as unset, so reading it then throws
            // IllegalStateException.
            check(field > 0) { "Ad Break Timeout not set yet" }
            return field
        }
    val initialVASTRequestTimeout: Long = DEFAULT_INITIAL_VAST_REQUEST_TIMEOUT
    val wrapperRedirectTimeout: Long = DEFAULT_WRAPPER_REDIRECT_TIMEOUT

    /**
     * Reads adBreakTimeout through runCatching so that an unset value prints as "unset" instead of
     * throwing.
     */
    override fun toString(): String {
        return "Preferences{" +
                "bitRateLimit=" + bitRateLimit +
                ", adLoadingTimeout=" + adLoadingTimeout +
                ", adBufferingTimeout=" + adBufferingTimeout +
                ", adBreakBufferTime=" + adBreakBufferTime +
                ", initialVASTRequestTimeout=" + initialVASTRequestTimeout +
                ", wrapperRedirectTimeout=" + wrapperRedirectTimeout +
                ", adBreakTimeout=" + (runCatching { adBreakTimeout }.getOrNull() ?: "unset") +
                '}'
    }

    companion object {
        const val maxWrapperDepth = 5
        const val DEFAULT_AD_LOADING_TIMEOUT = 8_000L
        const val DEFAULT_AD_BUFFERING_TIMEOUT = 6_000L
        const val DEFAULT_AD_BREAK_BUFFER_TIME = 30_000L
        const val DEFAULT_INITIAL_VAST_REQUEST_TIMEOUT = 8_000L
        const val DEFAULT_WRAPPER_REDIRECT_TIMEOUT = 4_000L
    }
}
