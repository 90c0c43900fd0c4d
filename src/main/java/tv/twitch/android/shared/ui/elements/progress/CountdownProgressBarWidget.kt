/*
 * Animates a progress bar one step at a time. An Rx interval ticks on the main thread every
 * stepSizeMs, and each tick starts a short linear animation. start saves the settings and the
 * listener. cancel, detach and completion then report through that listener.
 */
package tv.twitch.android.shared.ui.elements.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import tv.twitch.android.util.Logger

class CountdownProgressBarWidget : ProgressBar {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var listener: Listener? = null
    private var animator: ObjectAnimator? = null
    private val disposables = CompositeDisposable()

    private var durationMs = 0
    private var stepSizeMs = 0
    private var isDecreasing = false
    private var cancelOnDetach = false

    fun start(
        durationMs: Int,
        stepSizeMs: Int,
        isDecreasing: Boolean,
        cancelOnDetach: Boolean,
        listener: Listener,
        initialProgress: Int? = null
    ) {
        // A step longer than the duration is logged and rejected, and any running countdown and
        // listener stay as they were.
        if (durationMs < stepSizeMs) {
            Logger.e("Calling start with a duration less than the step size")
            return
        }
        this.listener = listener
        this.durationMs = durationMs
        this.stepSizeMs = stepSizeMs
        this.isDecreasing = isDecreasing
        this.cancelOnDetach = cancelOnDetach
        // When initialProgress is given, it becomes the bar's max in place of durationMs, but
        // progress still starts from durationMs or 0.
        max = initialProgress ?: durationMs
        progress = if (isDecreasing) {
            durationMs
        } else {
            0
        }
        // Drops any earlier countdown without calling onCanceled, so a restart replaces it
        // silently.
        disposables.clear()
        animator?.cancel()
        // Interval indices start at 0, and takeUntil lets the matching tick through before
        // completing. With 1000 ms and a 250 ms step, ticks 0 to 4 run and the stream stops at 4 *
        // 250 = 1000, then onComplete fires.
        disposables.add(Flowable.interval(stepSizeMs.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .takeUntil { it * stepSizeMs >= this.durationMs }
                .subscribe({
                    val desiredProgress = if (isDecreasing) {
                        progress - stepSizeMs
                    } else {
                        progress + stepSizeMs
                    }
                    val barAnimation = ObjectAnimator.ofInt(this, "progress", progress, desiredProgress)
                    barAnimation.duration = stepSizeMs.toLong()
                    barAnimation.interpolator = LinearInterpolator()
                    barAnimation.start()
                    animator = barAnimation
                }, {
                    it?.apply {
                        Logger.e("Error in countdown progress bar", it)
                    }
                }, {
                    listener.onComplete()
                }))
    }

    fun cancel() {
        disposables.clear()
        animator?.cancel()
        listener?.onCanceled()
    }

    override fun onDetachedFromWindow() {
        if (cancelOnDetach) {
            cancel()
        }
        super.onDetachedFromWindow()
    }

    fun isExecuting(): Boolean {
        // True while a subscription is held in disposables. Only start and cancel clear it, so a
        // countdown that has finished still counts.
        return disposables.size() > 0
    }

    interface Listener {
        fun onComplete()
        fun onCanceled()
    }
}
