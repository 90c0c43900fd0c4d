/*
 * Animates a prediction card in three independent parts: a looping swap between the event title
 * and the outcome text, a linear drain of the progress bar, and marquee banners over a background
 * view. The swap is one AnimatorSet, built at construction, that restarts itself from its end
 * listener. The progress animator is created on start and kept so it can be cancelled. Each cancel
 * detaches listeners before cancelling, and cancelAnimationsAndResetTextViews runs all three.
 */
package tv.twitch.android.shared.community.points.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.ui.elements.animation.MarqueeTextViewAnimation
import java.util.concurrent.TimeUnit

class PredictionHighlightAnimation(private val outcomeText: TextView, private val eventTitleText: TextView, private val progressBar: ProgressBar, private val marqueeText: TextView, private val marqueeBg: View, private val experience: Experience) {

    companion object {
        private val linearInterpolator = LinearInterpolator()
    }

    private fun createFadeOutAnimation(target: View) : ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f).apply { setAnimationTiming() }

    private fun createFadeInAnimation(target: View) : ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f).apply { setAnimationTiming() }

    /**
     * Slides move by 64 px: out goes up from rest, in rises from 64 px below, so text leaves
     * upward and enters from beneath.
     */
    private fun createSlideOutAnimation(target: View) : ObjectAnimator = ObjectAnimator.ofFloat(target, "translationY", 0f, -64f).apply { setAnimationTiming() }

    private fun createSlideInAnimation(target: View) : ObjectAnimator = ObjectAnimator.ofFloat(target, "translationY", 64f, 0f).apply { setAnimationTiming() }

    /**
     * Every fade and slide waits 4000 ms and then runs 250 ms.
     */
    private fun ObjectAnimator.setAnimationTiming() {
        startDelay = 4000L
        duration = 250L
    }


    private val marqueeTextViewAnimation = MarqueeTextViewAnimation(marqueeBg, marqueeText, experience)


    private var progressAnimator: ObjectAnimator? = null

    /**
     * Both chains run together: at 4000–4250 ms the title leaves as the outcome arrives; each
     * chain's second step starts after its first ends and waits another 4000 ms, so at 8250–8500
     * ms the title returns and the outcome leaves, an 8500 ms cycle.
     */
    private val animatorSet = AnimatorSet().apply {
        play(createFadeOutAnimation(eventTitleText)).with(createSlideOutAnimation(eventTitleText)).before(createFadeInAnimation(eventTitleText)).before(createSlideInAnimation(eventTitleText))
        play(createFadeInAnimation(outcomeText)).with(createSlideInAnimation(outcomeText)).before(createFadeOutAnimation(outcomeText)).before(createSlideOutAnimation(outcomeText))
    }

    // Restarts the set whenever it ends so it loops until cancelled
    private fun repeatAnimation(animationSet: AnimatorSet) : Animator {
        // A running loop is left alone; old listeners are cleared so only one restart listener
        // exists.
        if (!animationSet.isStarted) {
            animationSet.removeAllListeners()
            animationSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationSet.start()
                }
            })
            animationSet.start()
        }
        return animationSet
    }

    fun startDescriptionTextAnimation() = repeatAnimation(animatorSet)

    fun cancelDescriptionTextAnimations() {
        // Listeners go first because cancel() also delivers onAnimationEnd, which would otherwise
        // restart the loop.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        eventTitleText.alpha = 1f
        eventTitleText.translationY = 0f
        outcomeText.alpha = 0f
        outcomeText.translationY = 0f
    }

    fun cancelMarqueeAnimations() {
        marqueeBg.visibility = View.INVISIBLE
        marqueeTextViewAnimation.cancelAnimations()
    }

    fun cancelAnimationsAndResetTextViews() {
        cancelDescriptionTextAnimations()
        cancelProgressAnimation()
        cancelMarqueeAnimations()
    }

    fun cancelProgressAnimation() {
        // Cleared first so the caller's listener gets no end callback from cancel().
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    fun startProgressAnimation(listenerAdapter: AnimatorListenerAdapter, durationMillis: Long = TimeUnit.MINUTES.toMillis(2L), progress: Long = 0L) {
        progressBar.max = durationMillis.toInt()
        progressBar.progress = progress.toInt()
        // ofInt with one value drains progress from the bar's current value to 0 over
        // durationMillis. While an animator is running, a call only rewrites max and progress; the
        // running one keeps its duration and listener.
        if (progressAnimator == null || progressAnimator?.isStarted == false) {
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0).apply {
                interpolator = linearInterpolator
                duration = durationMillis
                addListener(listenerAdapter)
                start()
            }
        }
    }

    /**
     * The second text and its LONG run start from the SHORT run's completion callback; the
     * background hides after both.
     */
    fun doubleMarqueeAnimation(firstText: String, secondText: String) {
        marqueeBg.visibility = View.VISIBLE
        marqueeText.text = firstText
        marqueeTextViewAnimation.animate(MarqueeTextViewAnimation.AnimationConfiguration.SHORT) {
            marqueeText.text = secondText
            marqueeTextViewAnimation.animate(MarqueeTextViewAnimation.AnimationConfiguration.LONG) {
                marqueeBg.visibility = View.INVISIBLE
            }
        }
    }

    fun singleMarqueeAnimation(text: String) {
        marqueeBg.visibility = View.VISIBLE
        marqueeText.text = text
        marqueeTextViewAnimation.animate(MarqueeTextViewAnimation.AnimationConfiguration.LONG) {
            marqueeBg.visibility = View.INVISIBLE
        }
    }

}
