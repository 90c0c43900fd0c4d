/*
 * Draws clip progress on a ProgressBar: an indeterminate bar while loading and, during playback, a
 * determinate bar animated toward the next second. render receives State values from the
 * presenter. showClipProgress keeps a single ObjectAnimator in the animator field and cancels the
 * previous one before starting another. Every value passes through toViewProgress, so whole
 * seconds become fine-grained bar units.
 */
package tv.twitch.android.feature.clipfinity.progressbar

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class ClipfinityProgressBarViewDelegate(private val progressView: ProgressBar) :
    RxViewDelegate<ClipfinityProgressBarViewDelegate.State, ViewDelegateEvent>(progressView) {

    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()

        /**
         * Both values are whole seconds and are compared by value, so repeated identical snapshots
         * are equal.
         */
        class Playing(val progress: Int, val max: Int) : State() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Playing) return false

                if (progress != other.progress) return false
                if (max != other.max) return false

                return true
            }

            override fun hashCode(): Int {
                var result = progress
                result = 31 * result + max
                return result
            }

            override fun toString(): String {
                return "Playing(progress=$progress, max=$max)"
            }
        }
    }

    /**
     * Each animation lasts one second, the gap between successive whole-second positions, and the
     * linear interpolator keeps the fill speed constant.
     */
    private val DURATION_MS = 1_000L

    private val INTERPOLATOR = LinearInterpolator()

    // Scale the actual progress so that the animating progress bar animates properly
    private val PROGRESS_MULT = 10_000

    /**
     * Holds only the latest animation, so it can be cancelled when the next state arrives.
     */
    private var animator: ObjectAnimator? = null

    override fun render(state: State) {
        when (state) {
            is State.Playing -> {
                showClipProgress(state)
            }
            is State.Loading -> {
                showIndeterminateProgress()
            }
        }
    }

    private fun showIndeterminateProgress() {
        visibilityForBoolean(progressView, true)
        progressView.isIndeterminate = true
    }

    private fun showClipProgress(state: State.Playing) {
        // A max of zero or less hides the bar, but the bar is still updated and animated.
        visibilityForBoolean(progressView, state.max > 0)
        progressView.isIndeterminate = false
        progressView.max = toViewProgress(state.max)
        // Cancelling first stops an older animation from writing progress after the new target is
        // set.
        animator?.cancel()
        // A backward move is applied immediately, and forward moves are left to the animator.
        // Example: with the bar at 120000, a new progress of 2 gives 20000, which is less, so the
        // bar jumps to 20000.
        if (toViewProgress(state.progress) < progressView.progress) {
            progressView.progress = toViewProgress(state.progress)
        }
        animator =
            ObjectAnimator.ofInt(progressView, "progress", toViewProgress(state.progress + 1)).apply {
                interpolator = INTERPOLATOR
                duration = DURATION_MS
                start()
            }
    }

    /**
     * Example: 30 seconds becomes 300000 units; the Int product wraps beyond about 214748 seconds.
     */
    private fun toViewProgress(progress: Int) = progress * PROGRESS_MULT
}
