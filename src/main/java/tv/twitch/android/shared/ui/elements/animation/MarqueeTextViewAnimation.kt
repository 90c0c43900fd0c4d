/*
 * Scrolls a text view leftwards across its container as a marquee, measuring the text unbounded
 * first so its full width is known. Each run starts after a delay and moves at linear speed. The
 * text is reset to its resting position when the run ends, and an optional callback follows after
 * the same delay. When device animations are off, the callback runs at once and nothing moves.
 */
package tv.twitch.android.shared.ui.elements.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.ui.elements.AnimationUtil

class MarqueeTextViewAnimation(
    private val containerView: View,
    private val scrollingTextView: TextView,
    private val experience: Experience
) {
    /**
     * Each preset pairs a scroll duration with the delay used both before the scroll starts and
     * before onEnd is posted.
     */
    enum class AnimationConfiguration(
        val marqueeAnimationDurationMillis: Long,
        val startEndAnimationDelayMillis: Long
    ) {
        SHORT(5_000L, 500L),
        LONG(9_000L, 500L)
    }

    companion object {
        private val linearInterpolator = LinearInterpolator()
    }

    /**
     * Holds the most recently started animator so cancelAnimations can stop it; it stays null
     * until the first pre-draw callback runs.
     */
    private var marqueeAnimator: Animator? = null

    fun cancelAnimations() {
        // Listeners are removed first because cancelling an Animator also fires onAnimationEnd,
        // which would otherwise post onEnd.
        marqueeAnimator?.removeAllListeners()
        marqueeAnimator?.cancel()
        scrollingTextView.translationX = 0f
    }

    fun animate(
        animationConfiguration: AnimationConfiguration,
        onEnd: (() -> Unit)?
    ) {
        if (experience.areDeviceAnimationsEnabled(containerView.context)) {
            // Removing the width bound lets the text measure its full length, so the pre-draw
            // width below covers the entire string.
            AnimationUtil.setUnboundedMeasuredWidth(scrollingTextView)
            AnimationUtil.onPreDraw(scrollingTextView) {
                // The end offset moves the text past the left edge; for example, text 600px wide
                // in a 300px container travels to -900px.
                val animator = ObjectAnimator.ofFloat(
                    scrollingTextView,
                    "translationX",
                    0f,
                    -1f * (scrollingTextView.width + containerView.width)
                )
                animator.apply {
                    startDelay = animationConfiguration.startEndAnimationDelayMillis
                    duration = animationConfiguration.marqueeAnimationDurationMillis
                    interpolator = linearInterpolator
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            scrollingTextView.translationX = 0f
                            if (onEnd != null) {
                                // onEnd is delayed by the same amount as the start delay, giving a
                                // pause after the text leaves before the caller continues.
                                containerView.postDelayed(
                                    { onEnd() },
                                    animationConfiguration.startEndAnimationDelayMillis
                                )
                            }
                        }
                    })
                    start()
                }
                marqueeAnimator = animator
            }
        } else {
            // With animations disabled, onEnd is called synchronously, with no delay, and the text
            // is never moved.
            onEnd?.invoke()
        }
    }
}
