/*
 * Signals home-fragment loading: loadHomeFragment emits Unit on a shared PublishSubject, which
 * reaches only subscribers that are already observing.
 */
package tv.twitch.android.core.fragments

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LoadHomeFragmentDelayProvider @Inject constructor() {
    private val delayObserver = PublishSubject.create<Unit>()

    fun observeLoadHomeFragment(): PublishSubject<Unit> {
        return delayObserver
    }

    fun loadHomeFragment() {
        delayObserver.onNext(Unit)
    }
}
