/*
 * Carries payload-free "phone number changed" events. pushUpdate emits Unit on one EventDispatcher
 * and dataObserver hands out its Flowable. Because it is a singleton that implements both
 * interfaces, pushes reach every observer of that stream.
 */
package tv.twitch.android.core.user

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

@Singleton
class PhoneNumberChangedManager @Inject constructor() : PhoneNumberChangedProvider,
    PhoneNumberChangedUpdater {
    private val userIsPhoneVerifiedSubject = EventDispatcher<Unit>()
    override fun dataObserver(): Flowable<Unit> {
        return userIsPhoneVerifiedSubject.eventObserver()
    }

    override fun pushUpdate(newData: Unit) {
        userIsPhoneVerifiedSubject.pushEvent(Unit)
    }
}
