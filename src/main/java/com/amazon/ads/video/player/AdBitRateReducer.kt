package com.amazon.ads.video.player

import com.amazon.ads.video.NetworkManager

import javax.inject.Inject

import tv.twitch.android.app.core.Experience

/**
 * The bit rate reducer is responsible for managing the maximum bit rate of video ads.
 *
 * The reducer is based around two factors:
 * 1) The maximum bit rate based on device type.
 *    We provide a lower maximum bit rate for phone devices than for tablets.
 * 2) The maximum bit rate based on network quality.
 *
 */
class AdBitRateReducer @Inject constructor(
    private val networkManager: NetworkManager,
    private val experience: Experience
) {

    /**
     * Get the maximum bit rate for a video. We reduce the ad maximum bitrate based on network
     * conditions and the device experience.
     *
     * [clientProvidedMaxBitRate] is the maximum bitrate provided by the client.
     * @return the maximum bitrate that should be requested.
     */
    fun getMaxBitrate(clientProvidedMaxBitRate: Int): Int {
        return reduceBitRate(clientProvidedMaxBitRate)
    }

    /**
     * Reduce the bit rate based on network conditions and device experience.
     * @return the maximum bitrate that should be requested.
     */
    private fun reduceBitRate(clientProvidedMaxBitRate: Int): Int {
        // The network reduction runs first, then the device cap. For example, a client value of
        // 5000 that the network lowers to 2500 becomes 1500 on a phone and stays 2500 on a tablet.
        val maxBitRateReducedForNetworkQuality = networkManager
            .reduceBitrate(clientProvidedMaxBitRate)

        // Based on device capabilities - reduce bitrate proactively
        return reduceBitRateForExperience(maxBitRateReducedForNetworkQuality)
    }

    /**
     * Based on known device capabilities, reduce the bitrate proactively:
     * phones are capped at 1500 and tablets at 3500.
     */
    private fun reduceBitRateForExperience(bitrate: Int): Int {
        var adjustedMaxBitRate = bitrate
        // Caps only lower the value, never raise it. A device that is neither phone nor tablet
        // keeps the network-reduced value.
        if (experience.isPhone() && adjustedMaxBitRate > 1500) {
            adjustedMaxBitRate = 1500
        } else if (experience.isTablet() && adjustedMaxBitRate > 3500) {
            adjustedMaxBitRate = 3500
        }

        return adjustedMaxBitRate
    }
}
