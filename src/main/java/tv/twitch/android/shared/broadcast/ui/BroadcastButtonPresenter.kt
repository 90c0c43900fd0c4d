/*
 * Drives the broadcast start/stop button through four states and keeps it from redrawing while a
 * timed pause is active. The on* methods push a state, which is combined with a pause flag that
 * starts false. Each time the view or state changes, the result is rendered unless the flag is
 * true. pauseButtonUiUpdates sets the flag for a timed window on the main thread. Clicks reach
 * callers through observeButtonClickEvents.
 */
package tv.twitch.android.shared.broadcast.ui

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.safeSubscribe

class BroadcastButtonPresenter @Inject constructor(
    private val viewFactory: BroadcastButtonViewFactory
) : RxPresenter<BroadcastButtonPresenter.State, BroadcastButtonViewDelegate>() {
    /**
     * Each state pairs one button mode (start or stop) with one enabled flag, so the view delegate
     * can map it to exactly one look.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object StartBroadcastDisabled : State()
        object ReadyToBroadcast : State()
        object ReadyToEndBroadcast : State()
        object StopBroadcastDisabled : State()
    }

    /**
     * Seeded with false so combineLatest has a value for this side at once; without it, no render
     * would be emitted until a pause was first requested.
     */
    private val isButtonUiPaused = StateObserver<Boolean>().apply { pushState(false) }
    private var buttonUiPauseTimerDisposable: Disposable? by AutoDisposeProperty()

    init {
        registerWithContainer(viewFactory)
        internalViewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) -> viewDelegate.render(state) }
    }

    /**
     * The view delegate's only event type is ButtonClicked, so each emission here is one tap with
     * its payload dropped.
     */
    fun observeButtonClickEvents(): Flowable<Unit> = viewEventObserver().map { }

    fun show() {
        viewFactory.inflate()
    }

    fun onStartBroadcastDisabled() = pushState(State.StartBroadcastDisabled)

    fun onReadyToBroadcast() = pushState(State.ReadyToBroadcast)

    fun onReadyToEndBroadcast() = pushState(State.ReadyToEndBroadcast)

    fun onBroadcastStopping() = pushState(State.StopBroadcastDisabled)

    /**
     * Pauses button UI updates for the given number of seconds.
     */
    fun pauseButtonUiUpdates(durationSeconds: Long) {
        // The flag turns true when the timer is subscribed and false when it fires after
        // durationSeconds. For example, a value of 3 blocks renders for about three seconds, then
        // the latest state is drawn.
        buttonUiPauseTimerDisposable = Single.timer(
            durationSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()
        ).doOnSubscribe {
            isButtonUiPaused.pushState(true)
        }.safeSubscribe {
            isButtonUiPaused.pushState(false)
        }
    }

    private fun internalViewAndStateObserver(): Flowable<ViewAndState<BroadcastButtonViewDelegate, State>> {
        // combineLatest re-emits the current view and state whenever the flag changes. switchMap
        // then drops it while paused and passes it on once unpaused, so a state pushed during the
        // pause is shown when the pause ends.
        return Flowable.combineLatest(
            viewAndStateObserver(),
            isButtonUiPaused.stateObserver(),
            BiFunction { viewState, isPaused -> Pair(viewState, isPaused) }
        ).switchMap { (viewState, isPaused) ->
            if (isPaused) Flowable.empty() else Flowable.just(viewState)
        }
    }
}
