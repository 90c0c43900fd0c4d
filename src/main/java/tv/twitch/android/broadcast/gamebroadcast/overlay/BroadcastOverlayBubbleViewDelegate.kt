/*
 * Draws the broadcast overlay bubble from a sealed State and reports each layout of its root view
 * as an event. Each render picks the bubble icon (tinted or default), fades the bubble in or dims
 * it, and sets the background ring. It also applies keep-screen-on and viewer-count visibility,
 * skipping either one when the state leaves it null. The onboarding tooltip is shown or hidden
 * only for NotBroadcasting.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountViewDelegate
import tv.twitch.android.core.resources.R as CoreR

class BroadcastOverlayBubbleViewDelegate(
    context: Context,
    view: View,
) : RxViewDelegate<BroadcastOverlayBubbleViewDelegate.State, BroadcastOverlayBubbleViewDelegate.Event>(context, view) {
    data class BubbleAnimationInfo(
        val fadeIn: Boolean,
        @DrawableRes val bubbleIconRes: Int?,
        @ColorRes val iconTintColorRes: Int?
    )

    sealed class Event : ViewDelegateEvent {
        object BubbleLayoutChangeEvent : Event()
    }

    /**
     * A null keepScreenOn or viewerCountVisible makes render leave that setting unchanged, so
     * MicMuted keeps whatever the state before it set.
     */
    sealed class State(
        @DrawableRes val backgroundRes: Int,
        val keepScreenOn: Boolean?,
        val viewerCountVisible: Boolean?
    ) : ViewDelegateState {
        abstract val bubbleAnimationInfo: BubbleAnimationInfo

        /**
         * Broadcasting is the only state whose viewer-count visibility comes from the caller; the
         * others force it off or leave it as it was.
         */
        data class Broadcasting(
            override val bubbleAnimationInfo: BubbleAnimationInfo,
            private val isViewerCountVisible: Boolean,
        ) : State(R.drawable.bg_circle_stroke, true, isViewerCountVisible)

        data class BroadcastUnstable(
            override val bubbleAnimationInfo: BubbleAnimationInfo
        ) : State(R.drawable.bg_circle_stroke_warning, true, false)

        data class NotBroadcasting(
            override val bubbleAnimationInfo: BubbleAnimationInfo,
            val showStreamControlsOnboarding: Boolean
        ) : State(R.drawable.bg_circle_stroke, false, false)

        data class BroadcastingError(
            override val bubbleAnimationInfo: BubbleAnimationInfo
        ) : State(R.drawable.bg_circle_stroke_error, false, false)

        data class MicMuted(
            override val bubbleAnimationInfo: BubbleAnimationInfo,
            @DrawableRes val backgroundDrawableRes: Int
        ) : State(backgroundDrawableRes, null, null)
    }

    val viewerCountViewDelegate: BroadcastViewerCountViewDelegate =
        BroadcastViewerCountViewDelegate(findView(R.id.overlay_bubble_viewer_count_layout), false, false, false)

    private val bubbleView: ImageView = findView(R.id.overlay_bubble_icon)
    private val bubbleOnboardingTooltip: Group = findView(R.id.overlay_bubble_tooltip)
    /**
     * With fillAfter the view stays drawn at half opacity after the second-long fade, while its
     * alpha property stays 1f.
     */
    private val bubbleFadeOutAnimation: AlphaAnimation =
        AlphaAnimation(
            /*fromAlpha=*/1f,
            /*toAlpha=*/0.5f
        ).apply {
            duration = 1000
            fillAfter = true
        }

    init {
        // Fires on each layout of the content view, so subscribers get an event whether or not the
        // bubble's size or position changed.
        contentView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            pushEvent(Event.BubbleLayoutChangeEvent)
        }
    }

    override fun render(state: State) {
        val bubbleIconRes = state.bubbleAnimationInfo.bubbleIconRes
        val iconTintColorRes = state.bubbleAnimationInfo.iconTintColorRes
        // The tinted icon needs both values; if either is null, the default icon is shown
        // untinted.
        if (bubbleIconRes != null && iconTintColorRes != null) {
            updateBubbleViewBadgeWithTint(
                bubbleIconRes = bubbleIconRes,
                iconTintColorRes = iconTintColorRes
            )
        } else {
            bubbleView.setImageResource(CoreR.drawable.ic_twitch_glitch_uv)
        }

        if (state.bubbleAnimationInfo.fadeIn) {
            fadeInBubble()
        } else {
            fadeOutBubble()
        }

        bubbleView.setBackgroundResource(state.backgroundRes)

        state.keepScreenOn?.let { bubbleView.keepScreenOn = it }
        state.viewerCountVisible?.let { viewerCountViewDelegate.setVisible(it) }

        // Other states do not touch the tooltip, so it keeps its last visibility.
        if (state is State.NotBroadcasting) {
            bubbleOnboardingTooltip.visibilityForBoolean(state.showStreamControlsOnboarding)
        }
    }

    private fun updateBubbleViewBadgeWithTint(
        @DrawableRes bubbleIconRes: Int,
        @ColorRes iconTintColorRes: Int,
    ) {
        // If the drawable cannot be loaded, it stays null and the bubble image is cleared.
        val bubbleIconDrawable: Drawable? = ContextCompat.getDrawable(context, bubbleIconRes)?.apply {
            val color = ContextCompat.getColor(context, iconTintColorRes)
            setTint(color)
        }

        bubbleView.setImageDrawable(bubbleIconDrawable)
    }

    private fun fadeInBubble() {
        // Clearing the animation drops the filled half-opacity fade, so the bubble returns to full
        // opacity at once.
        contentView.clearAnimation()
        if (contentView.alpha != 1f) {
            contentView.alpha = 1f
        }
    }

    private fun fadeOutBubble() {
        // The fade starts only from full opacity with no animation attached, so repeated renders
        // do not restart a fade that is running or finished.
        if (contentView.alpha == 1f && contentView.animation == null) {
            contentView.startAnimation(bubbleFadeOutAnimation)
        }
    }

    companion object
}
