/*
 * Runs two countdowns on a callout's progress bar over the same remaining time. A CountDownTimer
 * sets the progress once per second and fires the end callback when it finishes. An ObjectAnimator
 * drives the progress smoothly to zero. The timer is kept in a field so cancelTimer can stop it;
 * the returned animator is the caller's to cancel.
 */
package tv.twitch.android.shared.callouts

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel

/**
 * Startup and teardown of private callouts animations.
 */
class PrivateCalloutsAnimation @Inject constructor() {

    private var timer: CountDownTimer? = null

    fun startCalloutDurationAnimation(
        progressBar: ProgressBar,
        startTimeMs: Long,
        calloutModel: PrivateCalloutsCommonModel,
        onAnimationEnded: () -> Unit
    ): ObjectAnimator {
        val calloutTimerAnimationDurationMs = TimeUnit.SECONDS.toMillis(calloutModel.durationSeconds)
        // Remaining time subtracts what has already elapsed since the callout started. For
        // example, with a 30 s duration and a start 10 s ago, max becomes 30000 and progress
        // starts at 20000.
        val calloutTimerTimeRemainMs = startTimeMs + calloutTimerAnimationDurationMs - System.currentTimeMillis()

        progressBar.max = calloutTimerAnimationDurationMs.toInt()
        progressBar.progress = calloutTimerTimeRemainMs.toInt()

        timer = object : CountDownTimer(calloutTimerTimeRemainMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                progressBar.progress = millisUntilFinished.toInt()
            }

            override fun onFinish() {
                onAnimationEnded()
                timer?.cancel()
            }
        }.also { it.start() }

        // The animator runs for the remaining time, not the full duration, so it reaches zero at
        // the same moment the timer finishes.
        return startCalloutProgressAnimation(progressBar, calloutTimerTimeRemainMs)
    }

    private fun startCalloutProgressAnimation(
        bar: ProgressBar,
        calloutTimerAnimationDurationMs: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofInt(bar, "progress", 0).apply {
            interpolator = linearInterpolator
            duration = calloutTimerAnimationDurationMs
            start()
        }
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    companion object {
        private val linearInterpolator = LinearInterpolator()
    }
}
