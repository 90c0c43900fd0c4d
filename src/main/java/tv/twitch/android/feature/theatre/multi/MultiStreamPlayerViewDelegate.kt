/*
 * Presents several stream players as a single PlayerViewDelegate. Ad frames and touch gestures
 * come from the multi-stream layout. Playback view, overlay, surface, error and caption calls are
 * passed to whichever delegate was last set through updatePrimaryPlayerViewDelegate, and do
 * nothing while none is set. createStreamPlayerViewDelegates refills the shared delegate list and
 * hands it to the layout, and aspect-ratio updates then reach every delegate in that list.
 * Instances come from createAndAddToContainer, which builds the layout and inserts it into a
 * container.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import io.reactivex.Flowable
import kotlin.math.min
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.core.PlaybackView
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.gestures.RxTouchEvent

/**
 * PlayerViewDelegate implementation for the multi stream layout
 */
class MultiStreamPlayerViewDelegate(
    context: Context,
    val multiLayoutView: MultiStreamLayoutViewDelegate,
    private val playerViewDelegates: MutableList<PlayerViewDelegate>,
    private val maximumMultiStreamPlayers: Int
) : PlayerViewDelegate(context, multiLayoutView.contentView) {

    /**
     * Set from outside and not derived from playerViewDelegates; null until
     * updatePrimaryPlayerViewDelegate is called with a delegate.
     */
    private var primaryPlayerViewDelegate: PlayerViewDelegate? = null
    override var playerDisplayType: PlayerDisplayType = PlayerDisplayType.AspectRatio

    /**
     * The getter ignores the backing field, so reads always reflect the current primary delegate,
     * or null when there is none.
     */
    override var playbackView: PlaybackView? = null
        get() = primaryPlayerViewDelegate?.playbackView

    override val adContainer: ViewGroup get() = multiLayoutView.adOverlayFrame

    override val adPlaybackFrame: ViewGroup get() = multiLayoutView.adPlaybackFrame

    override val adOverlayFrame: ViewGroup get() = multiLayoutView.adOverlayFrame

    /**
     * With no primary delegate, each read builds a new FrameLayout that is not attached to any
     * view hierarchy.
     */
    override val overlayFrame: ViewGroup get() {
        return primaryPlayerViewDelegate?.overlayFrame ?: FrameLayout(context)
    }

    override val playbackSurfaceContainer: ViewGroup get() {
        return primaryPlayerViewDelegate?.playbackSurfaceContainer ?: FrameLayout(context)
    }

    /**
     * Unlike the error and caption calls, this reaches every created player, not only the primary
     * one.
     */
    override fun updatePlayerAspectRatio(width: Int, height: Int) {
        playerViewDelegates.forEach {
            it.updatePlayerAspectRatio(width, height)
        }
    }

    override fun showErrorUI(
        icon: Drawable?,
        title: CharSequence?,
        message: CharSequence?,
        onClick: (() -> Unit)?
    ) {
        primaryPlayerViewDelegate?.showErrorUI(icon, title, message, onClick)
    }

    override fun showErrorUI(manifestError: ManifestError, onClick: () -> Unit) {
        primaryPlayerViewDelegate?.showErrorUI(manifestError, onClick)
    }

    override fun setErrorFrameVisibility(visible: Boolean, animate: Boolean) {
        primaryPlayerViewDelegate?.setErrorFrameVisibility(visible, animate)
    }

    override fun showSubOnlyErrorUi(
        showIcon: Boolean,
        streamModel: StreamModel,
        showTitle: Boolean,
        showMessage: Boolean,
        showButton: Boolean,
        onSubButtonClick: (StringResource) -> Unit
    ) {
        primaryPlayerViewDelegate?.showSubOnlyErrorUi(showIcon, streamModel, showTitle, showMessage, showButton, onSubButtonClick)
    }

    override fun hideCC() {
        primaryPlayerViewDelegate?.hideCC()
    }

    override fun updateCC(cc: String) {
        primaryPlayerViewDelegate?.updateCC(cc)
    }

    /**
     * Both callbacks are empty here, so state and mode changes routed to this delegate have no
     * visible effect on the individual players.
     */
    override fun render(state: PlayerViewDelegate.State) {}

    override fun onPlayerModeChanged(playerMode: PlayerMode) {}

    override fun userEventsObserver(): Flowable<RxTouchEvent> = multiLayoutView.gestureObserver()

    fun updatePrimaryPlayerViewDelegate(primaryPlayerViewDelegate: PlayerViewDelegate?) {
        this.primaryPlayerViewDelegate = primaryPlayerViewDelegate
    }

    /**
     * Clears the list received in the constructor and refills that same instance, so the returned
     * list is the same object the caller passed in at creation.
     */
    fun createStreamPlayerViewDelegates(count: Int): MutableList<PlayerViewDelegate> {
        playerViewDelegates.clear()
        // The count is capped at the maximum, for example a count of 5 with a maximum of 4 yields
        // 4 delegates; a count of zero or less leaves the list empty.
        val limit = min(count, maximumMultiStreamPlayers)
        repeat(limit) {
            val playerViewDelegate = DefaultPlayerViewDelegate.create(context, null)
            playerViewDelegates.add(playerViewDelegate)
        }
        // Every call passes the whole fresh list to the layout, so repeated calls rely on the
        // layout to handle views it already holds.
        multiLayoutView.addViews(playerViewDelegates)
        return playerViewDelegates
    }

    companion object {
        /**
         * Starts with an empty delegate list, so no player views exist until
         * createStreamPlayerViewDelegates is called.
         */
        private fun create(
            context: Context,
            rootView: ViewGroup,
            maximumPlayers: Int,
            landscapeChatHelper: LandscapeChatHelper
        ): MultiStreamPlayerViewDelegate {
            val list: MutableList<PlayerViewDelegate> = mutableListOf()
            return MultiStreamPlayerViewDelegate(
                context,
                MultiStreamLayoutViewDelegate.create(context, rootView, landscapeChatHelper),
                list,
                maximumPlayers
            )
        }

        fun createAndAddToContainer(
            context: Context,
            container: ViewGroup,
            maximumPlayers: Int,
            landscapeChatHelper: LandscapeChatHelper
        ): MultiStreamPlayerViewDelegate {
            val delegate = create(context, container, maximumPlayers, landscapeChatHelper)
            // Index 0 makes the layout the container's first child, so it is drawn beneath any
            // views already in the container.
            container.addView(delegate.root, 0)
            return delegate
        }
    }
}
