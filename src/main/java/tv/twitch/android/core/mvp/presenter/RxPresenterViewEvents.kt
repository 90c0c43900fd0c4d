package tv.twitch.android.core.mvp.presenter

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

/**
 * The events of whichever view is attached to this presenter; nothing while none is.
 */
fun <E : ViewDelegateEvent> RxPresenter<*, out RxViewDelegate<*, E>>.viewEventObserver(): Flowable<E> =
    viewObserver().switchMap { optionalView ->
        optionalView.get()?.eventObserver() ?: Flowable.empty()
    }
