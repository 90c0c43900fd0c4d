/*
 * Shows or hides the surface that plays preloaded video ads, driven by render states. AdPlaying
 * resizes the surface when a size is given, paints the container black and shows the view.
 * Inactive clears the background and hides it. attachTwitchPlayer wraps the same surface in a
 * playback view, adds that view to the container filling it and centred, and hands it to the
 * player, which links the player's output to the surface that render sizes.
 */
package com.amazon.ads.video.player.preload

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.ads.video.player.SizeConstrainedSurfaceView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.player.core.SurfacePlaybackView
import tv.twitch.android.shared.player.core.TwitchPlayer

class PreloadClientVideoAdPlayerViewDelegate(val container: ViewGroup, val surfaceView: SizeConstrainedSurfaceView) :
    RxViewDelegate<PreloadClientVideoAdPlayerViewDelegate.ViewState, ViewDelegateEvent>(surfaceView) {

    sealed class ViewState : ViewDelegateState {
        object Inactive: ViewState()
        data class AdPlaying(val width: Int?, val height: Int?): ViewState()
    }

    override fun render(state: ViewState) {
        when(state) {
            is ViewState.AdPlaying -> {
                // The size is applied only when both dimensions are known. With either one null,
                // for example AdPlaying(1280, null), the surface keeps the size it was last given.
                if (state.width != null && state.height != null)
                    surfaceView.setDesiredWidthAndHeight(state.width, state.height)
                container.setBackgroundColor(Color.BLACK)
                show()
            }
            ViewState.Inactive -> {
                container.background = null
                hide()
            }
        }
    }

    fun attachTwitchPlayer(twitchPlayer: TwitchPlayer) {
        val playbackView = SurfacePlaybackView(surfaceView)
        container.addView(playbackView.view, FrameLayout
            .LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            )
        )
        twitchPlayer.attachPlaybackView(playbackView)
    }
}
