/*
 * Drives the full-screen and mini-player states of a draggable video container, plus an animated
 * thumbnail used while entering that view. An enter transition places the thumbnail over the
 * source view's bounds, tries to load its image from Glide's cache only, and then runs a named
 * transition whether or not the load succeeds. The flags isTransitioning and
 * hideThumbnailOnTransitionEnd coordinate hiding the thumbnail with that transition's end. Drag
 * callbacks are forwarded to a pager listener, which must be set through setTheaterModeListener
 * before drags reach it. The presenter calls onPlayerShrinked and onPlayerExpanded to resize the
 * container, and onViewDetached to drop the pending image load.
 */
package tv.twitch.android.feature.theatre

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.requestApplyInsets
import tv.twitch.android.core.resources.AspectRatioUtils
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.theatre.TheatreModePresenter.TheaterModePagerListener
import tv.twitch.android.feature.theatre.common.DraggableContainerView
import tv.twitch.android.feature.theatre.common.MiniPlayerSize
import tv.twitch.android.feature.theatre.common.ViewInfo
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

/**
 * View delegate for the Theater mode. Hosts the draggable video container.
 */
class TheatreModeViewDelegate
constructor(
        activity: FragmentActivity,
        root: View,
        private val miniPlayerSize: MiniPlayerSize,
        private val experience: Experience,
        private val landscapeChatHelper: LandscapeChatHelper
) : BaseViewDelegate(activity, root) {

    // Casts whatever view carries this id to ViewGroup, so the layout must give it a ViewGroup or
    // construction throws ClassCastException.
    val videoPresenterContainer = root.findViewById<View>(R.id.video_presenter_container) as ViewGroup

    private val draggableContainerView: DraggableContainerView = root.findViewById(R.id.draggable_container)
    private val behindView: View = root.findViewById(R.id.behind_view)
    internal val transitionThumbnail: NetworkImageWidget = root.findViewById(R.id.transition_thumbnail)
    // Held in a field rather than captured, so the drag callbacks always reach the most recently
    // set listener.
    private var mTheaterModePagerListener: TheaterModePagerListener? = null
    private val bottomMargin: Int
    private val rightMargin: Int

    // Kept only so onViewDetached can clear the thumbnail request that startEnterTransition
    // started.
    private var glideRequestManager: RequestManager? = null

    // True from the start of an enter transition until its end callback runs; while it is set,
    // hideTransitionThumbnail only records the request.
    internal var isTransitioning: Boolean = false
    internal var hideThumbnailOnTransitionEnd: Boolean = false

    // Both containers start GONE and are shown later by startTransition or showContent.
    init {
        bottomMargin = context.resources.getDimensionPixelSize(CoreR.dimen.mini_player_bottom_margin)
        rightMargin = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_half)
        draggableContainerView.setLandscapeChatHelper(landscapeChatHelper)

        videoPresenterContainer.visibility = View.GONE
        behindView.visibility = View.GONE

        updateBackgroundViewColor()
    }

    // Orientation can change here, so the background color is picked again and insets are
    // requested again.
    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        updateBackgroundViewColor()
        requestApplyInsets()
    }

    fun hideTransitionThumbnail() {
        // A hide requested mid-transition is deferred; the flag stays set until the transition's
        // end handler sees it or the next startEnterTransition clears it.
        if (transitionThumbnail.visibility == View.VISIBLE && !isTransitioning) {
            AnimationUtil.fadeOut(transitionThumbnail)
        } else {
            hideThumbnailOnTransitionEnd = true
        }
    }

    // Clears any deferred hide from an earlier run and marks the transition active before the
    // image load starts, so a hide request that arrives meanwhile is deferred.
    fun startEnterTransition(viewInfo: ViewInfo, endTransitionRunnable: Runnable) {
        hideThumbnailOnTransitionEnd = false
        isTransitioning = true
        // set the thumbnail to the source view's measurements
        val params = transitionThumbnail.layoutParams as ViewGroup.MarginLayoutParams
        params.width = viewInfo.width
        // The width matches the source view and the height follows the loaded image, so the
        // thumbnail's aspect ratio sets its height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.leftMargin = viewInfo.x
        params.topMargin = viewInfo.y
        // In landscape the right margin reserves the default landscape chat width, so the
        // thumbnail avoids that area; in portrait it is 0.
        params.rightMargin = calculateRightMargin()

        val signature = viewInfo.cacheSignature

        val glideRequestManager = Glide.with(context)
        // onlyRetrieveFromCache makes Glide fail instead of fetching from the network, so the
        // transition is never held up by a download.
        glideRequestManager.load(viewInfo.thumbnailUrl)
                .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .onlyRetrieveFromCache(true)
                        .apply { if (signature != null) signature(signature) }
                        .dontAnimate()
                )
                .listener(object : RequestListener<Drawable> {
                    // Returning false from either callback lets Glide handle the result normally;
                    // each callback only picks which transition resource to run.
                    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        startTransition(R.string.transition_enter_theatre_with_thumbnail, endTransitionRunnable)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        startTransition(R.string.transition_enter_theatre_without_thumbnail, endTransitionRunnable)
                        return false
                    }
                })
                .into(transitionThumbnail)

        this.glideRequestManager = glideRequestManager
    }

    fun useActivityWindowInsetsListenerHelper(activityWindowInsetsListenerHelper: ActivityWindowInsetsListenerHelper) {
        activityWindowInsetsListenerHelper.applyPaddingForWindowInsetsInLandscape(draggableContainerView)
    }

    // Posted to the next animation frame so the thumbnail's new layout params take effect before
    // the transition captures its starting state.
    private fun startTransition(@StringRes transitionId: Int, endTransitionRunnable: Runnable) {
        transitionThumbnail.postOnAnimation {
            // Started before the visibility and layout-param changes below, which are what the
            // transition animates.
            TransitionHelper.beginDelayedTransition(contentView,
                    transitionId,
                    object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            // Posted again so endTransitionRunnable runs after the transition
                            // framework has finished its callback; isTransitioning is cleared
                            // first, so the deferred hideTransitionThumbnail call can fade the
                            // thumbnail out.
                            transitionThumbnail.postOnAnimation {
                                endTransitionRunnable.run()
                                isTransitioning = false
                                if (hideThumbnailOnTransitionEnd) {
                                    hideTransitionThumbnail()
                                }
                            }
                        }
                    })
            behindView.visibility = View.VISIBLE
            videoPresenterContainer.visibility = View.VISIBLE
            // Animate to fill the window width (vertically centered in landscape)
            val thumbnailLayoutParams = transitionThumbnail.layoutParams as FrameLayout.LayoutParams

            thumbnailLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            thumbnailLayoutParams.topMargin = 0
            thumbnailLayoutParams.leftMargin = 0
            // The thumbnail keeps WRAP_CONTENT height from startEnterTransition, so in landscape
            // the image sits centered vertically while in portrait it is pinned to the top.
            thumbnailLayoutParams.gravity = if (experience.isLandscapeMode(context)) Gravity.CENTER_VERTICAL else Gravity.TOP
        }
    }

    // The callbacks object is registered only here, so drag events are not forwarded until this
    // method has been called.
    fun setTheaterModeListener(theaterModePagerListener: TheaterModePagerListener) {
        mTheaterModePagerListener = theaterModePagerListener
        draggableContainerView.setCallbacks(object : DraggableContainerView.DraggableContainerCallbacks {
            override fun onViewScaled(scaleFactor: Float) {
                if (mTheaterModePagerListener != null) {
                    mTheaterModePagerListener!!.onViewScaled(scaleFactor)
                }
            }

            override fun onViewMoved(progress: Float) {
                behindView.visibility = View.VISIBLE
                // Fades the backdrop as the view is dragged, with a floor of 0.2: progress 0.5
                // gives alpha 0.5, and progress 0.9 gives 0.2, not 0.1.
                behindView.alpha = Math.max(0.2f, 1.0f - progress)
            }

            override fun onViewDismissed() {
                if (mTheaterModePagerListener != null) {
                    mTheaterModePagerListener!!.onClose()
                }
            }

            override fun onViewClicked() {
                if (mTheaterModePagerListener != null) {
                    mTheaterModePagerListener!!.maximizePlayerRequested()
                }
            }

            override fun onViewSlidedUp() {}

            override fun onViewSlidedDown() {
                if (mTheaterModePagerListener != null) {
                    mTheaterModePagerListener!!.minimizePlayerRequested()
                }
            }
        })
    }

    // externalContainerHeight lifts the mini player above another container at the bottom of the
    // screen.
    fun onPlayerShrinked(externalContainerHeight: Int) {
        draggableContainerView.reset()
        draggableContainerView.isMinimized = true

        TransitionHelper.beginDelayedTransition(contentView, R.string.transition_minimize_player)
        // context is cast to Activity, so this delegate must be built with an Activity context,
        // which create() does.
        experience.removeOrientationLock(context as Activity)
        behindView.visibility = View.GONE
        // The new size is applied after the delayed transition starts, so the layout change falls
        // inside that transition.
        shrinkView(draggableContainerView, externalContainerHeight)
    }

    private fun shrinkView(view: View, externalContainerHeight: Int) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = miniPlayerSize.getWidth()
        layoutParams.height = miniPlayerSize.getHeight()
        // If the dimension resolves to 16 px and externalContainerHeight is 100, the bottom margin
        // becomes 116 px.
        layoutParams.bottomMargin = bottomMargin + externalContainerHeight
        layoutParams.rightMargin = rightMargin
        layoutParams.gravity = Gravity.BOTTOM or Gravity.END
        // Any padding applied earlier to contentView, for example from window insets, is removed
        // while minimized.
        contentView.setPadding(0, 0, 0, 0)
    }

    // The backdrop is set back to full opacity, undoing the fade that onViewMoved applied during a
    // drag.
    fun onPlayerExpanded() {
        draggableContainerView.reset()
        draggableContainerView.isMinimized = false
        TransitionHelper.beginDelayedTransition(contentView, R.string.transition_maximize_player)
        behindView.alpha = 1.0f
        behindView.visibility = View.VISIBLE

        expandView(draggableContainerView)
    }

    // Gravity is left as shrinkView set it; with MATCH_PARENT in both directions and zero margins,
    // FrameLayout gravity has no visible effect.
    private fun expandView(view: View) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.bottomMargin = 0
        layoutParams.rightMargin = 0
    }

    fun disableDragging() {
        draggableContainerView.isEnabled = false
    }

    fun enableDragging() {
        draggableContainerView.isEnabled = true
    }

    // Skips the transition and shows the video directly, hiding the thumbnail at once with no
    // fade.
    fun showContent() {
        videoPresenterContainer.visibility = View.VISIBLE
        transitionThumbnail.visibility = View.GONE
    }

    // Cancels any thumbnail load still in flight so its listener cannot start a transition after
    // detach; nulling the field makes a second call do nothing.
    fun onViewDetached() {
        glideRequestManager?.clear(transitionThumbnail)
        glideRequestManager = null
    }

    private fun calculateRightMargin(): Int {
        return if (experience.isLandscapeMode(context)) {
            landscapeChatHelper.getDefaultLandscapeChatWidth()
        } else {
            0
        }
    }

    // Landscape uses a black backdrop and portrait the body background color; it is re-run on each
    // configuration change.
    private fun updateBackgroundViewColor() {
        val color = if (experience.isLandscapeMode(context)) {
            CoreR.color.black
        } else {
            CoreR.color.background_body
        }

        behindView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    companion object {

        fun create(activity: FragmentActivity, container: ViewGroup?, landscapeChatHelper: LandscapeChatHelper): TheatreModeViewDelegate {
            // Inflated with attachToRoot false, so the caller must add the returned root view to
            // container itself.
            val root = LayoutInflater.from(activity).inflate(R.layout.theater_mode_layout, container, false)
            // MiniPlayerSize receives the reciprocal of the video aspect ratio reported for this
            // activity.
            val miniPlayerSize = MiniPlayerSize.create(activity, 1 / AspectRatioUtils.getVideoAspectRatio(activity))
            val experience = Experience.getInstance()
            return TheatreModeViewDelegate(activity, root, miniPlayerSize, experience, landscapeChatHelper)
        }
    }
}
