package tv.twitch.android.core.mvp.presenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import tv.twitch.android.core.mvp.viewdelegate.RxMenuDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.util.Optional

/**
 * A presenter for an options menu: its state of type [S] is paired with the attached menu delegate.
 */
open class RxMenuPresenter<S : PresenterState, MS : ViewDelegateState, E : ViewDelegateEvent, MD : RxMenuDelegate<MS, E>>(
    private val presenterStateObserver: IStateObserver<S> = StateObserver()
) : BasePresenter() {
    private val menuSubject = BehaviorSubject.createDefault(Optional.empty<MD>())

    open fun attach(menuDelegate: MD) {
        menuSubject.onNext(Optional.of(menuDelegate))
    }

    open fun detach() {
        menuSubject.onNext(Optional.empty())
    }

    open fun pushState(state: S) {
        presenterStateObserver.pushState(state)
    }

    open fun stateObserver(): Flowable<S> = presenterStateObserver.stateObserver()

    /**
     * Pushes each state the updater reduces.
     */
    fun <U : StateUpdateEvent> registerStateUpdater(stateUpdater: StateUpdater<S, U>) {
        directSubscribe(stateUpdater.observeStateUpdates()) { pushState(it) }
    }

    fun menuObserver(): Flowable<Optional<MD>> = menuSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Pairs the attached menu with each state; emits nothing while no menu is attached.
     */
    fun menuAndStateObserver(): Flowable<Pair<MD, S>> =
        menuObserver().switchMap { optionalMenu ->
            val menu = optionalMenu.get()
            if (menu == null) Flowable.empty() else stateObserver().map { menu to it }
        }
}
