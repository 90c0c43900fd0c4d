/*
 * Passes sign-in states from whoever reports them to every current subscriber through one shared
 * subject, so reporter and listeners must share the singleton.
 */
package tv.twitch.android.shared.map.sdk.auth

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Relays the results of Amazon account sign-ins to whoever listens.
 */
@Singleton
class MAPAuthConsumer @Inject constructor() {

    /**
     * A PublishSubject replays nothing, so a listener that subscribes after a state was pushed
     * never sees it; subscribe before starting the flow.
     */
    private val authStateSubject = PublishSubject.create<MAPAuthState>()

    fun mapAuthStateObserver(): Flowable<MAPAuthState> =
        authStateSubject.toFlowable(BackpressureStrategy.BUFFER)

    fun onAuthStateChanged(state: MAPAuthState) {
        authStateSubject.onNext(state)
    }
}
