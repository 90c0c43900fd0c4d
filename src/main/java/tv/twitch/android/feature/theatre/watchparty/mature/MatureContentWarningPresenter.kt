/*
 * Drives the mature content warning dialog: when the dialog appears it runs a five-step,
 * one-second countdown, pushes a Pending state with the progress percentage on each tick, and
 * pushes a Complete state at the end. Every pushed state is rendered to the attached view
 * delegate. Button events from the view map to acknowledge or cancel, and each of these dismisses
 * the dialog before telling the event dispatcher which choice was made. The fragment also calls
 * onDialogShow when the dialog is shown and onDialogCancel when it is cancelled.
 */
package tv.twitch.android.feature.theatre.watchparty.mature

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Presenter for Mature content warning dialog
 */
class MatureContentWarningPresenter @Inject constructor(
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val eventDispatcher: MatureContentWarningEventDispatcher,
    @Named("MatureContentWarningContentRating") private val contentRating: String?
) : RxPresenter<MatureContentWarningPresenter.State, MatureContentWarningViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {

        /**
         * @param [contentRating] - Describes level of maturity of the content
         * @param [progressPercentage] - Countdown state
         * @param [stepSizeSec] - Defines the size of a step reported
         * to pending state change listeners
         */
        data class MatureContentWarningCountdownPending(
            val contentRating: String?,
            val progressPercentage: Long,
            val stepSizeSec: Long
        ) : State()

        /**
         * Counting down process has been finished.
         */
        data class MatureContentWarningCountdownComplete(
            val stepSizeSec: Long
        ) : State()
    }

    companion object {
        private const val DIALOG_COUNTDOWN_SEC = 5L
        private const val DIALOG_COUNTDOWN_STEP_TIME_SEC = 1L
    }

    private var timerDisposable by AutoDisposeProperty()

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: MatureContentWarningViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is MatureContentWarningViewDelegate.Event.StartWatchingClicked -> {
                    onStartWatchingClicked()
                }

                is MatureContentWarningViewDelegate.Event.CancelButtonClicked -> {
                    onDialogCancel()
                }
            }
        }
    }

    /**
     * A method used to trigger events when mature content warning dialog appears on the screen
     */
    fun onDialogShow() {
        val stepTime = DIALOG_COUNTDOWN_STEP_TIME_SEC
        // With the constants this is 5 / 1 = 5 ticks; a step time that does not divide the total
        // evenly would drop the remainder.
        val countdownSteps = (DIALOG_COUNTDOWN_SEC / stepTime)
        // intervalRange emits 1 through 5 on the main thread, the first with no delay and the rest
        // one second apart, then completes right after the last value, about four seconds after
        // show.
        timerDisposable = Flowable.intervalRange(
            1L, // first tick is 1 and is emitted immediately
            countdownSteps, 0, stepTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread()
        )
            .map { progress ->
                calculateProgressPercentage(progress, countdownSteps)
            }
            .subscribe({ progress ->
                pushState(
                    State.MatureContentWarningCountdownPending(
                        contentRating = contentRating,
                        progressPercentage = progress,
                        stepSizeSec = stepTime
                    )
                )
            }, {
                // no-op
            }, {
                // An error reaches the empty handler, so no Complete state is pushed; completion
                // only follows the final 100% tick.
                pushState(State.MatureContentWarningCountdownComplete(stepSizeSec = stepTime))
            })
    }

    fun onDialogCancel() {
        // The dismiss happens before the cancelled event, both for the view's cancel button and
        // for the fragment's onCancel.
        dialogDismissDelegate.dismiss()
        eventDispatcher.pushEvent(MatureContentWarningEvent.MatureContentWarningCancelled)
    }

    /**
     * Returns the given step as a percentage of [stepCount].
     */
    private fun calculateProgressPercentage(percentage: Long, stepCount: Long): Long {
        val fullPercentage = 100L
        // Multiplying before dividing keeps integer precision: tick 3 of 5 gives 300 / 5 = 60, and
        // tick 5 gives 100.
        return percentage * fullPercentage / stepCount
    }

    private fun onStartWatchingClicked() {
        dialogDismissDelegate.dismiss()
        eventDispatcher.pushEvent(MatureContentWarningEvent.MatureContentWarningAcknowledged)
    }
}
