/*
 * Shows a first-time education overlay in a container and loops a chevron hint animation on it
 * until the chevron leaves the window. Rendering Shown moves the single lazily inflated overlay
 * into the container, adds a touch listener that reports OverlayTouched, and schedules the
 * animation for the next pre-draw. Rendering Hidden empties the container, and the resulting
 * detach cancels the loop.
 */
package tv.twitch.android.feature.clipfinity.pager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.clipfinity.databinding.ClipfinityFirstTimeEducationBinding

class ClipfinityFirstTimeEducationViewDelegate(
    private val container: ViewGroup
) : RxViewDelegate<
        ClipfinityFirstTimeEducationViewDelegate.State,
        ClipfinityFirstTimeEducationViewDelegate.Event>(container) {

    /**
     * Inflated once and reused on every Shown render; passing false keeps inflate from attaching
     * it, since addEducationView attaches it itself.
     */
    private val overlayViewBinding by lazy {
        ClipfinityFirstTimeEducationBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
    }
    private var anim: Animator? = null

    override fun render(state: State) {
        when (state) {
            State.Shown -> addEducationView()
            // Removes every child of the container, not only the overlay.
            State.Hidden -> container.removeAllViews()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addEducationView() {
        overlayViewBinding.root.removeFromParentAndAddTo(container)
        // Only ACTION_DOWN pushes the event, so one gesture reports once; returning false lets the
        // touch reach the views below.
        overlayViewBinding.root.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                pushEvent(Event.OverlayTouched)
            }
            // Do not consume the touch
            false
        }

        prepareAnimation()
    }

    private fun prepareAnimation() {
        // Detaching the chevron, for example when Hidden empties the container, cancels the
        // running loop.
        overlayViewBinding.chevron1.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                cancelTouchAnimation()
            }

            override fun onViewAttachedToWindow(v: View) {}
        })

        with(overlayViewBinding.chevron1) {
            // Keeps the chevron invisible until the first fade-in starts after the delay.
            alpha = 0F
            // Waits for the pre-draw pass so the chevron has its laid-out height, which sets how
            // far it travels; the listener removes itself so each prepare starts one loop.
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    overlayViewBinding.chevron1.viewTreeObserver.removeOnPreDrawListener(this)

                    playTouchAnimation()
                    return true
                }
            })
        }
    }

    private fun playTouchAnimation() {
        val chevronAnimation = animator(overlayViewBinding.chevron1)
        // Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
        // cancelled loop from restarting.
        var isCancelled = false
        // Applies again on every restart, so each cycle is a 300 ms pause, a 300 ms fade-in, a
        // 1000 ms rise and a 300 ms fade-out, 1900 ms in all.
        chevronAnimation.startDelay = 300
        chevronAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                isCancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // if animation is run the second time, ensure the view is anchored in the window
                if (overlayViewBinding.chevron1.isAttachedToWindow && !isCancelled) {
                    chevronAnimation.start()
                }
            }
        })
        chevronAnimation.start()
        anim = chevronAnimation
    }

    private fun cancelTouchAnimation() {
        anim?.cancel()
    }

    private fun animator(view: View): Animator {
        val animatorSet = AnimatorSet()
        // The chevron fades in, rises by its own height and fades out; the translation starts
        // again from 0, so each cycle begins at the resting position.
        animatorSet.playSequentially(
            createAlphaAnimator(view, 0F, 1F, 300L),
            createTranslationYAnimator(view, 0F, -view.height.toFloat(), 1000L),
            createAlphaAnimator(view, 1F, 0F, 300)
        )
        return animatorSet
    }

    private fun createTranslationYAnimator(
        view: View,
        start: Float,
        end: Float,
        duration: Long
    ) = ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
        this.duration = duration
        interpolator = FastOutSlowInInterpolator()
    }

    private fun createAlphaAnimator(
        view: View,
        start: Float,
        end: Float,
        duration: Long
    ) = ObjectAnimator.ofFloat(view, "alpha", start, end).apply {
        this.duration = duration
        interpolator = FastOutSlowInInterpolator()
    }

    /**
     * Shown attaches the overlay and starts the hint loop; Hidden clears the container.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Shown : State()
        object Hidden : State()
    }

    /**
     * Sent on each touch-down on the overlay.
     */
    sealed class Event : ViewDelegateEvent {
        object OverlayTouched : Event()
    }
}
