/*
 * Sets the contract for an IRL broadcasting backend that is also a presenter. Callers give it the
 * preview view, bitrate, mute, rotation and lens changes, start and stop it, and follow it through
 * its event stream.
 */
package tv.twitch.android.shared.broadcast.solution

import android.view.TextureView
import io.reactivex.Flowable
import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.core.mvp.presenter.BasePresenter

/**
 * An abstraction for how the IRL broadcast flow is manipulated, and how it responds to state changes.
 */
abstract class IrlBroadcastingSolution : BasePresenter() {
    abstract val version: String
    abstract val broadcasterSoftware: String

    abstract fun onRotated(rotation: Int)
    abstract fun setTextureView(textureView: TextureView)
    abstract fun setStreamingResources(bitrateParams: BitrateParams)
    abstract fun setMuted(mute: Boolean)
    abstract fun start(startData: IrlBroadcastParams)
    abstract fun stop()
    abstract fun swapCameraLens()

    /**
     * start and stop return nothing; their outcomes arrive here as events.
     */
    abstract fun observeIrlBroadcastSolutionEvents(): Flowable<IrlBroadcastSolutionEvent>
}
