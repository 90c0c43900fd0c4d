package tv.twitch.android.shared.leaderboards.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * The landscape header's show-then-hide animation: startHeaderAnimationIn fades the header in and,
 * after HEADER_DISPLAY_DURATION_MS, fades it out again; startDelayedHeaderAnimationOut only
 * schedules the fade out. When a fade out completes, eventObserver() emits once (the header then
 * stays faded until it is hidden). Cancelling emits nothing and leaves the header fully shown.
 */
class LeaderboardsHeaderAnimator(private val headerView: View) {
    private val animationFinishedDispatcher = EventDispatcher<Unit>()
    private val animateOutRunnable = Runnable { animateOut() }

    var isAnimating: Boolean = false
        private set

    fun eventObserver(): Flowable<Unit> = animationFinishedDispatcher.eventObserver()

    fun startHeaderAnimationIn() {
        cancelOngoingAnimation()
        isAnimating = true
        headerView.alpha = 0f
        headerView.animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (isAnimating) {
                        headerView.postDelayed(animateOutRunnable, HEADER_DISPLAY_DURATION_MS)
                    }
                }
            })
    }

    fun startDelayedHeaderAnimationOut() {
        cancelOngoingAnimation()
        isAnimating = true
        headerView.postDelayed(animateOutRunnable, HEADER_DISPLAY_DURATION_MS)
    }

    fun cancelOngoingAnimation() {
        isAnimating = false
        headerView.removeCallbacks(animateOutRunnable)
        headerView.animate().setListener(null).cancel()
        headerView.alpha = 1f
    }

    private fun animateOut() {
        headerView.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (isAnimating) {
                        isAnimating = false
                        animationFinishedDispatcher.pushEvent(Unit)
                    }
                }
            })
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 300L
        const val HEADER_DISPLAY_DURATION_MS = 5000L
    }
}
