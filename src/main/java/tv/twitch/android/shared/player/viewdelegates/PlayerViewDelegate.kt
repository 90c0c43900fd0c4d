/*
 * Declares the abstract contract a player view must fulfil. It exposes the playback view and the
 * frames that hold the video surface, overlays and ads, and reports touch input as a Flowable. It
 * takes commands to react to player mode, show error or sub-only screens, resize to an aspect
 * ratio, and show or hide captions. Its rendered state carries only the display type.
 */
package tv.twitch.android.shared.player.viewdelegates

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.ui.gestures.RxTouchEvent

/**
 * RxViewDelegate for the player view
 */
abstract class PlayerViewDelegate(
    context: Context,
    val root: View
) : RxViewDelegate<PlayerViewDelegate.State, ViewDelegateEvent>(context, root) {

    /**
     * Rendered state; the display type is its only field, and the same value is also exposed as
     * the mutable playerDisplayType property.
     */
    data class State(val playerDisplayType: PlayerDisplayType) : ViewDelegateState
    object PlaybackViewUpdated

    /**
     * Mutable and nullable, so callers must handle a null playback view.
     */
    abstract var playbackView: PlaybackView?
    abstract val overlayFrame: ViewGroup
    abstract val adPlaybackFrame: ViewGroup
    abstract val adOverlayFrame: ViewGroup
    abstract val adContainer: ViewGroup
    abstract val playbackSurfaceContainer: ViewGroup
    abstract var playerDisplayType: PlayerDisplayType
    abstract fun userEventsObserver(): Flowable<RxTouchEvent>
    abstract fun onPlayerModeChanged(playerMode: PlayerMode)
    abstract fun setErrorFrameVisibility(isVisible: Boolean, isOnline: Boolean)
    abstract fun showSubOnlyErrorUi(
        isAnonUser: Boolean,
        streamModel: StreamModel,
        isEligibleForSubPurchase: Boolean,
        areClicksDisabled: Boolean,
        isChannelLocked: Boolean,
        onSubClick: (StringResource) -> Unit
    )
    abstract fun showErrorUI(
        icon: Drawable? = null, title: CharSequence? = null, message: CharSequence? = null,
        onErrorClicked: (() -> Unit)? = null
    )
    /**
     * Overload for manifest fetch errors, which always requires a retry callback, unlike the
     * general overload whose parameters all default to null.
     */
    abstract fun showErrorUI(error: ManifestError, onTapToRetryClicked: () -> Unit)
    abstract fun updatePlayerAspectRatio(ratio: Int, type: Int)
    abstract fun updateCC(cc: String)
    abstract fun hideCC()
}
