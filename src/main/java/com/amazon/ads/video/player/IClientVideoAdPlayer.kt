package com.amazon.ads.video.player

import android.view.ViewGroup

import tv.twitch.android.shared.ads.models.sdk.VAST

/**
 * Contract for a player that shows a VAST ad inside a container supplied by the caller.
 */
interface IClientVideoAdPlayer {

    /**
     * Loads the player with the given [VAST].
     */
    fun loadPlayer(container: ViewGroup, vast: VAST)

    fun pause()

    fun resume()

    fun setVolume(volume: Float?)

    /**
     * Releases resources associated with this player.
     */
    fun release()

    /**
     * Reports that the user has clicked through the ad.
     */
    fun reportClickThrough()
}
