/*
 * Wraps an inflated autoplay card with a lazily created player, a thumbnail that can be shown or
 * faded out, and a live indicator that blinks while a stream loads. The companion inflates the
 * layout and inserts it into a container. The thumbnail and indicator methods reset any running
 * animation before they change visibility.
 */
package tv.twitch.android.shared.ui.cards.autoplay

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class BaseAutoPlayViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val playerContainer: FrameLayout = root.findViewById(R.id.player_pane)
    private val liveIndicator: View = root.findViewById(R.id.live_indicator)
    val thumbnail: NetworkImageWidget = root.findViewById(R.id.stream_thumbnail)
    /**
     * The player delegate is created and added to the player pane only on first access, so a card
     * that never touches it adds no player view.
     */
    val playerViewDelegate: DefaultPlayerViewDelegate
            by lazy { DefaultPlayerViewDelegate.createAndAddToContainer(context, playerContainer) }

    companion object {

        fun createAndAddToContainer(context: Context, container: ViewGroup): BaseAutoPlayViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.base_autoplay_view, container, false)
            // Index 0 puts the card first among the container's children, so it is drawn beneath
            // any siblings already present.
            container.addView(view, 0)
            return BaseAutoPlayViewDelegate(context, view)
        }
    }

    /**
     * Adds/starts [liveIndicator] animation, pulsating in/out for player progress
     */
    fun startStreamLoadingAnimation() {
        clearLiveIndicatorAnimations()
        liveIndicator.visibility = View.VISIBLE
        val blinkAnimation = AlphaAnimation(0.0f, 1.0f)
        blinkAnimation.duration = 450L
        blinkAnimation.interpolator = LinearInterpolator()
        // With infinite repeats in REVERSE mode, alpha goes 0 to 1 and back, so a full cycle takes
        // 900 ms and lasts until clearLiveIndicatorAnimations runs.
        blinkAnimation.repeatCount = Animation.INFINITE
        blinkAnimation.repeatMode = Animation.REVERSE
        liveIndicator.startAnimation(blinkAnimation)
    }

    fun clearLiveIndicatorAnimations() {
        liveIndicator.clearAnimation()
        liveIndicator.visibility = View.GONE
    }

    fun setThumbnailImage(url: String) {
        thumbnail.setImageURL(url, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL)
    }

    fun showThumbnail() {
        // Both the view animation and the property animator started by hideThumbnail are
        // cancelled. Visibility and alpha are set afterwards because a cancelled fade's listener
        // sets the thumbnail INVISIBLE.
        thumbnail.clearAnimation()
        thumbnail.animate().cancel()
        thumbnail.visibility = View.VISIBLE
        thumbnail.alpha = 1f
    }

    fun hideThumbnail(animate: Boolean) {
        // Without animation, alpha is left unchanged and only the visibility changes.
        if (!animate) {
            thumbnail.visibility = View.INVISIBLE
            return
        }

        // The listener hides the view on both end and cancel, so an interrupted fade still leaves
        // the thumbnail invisible.
        thumbnail.animate().alpha(0f).setDuration(400).setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                thumbnail.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                thumbnail.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    fun setClickListener(listener: View.OnClickListener) {
        contentView.setOnClickListener(listener)
    }

}
