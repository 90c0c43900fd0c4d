package tv.twitch.android.shared.hypetrain.approaching

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget

/**
 * The approaching hype train's countdown bar: it runs down from the time left until the
 * approaching window closes.
 */
class HypeTrainApproachingProgressViewDelegate(
    private val progressBar: CountdownProgressBarWidget
) : BaseViewDelegate(progressBar) {

    /**
     * [windowMs] is the whole window's length, so the bar starts part-way down when
     * [remainingMs] is shorter.
     */
    fun startCountdown(remainingMs: Long, windowMs: Long, listener: CountdownProgressBarWidget.Listener) {
        progressBar.start(
            durationMs = remainingMs.toInt(),
            stepSizeMs = STEP_SIZE_MS,
            isDecreasing = true,
            cancelOnDetach = true,
            listener = listener,
            initialProgress = windowMs.toInt()
        )
    }

    fun cancelCountdown() {
        progressBar.cancel()
    }

    private companion object {
        const val STEP_SIZE_MS = 100
    }
}
