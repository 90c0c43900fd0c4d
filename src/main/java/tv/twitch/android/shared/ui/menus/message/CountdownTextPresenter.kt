/*
 * Counts down to a given end time and turns each tick, show, hide, finish and reset request into
 * one of three display states. Public methods push events into a single state updater, and the
 * updater picks the next state from the current state and the event. updateCountdown starts an Rx
 * timer whose emissions become tick events. The timer subscription is shared between
 * updateCountdown and the reducer, which disposes it on finish or reset. The init block registers
 * the updater and ties every state change to rendering through CountdownTextViewDelegate.
 */
package tv.twitch.android.shared.ui.menus.message

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.CalendarProvider
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * calendarProvider supplies the current time that updateCountdown compares with the end date.
 */
class CountdownTextPresenter @Inject constructor(
    private val calendarProvider: CalendarProvider
) : RxPresenter<CountdownTextPresenter.State, CountdownTextViewDelegate>() {

    /**
     * Holds the running timer subscription. updateCountdown writes it, and the reducer disposes it
     * on FinishCountdownEvent and Reset so that no further ticks arrive.
     */
    private var countdownDisposable: Disposable? by AutoDisposeProperty()

    sealed class State : PresenterState, ViewDelegateState {
        data class Init(
            val isVisible: Boolean = true
        ): State()
        // isVisible carries over from Init, so a hide issued before the first tick still applies
        // once counting starts.
        data class CountdownInProgress(
            private val endDate: Calendar,
            val remainingSecs: Long,
            val isVisible: Boolean
        ) : State()
        // CountdownFinish carries no visibility flag: show and hide leave it unchanged, and the
        // view delegate uses the view model's completion visibility instead.
        object CountdownFinish : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        object ShowCountdownEvent : UpdateEvent()
        object HideCountdownEvent : UpdateEvent()
        data class CountdownTickEvent(val endDate : Calendar, val remainingSecs: Long) : UpdateEvent()
        object FinishCountdownEvent : UpdateEvent()
        object Reset : UpdateEvent()
    }

    private val stateUpdater: StateUpdater<State, UpdateEvent> =
        object : StateUpdater<State, UpdateEvent>(State.Init()) {
            override fun processStateUpdate(
                currentState: State,
                updateEvent: UpdateEvent
            ): State =
                when (updateEvent) {
                    is UpdateEvent.CountdownTickEvent -> {
                        // A tick from Init starts the countdown and keeps any visibility already
                        // set. A first tick of 0, when the end date is less than a second away,
                        // still yields CountdownInProgress with 0, because only ticks received
                        // while already in progress are checked for zero.
                        when (currentState) {
                            is State.Init -> State.CountdownInProgress(
                                updateEvent.endDate,
                                updateEvent.remainingSecs,
                                currentState.isVisible
                            )
                            is State.CountdownInProgress -> {
                                // The timer's last value is 0, so a normal countdown ends here.
                                // For example, ticks 3, 2 and 1 update the seconds, and tick 0
                                // switches the state to CountdownFinish.
                                if (updateEvent.remainingSecs == 0L) {
                                    State.CountdownFinish
                                } else {
                                    currentState.copy(
                                        remainingSecs = updateEvent.remainingSecs
                                    )
                                }
                            }
                            is State.CountdownFinish -> {
                                // A countdown restarted after finishing always becomes visible
                                // again, regardless of any earlier hide.
                                State.CountdownInProgress(
                                    updateEvent.endDate,
                                    updateEvent.remainingSecs,
                                    true
                                )
                            }
                        }
                    }
                    is UpdateEvent.HideCountdownEvent -> {
                        // Hide on CountdownFinish is ignored; only Init and in-progress states
                        // record visibility.
                        when (currentState) {
                            is State.Init -> {
                                currentState.copy(isVisible = false)
                            }
                            is State.CountdownInProgress -> {
                                currentState.copy(isVisible = false)
                            }
                            else -> {
                                currentState
                            }
                        }
                    }
                    is UpdateEvent.ShowCountdownEvent -> {
                        when (currentState) {
                            is State.Init -> {
                                currentState.copy(isVisible = true)
                            }
                            is State.CountdownInProgress -> {
                                currentState.copy(isVisible = true)
                            }
                            else -> {
                                currentState
                            }
                        }
                    }
                    is UpdateEvent.FinishCountdownEvent -> {
                        // Disposing inside the reducer stops the timer, so no later tick can take
                        // the state from CountdownFinish back to CountdownInProgress.
                        countdownDisposable?.dispose()
                        State.CountdownFinish
                    }
                    is UpdateEvent.Reset -> {
                        // Reset also stops the timer. Init keeps the in-progress visibility but
                        // becomes visible again after a finished countdown.
                        countdownDisposable?.dispose()
                        when (currentState) {
                            is State.Init -> {
                                currentState
                            }
                            is State.CountdownInProgress -> {
                                State.Init(currentState.isVisible)
                            }
                            is State.CountdownFinish -> {
                                State.Init()
                            }
                        }
                    }
                }
        }

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
    }

    fun updateCountdown(endDate: Calendar) {
        // If now equals endDate, after() returns false and the timer path runs with zero seconds
        // remaining.
        val now = calendarProvider.calendarInstance
        if (now.after(endDate)) {
            stateUpdater.pushStateUpdate(UpdateEvent.FinishCountdownEvent)
        } else {
            // Worked example: 3500 ms remaining gives 3 whole seconds, so take(4) lets through -1,
            // 0, 1 and 2, and the map turns these into 3, 2, 1 and 0 at 0, 1, 2 and 3 seconds.
            // Integer division drops any fraction below a second.
            val remainingMillsecs = endDate.timeInMillis - now.timeInMillis
            // Emits the remaining seconds once immediately, then once per second down to zero
            val timerObservable = Observable.interval(1L, TimeUnit.SECONDS)
                    .startWith(-1L)
                    .take(remainingMillsecs / 1000L + 1)
                    .map { remainingMillsecs / 1000L - it - 1 }
            // Each tick carries the same endDate so the reducer can build CountdownInProgress when
            // a tick arrives in Init or CountdownFinish.
            countdownDisposable = timerObservable
                    .async()
                    .safeSubscribe {
                        stateUpdater.pushStateUpdate(UpdateEvent.CountdownTickEvent(endDate, it))
                    }
        }
    }

    fun show() {
        stateUpdater.pushStateUpdate(UpdateEvent.ShowCountdownEvent)
    }

    fun hide() {
        stateUpdater.pushStateUpdate(UpdateEvent.HideCountdownEvent)
    }

    fun reset() {
        stateUpdater.pushStateUpdate(UpdateEvent.Reset)
    }
}
