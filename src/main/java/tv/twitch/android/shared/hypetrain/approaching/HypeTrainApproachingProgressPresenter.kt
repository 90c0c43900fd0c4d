package tv.twitch.android.shared.hypetrain.approaching

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget
import tv.twitch.android.util.DateProvider

/**
 * Counts down an approaching hype train: the window closes when its last contribution expires.
 * A countdown that runs out (not one that is cancelled) is reported as CountdownExpired.
 */
class HypeTrainApproachingProgressPresenter @Inject constructor(
    private val eventDispatcher: EventDispatcher<CountdownEvent>,
    private val dateProvider: DateProvider
) : BasePresenter() {

    sealed class CountdownEvent {
        object CountdownExpired : CountdownEvent()
    }

    val eventObserver: Flowable<CountdownEvent>
        get() = eventDispatcher.eventObserver()

    private var viewDelegate: HypeTrainApproachingProgressViewDelegate? = null
    private var approachingId: String? = null
    private var expiresAtMs: Long? = null
    private var windowMs = 0L

    private val countdownListener = object : CountdownProgressBarWidget.Listener {
        override fun onComplete() {
            expiresAtMs = null
            eventDispatcher.pushEvent(CountdownEvent.CountdownExpired)
        }

        override fun onCanceled() = Unit
    }

    fun attach(viewDelegate: HypeTrainApproachingProgressViewDelegate) {
        this.viewDelegate = viewDelegate
        startCountdown()
    }

    fun updateApproaching(approaching: HypeTrainApproaching) {
        val expiresAt = approaching.eventToExpirationTime.values.maxOrNull()?.time ?: return
        val remainingMs = expiresAt - dateProvider.date.time
        // A new approaching opens a new window; a contribution to the same one may lengthen it.
        if (approaching.approachingId != approachingId) {
            approachingId = approaching.approachingId
            windowMs = remainingMs
        } else {
            windowMs = maxOf(windowMs, remainingMs)
        }
        if (expiresAt != expiresAtMs) {
            expiresAtMs = expiresAt
            startCountdown()
        }
    }

    fun show() {
        viewDelegate?.show()
    }

    fun hide() {
        viewDelegate?.hide()
    }

    fun cancel() {
        expiresAtMs = null
        viewDelegate?.cancelCountdown()
    }

    private fun startCountdown() {
        val expiresAt = expiresAtMs ?: return
        val remainingMs = expiresAt - dateProvider.date.time
        // The bar cannot count down less than one of its steps.
        if (remainingMs < MIN_COUNTDOWN_MS) {
            countdownListener.onComplete()
        } else {
            viewDelegate?.startCountdown(remainingMs, windowMs, countdownListener)
        }
    }

    private companion object {
        const val MIN_COUNTDOWN_MS = 100L
    }
}
