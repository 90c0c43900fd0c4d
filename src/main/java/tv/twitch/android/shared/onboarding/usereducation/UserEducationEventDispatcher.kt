package tv.twitch.android.shared.onboarding.usereducation

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Carries user education dialog events to the screens that showed the dialogs. One instance is
 * shared, so a dialog's events reach observers elsewhere in the app.
 */
@Singleton
class UserEducationEventDispatcher @Inject constructor() {
    private val eventDispatcher = EventDispatcher<UserEducationEvent>(BackpressureStrategy.BUFFER)

    fun pushEvent(event: UserEducationEvent) {
        eventDispatcher.pushEvent(event)
    }

    fun observer(): Flowable<UserEducationEvent> = eventDispatcher.eventObserver()
}
