/*
 * Declares a single-stream player contract that adds a maximum-bitrate cap to the stream
 * presenter.
 */
package tv.twitch.android.shared.player.presenters

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware

interface ISingleStreamPlayerPresenter : StreamPlayerPresenter, LifecycleAware {
    override val currentPositionInMs: Int
    fun setAutoMaxBitrate(maxBitrate: Int)
}
