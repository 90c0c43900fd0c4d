/*
 * Stateless helpers for poll visuals: a countdown progress bar, short progress updates, vote
 * percentages and a looping shake on the winner icon. The countdown sets the bar's max to the
 * poll's full duration and its progress to the remaining time, then animates linearly to zero over
 * that remaining time so the bar drains in real time. Callers keep the returned animator and stop
 * it with endAnimation.
 */
package tv.twitch.android.shared.chat.polls

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import kotlin.math.max
import kotlin.math.round
import tv.twitch.android.shared.polls.R
import tv.twitch.android.shared.polls.pub.PollModel

object PollsUtil {
    private val linearInterpolator = LinearInterpolator()
    private val decelerateInterpolator = DecelerateInterpolator()

    /**
     * Example: a 60000 ms poll started 45000 ms ago gives max 60000 and progress 15000, then
     * animates to 0 over 15000 ms.
     */
    fun startPollDurationAnimation(pollModel: PollModel, progressBar: ProgressBar) : ObjectAnimator {
        val remainingDuration = getRemainingDurationMS(pollModel)
        progressBar.max = pollModel.durationMS.toInt()
        progressBar.progress = remainingDuration.toInt()

        return startPollProgressAnimation(remainingDuration, 0, progressBar)
    }

    private fun startPollProgressAnimation(duration: Long,
                                           progress: Int,
                                           bar: ProgressBar,
                                           interpolator: Interpolator = linearInterpolator
    ) : ObjectAnimator {
        // The "progress" property is animated by name through the bar's setter, from its current
        // value to the target.
        val animator = ObjectAnimator.ofInt(bar, "progress", progress)
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()

        return animator
    }

    fun animateUpdate(progressBar: ProgressBar, progress: Int) {
        // Updates use a fixed 300 ms decelerating animation toward the new progress value.
        startPollProgressAnimation(300L, progress, progressBar, decelerateInterpolator)
    }

    /**
     * Clamped at zero, so a poll past its end gives a 0 ms animation rather than a negative
     * duration.
     */
    fun getRemainingDurationMS(pollModel: PollModel) =
        max(pollModel.startTimeMS + pollModel.durationMS  - System.currentTimeMillis(), 0L)

    fun endAnimation(animator: ObjectAnimator) {
        // Listeners are removed before cancelling because cancel also ends the animator, which
        // would otherwise run end callbacks such as a loop restart.
        animator.removeAllListeners()
        animator.cancel()
    }

    /**
     * Example: 1 of 3 votes is 33.3, rounded to 33; 2 of 3 gives 67; with zero total votes the
     * division yields NaN or infinity before toInt.
     */
    fun calculatePercentOfVotes(pollChoiceVotes: Int, pollTotalVotes: Int) =
        round(pollChoiceVotes.toFloat() / pollTotalVotes * 100).toInt()

    fun animateWinnerIcon(context: Context, icon: ImageView) {
        // On API levels below M no animation is started at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val animator = AnimatorInflater.loadAnimator(context, R.animator.icon_shake)
            animator.setTarget(icon)
            animator.start()
            // restart the animation after a delay each time it ends so it keeps looping
            val loop = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The delay is read from resources at each loop end and applies to every
                    // restart after the first run.
                    animation.startDelay = context.resources.getInteger(R.integer.poll_anim_delay_ms).toLong()
                    animation.start()
                }
            }
            animator.addListener(loop)
            // the loop runs only while the icon is attached to a window
            icon.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing before adding keeps a reattached icon from registering the loop
                    // listener twice.
                    animator.removeListener(loop)
                    animator.addListener(loop)
                    animator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Removing the loop first stops the cancel from triggering a restart through
                    // onAnimationEnd.
                    animator.removeListener(loop)
                    animator.cancel()
                }
            })
        }
    }
}
