/*
 * Shows a client-side video ad. The constructor wraps the given surface view in a playback view
 * and adds it to the container, filling it and centred. attachTwitchPlayer hands that playback
 * view to a player. render either shows the container on a black background for AdPlaying, or
 * clears the background and hides it for Inactive.
 */
package com.amazon.ads.video.player

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.player.core.SurfacePlaybackView
import tv.twitch.android.shared.player.core.TwitchPlayer

class ClientVideoAdPlayerViewDelegate(
    val container: ViewGroup,
    val surfaceView: SizeConstrainedSurfaceView
) : RxViewDelegate<ClientVideoAdPlayerViewDelegate.ViewState, ViewDelegateEvent>(surfaceView) {

    /**
     * Built once and added to the container during construction, so every later attachTwitchPlayer
     * call reuses this same view.
     */
    private val playbackView: PlaybackView = SurfacePlaybackView(surfaceView).also {
        container.addView(it.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    sealed class ViewState : ViewDelegateState {
        data class AdPlaying(val width: Int?, val height: Int?) : ViewState()
        object Inactive : ViewState()
    }

    fun attachTwitchPlayer(twitchPlayer: TwitchPlayer) {
        twitchPlayer.attachPlaybackView(playbackView)
    }

    override fun render(state: ViewState) {
        when (state) {
            ViewState.Inactive -> {
                container.background = null
                hide()
            }
            is ViewState.AdPlaying -> {
                // Size is passed on only when both dimensions are known; with either null the
                // surface view gets no new size.
                if (state.width != null && state.height != null) {
                    surfaceView.setDesiredWidthAndHeight(state.width, state.height)
                }
                container.setBackgroundColor(Color.BLACK)
                show()
            }
        }
    }
}
