/*
 * Supplies the player's view layer by looking up the playback container, ad frames, error frame
 * and caption text in one inflated layout, and sizes the playback container to the video by
 * fitting or cropping it. Setting a new playback view replaces the container's child and pushes an
 * update into a behavior subject. Changing the display type animates a transition and sizes the
 * container again using the last stored video dimensions. The three error screens share one frame,
 * which is cleared before a lazily built delegate is attached, and player-mode changes reach only
 * delegates already created.
 */
package tv.twitch.android.shared.player.viewdelegates

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.R
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxGestureDetector
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.isInitialized

open class DefaultPlayerViewDelegate(context: Context, layout: View) :
        PlayerViewDelegate(context, layout) {

    override val playbackSurfaceContainer: ViewGroup =
            root.findViewById(R.id.playback_view_container)
    private val errorFrame: ViewGroup = root.findViewById(R.id.error_frame)
    private val ccText: TextView = root.findViewById(R.id.cc_tv)

    /**
     * Kept as a Lazy holder, not only a getter, so onPlayerModeChanged can reach the delegate
     * without building it.
     */
    private val videoErrorViewLazy = lazy { VideoErrorViewDelegate(context, errorFrame) }
    private val videoErrorViewDelegate: VideoErrorViewDelegate
        get() = videoErrorViewLazy.value
    private val subOnlyLiveErrorViewLazy = lazy {
        SubOnlyLiveErrorViewDelegate(context, errorFrame)
    }
    private val subOnlyLiveErrorViewDelegate: SubOnlyLiveErrorViewDelegate
        get() = subOnlyLiveErrorViewLazy.value
    private val subOnlyVodErrorViewLazy = lazy {
        SubOnlyVodErrorViewDelegate(context, errorFrame)
    }
    private val subOnlyVodErrorViewDelegate: SubOnlyVodErrorViewDelegate
        get() = subOnlyVodErrorViewLazy.value
    /**
     * share() lets every subscriber of userEventsObserver reuse one upstream touch subscription
     * instead of opening one each.
     */
    private val rxGestureDetector = RxGestureDetector.observeTouchesOn(contentView).share()
    /**
     * Gets a PlaybackViewUpdated signal only when the playback view really changes, and a
     * BehaviorSubject replays the last one to late subscribers.
     */
    private val playbackViewSubject: BehaviorSubject<PlayerViewDelegate.PlaybackViewUpdated> =
            BehaviorSubject.create<PlayerViewDelegate.PlaybackViewUpdated>()
    override val adContainer: ViewGroup = root.findViewById(R.id.ad_container)
    override val adPlaybackFrame: ViewGroup = root.findViewById(R.id.ad_overlay_vaes_frame)
    override val adOverlayFrame: ViewGroup = root.findViewById(R.id.ad_overlay_frame)
    override val overlayFrame: ViewGroup = root.findViewById(R.id.overlay_frame)
    override var playbackView: PlaybackView? = null
        set(playbackView) {
            // Setting the same view again would otherwise detach and re-add it and emit a
            // redundant update.
            if (playbackView == field) return

            // The container holds at most one playback view, and assigning null leaves it empty.
            playbackSurfaceContainer.removeAllViews()
            playbackView?.let { playbackSurfaceContainer.addView(it.view) }
            field = playbackView
            playbackViewSubject.onNext(PlayerViewDelegate.PlaybackViewUpdated)
        }
    override var playerDisplayType: PlayerDisplayType =
            PlayerDisplayType.AspectRatio
        set(value) {
            // An unchanged value skips the transition and the relayout.
            if (field == value) return
            field = value

            // The transition starts before the relayout so the size change animates, and the
            // transition name is picked by the target type.
            TransitionHelper.beginDelayedTransition(contentView, when (value) {
                PlayerDisplayType.AspectRatio ->
                    R.string.transition_player_display_force_crop_to_aspect_ratio
                PlayerDisplayType.ForceCrop ->
                    R.string.transition_player_display_aspect_ratio_to_force_crop
            })
            // Uses the dimensions stored by the last updatePlayerAspectRatio call, which are 0 and
            // 0 before any call, so the default ratio applies.
            updatePlayerAspectRatio(currPlayerWidth, currPlayerHeight)
        }
    /**
     * Last video size passed to updatePlayerAspectRatio, kept so a display-type change can redo
     * the sizing.
     */
    private var currPlayerWidth = 0
    private var currPlayerHeight = 0

    override fun render(state: PlayerViewDelegate.State) {
        playerDisplayType = state.playerDisplayType
    }

    /**
     * Stores the dimensions before the early return, so a later display-type change still resizes
     * once the container has been measured.
     */
    override fun updatePlayerAspectRatio(playerWidth: Int, playerHeight: Int) {
        currPlayerWidth = playerWidth
        currPlayerHeight = playerHeight

        val playerLayoutParams = playbackSurfaceContainer.layoutParams
        val containerWidth = contentView.width
        val containerHeight = contentView.height
        // contentView is not measured yet, so the layout params stay as they are.
        if (containerWidth == 0 || containerHeight == 0) return

        // Without known video dimensions, fall back to the default video aspect ratio
        val playerAspectRatio = when {
            playerWidth == 0 || playerHeight == 0 ->
                1f / AspectRatioUtils.getVideoAspectRatio(context)
            else -> playerWidth.toFloat() / playerHeight
        }

        when (playerDisplayType) {
            // Fit the whole video inside the container
            PlayerDisplayType.AspectRatio -> when {
                // A video wider than the container fills its width. Example: 16:9 (1.78) in
                // 1000x1000 gives 1000x562. In 1000x400 (ratio 2.5) the else branch gives height
                // 400 and width 711.
                playerAspectRatio > (containerWidth.toFloat() / containerHeight) -> {
                    playerLayoutParams.width =  containerWidth
                    playerLayoutParams.height = (
                            containerWidth.toFloat() / playerAspectRatio).toInt()
                }
                else -> {
                    playerLayoutParams.height = containerHeight
                    playerLayoutParams.width = (
                            containerHeight * playerAspectRatio).toInt()
                }
            }
            // Fill the whole container, letting the video overflow on one side
            PlayerDisplayType.ForceCrop -> {
                var playerWidthFloat = containerWidth.toFloat()
                var playerHeightFloat = containerHeight.toFloat()

                // This is the width the video would need at the container's full height. Example:
                // ratio 1.78 in 1000x1000 gives 1778 ≥ 1000, so 1778x1000 overflows sideways. In
                // 1000x400 it gives 711 < 1000, so the height scales by 1000/711 to 562 with width
                // 1000.
                val aspectRatioHeight = playerHeightFloat * playerAspectRatio
                when {
                    aspectRatioHeight < playerWidthFloat ->
                        playerHeightFloat *= (playerWidthFloat / aspectRatioHeight)
                    else -> playerWidthFloat = aspectRatioHeight
                }

                playerLayoutParams.width = playerWidthFloat.toInt()
                playerLayoutParams.height = playerHeightFloat.toInt()
            }
        }

        // Needed so the changed layout params take effect.
        playbackSurfaceContainer.requestLayout()
    }

    override fun showErrorUI(
            image: Drawable?,
            title: CharSequence?,
            subtitle: CharSequence?,
            onClick: (() -> Unit)?
    ) {
        NullableUtils.requireAtLeastOne(image, title, subtitle, onClick)
        errorFrame.visibility = View.VISIBLE
        // Drops whatever error view was shown before, so the frame holds one child at a time.
        errorFrame.removeAllViews()
        errorFrame.addView(videoErrorViewDelegate.contentView)
        // The wrapped click hides and clears the frame before calling back. Without onClick the
        // view is bound with no handler.
        if (onClick != null) {
            videoErrorViewDelegate.bind(image, title, subtitle) {
                setErrorFrameVisibility(false, true)
                onClick()
            }
        } else {
            videoErrorViewDelegate.bind(image, title, subtitle)
        }
    }

    override fun showErrorUI(manifestError: ManifestError, onClick: () -> Unit) {
        errorFrame.visibility = View.VISIBLE
        errorFrame.removeAllViews()
        // VOD_SUBS_ONLY gets its own subscription view. Every other error uses the generic view
        // with errorString as its title.
        when (manifestError) {
            ManifestError.VOD_SUBS_ONLY -> {
                errorFrame.addView(subOnlyVodErrorViewDelegate.contentView)
                subOnlyVodErrorViewDelegate.bind {
                    setErrorFrameVisibility(false, true)
                    onClick()
                }
            }
            else -> {
                errorFrame.addView(videoErrorViewDelegate.contentView)
                videoErrorViewDelegate.bind(null, manifestError.errorString, null) {
                    setErrorFrameVisibility(false, true)
                    onClick()
                }
            }
        }
    }

    /**
     * A hidden frame keeps its child unless clearViews is true. The show methods clear it again
     * anyway.
     */
    override fun setErrorFrameVisibility(visible: Boolean, clearViews: Boolean) {
        errorFrame.visibilityForBoolean(visible)
        if (clearViews) {
            errorFrame.removeAllViews()
        }
    }

    /**
     * The subscribe callback is passed straight through, so unlike the other error screens nothing
     * here hides the frame on click.
     */
    override fun showSubOnlyErrorUi(
            shouldShowLiveBadge: Boolean,
            streamModel: StreamModel,
            commentsEnabled: Boolean,
            isFullScreen: Boolean,
            cornerBatEnabled: Boolean,
            onSubButtonClick: (StringResource) -> Unit
    ) {
        errorFrame.visibility = View.VISIBLE
        errorFrame.removeAllViews()
        errorFrame.addView(subOnlyLiveErrorViewDelegate.contentView)
        subOnlyLiveErrorViewDelegate.bind(
                shouldShowLiveBadge,
                streamModel,
                commentsEnabled,
                isFullScreen,
                cornerBatEnabled,
                onSubButtonClick)
    }

    /**
     * Visibility is only written when it differs, both here and in updateCC.
     */
    override fun hideCC() {
        if (ccText.visibility != View.GONE) {
            ccText.visibility = View.GONE
        }
    }

    override fun updateCC(cc: String) {
        if (ccText.visibility != View.VISIBLE) {
            ccText.visibility = View.VISIBLE
        }
        ccText.text = cc
    }

    override fun onPlayerModeChanged(playerMode: PlayerMode) {
        // Reading the Lazy holders instead of the getters means delegates never shown are not
        // created just to receive the mode.
        subOnlyLiveErrorViewLazy.isInitialized { it.onPlayerModeChanged(playerMode) }
        videoErrorViewLazy.isInitialized { it.onPlayerModeChanged(playerMode) }
        subOnlyVodErrorViewLazy.isInitialized { it.onPlayerModeChanged(playerMode) }
    }

    override fun userEventsObserver(): Flowable<RxTouchEvent> = rxGestureDetector

    companion object {
        /**
         * Inflating against the container gives the view matching layout params. Adding it at
         * index 0 puts the player beneath the container's other children in drawing order.
         */
        fun createAndAddToContainer(context: Context, container: ViewGroup): DefaultPlayerViewDelegate {
            val view = LayoutInflater.from(context).inflate(
                    R.layout.player_view_delegate, container, false)
            container.addView(view, 0)
            return DefaultPlayerViewDelegate(context, view)
        }

        /**
         * The container only supplies layout params during inflation and the view is not attached.
         * With null, the layout root's own layout attributes are not applied.
         */
        fun create(context: Context, container: ViewGroup?): DefaultPlayerViewDelegate {
            val view = LayoutInflater.from(context).inflate(
                    R.layout.player_view_delegate, container, false)
            return DefaultPlayerViewDelegate(context, view)
        }
    }
}
