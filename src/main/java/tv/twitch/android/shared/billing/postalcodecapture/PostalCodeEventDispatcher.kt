package tv.twitch.android.shared.billing.postalcodecapture

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * This is for communicating postal code dialog events to PostalCodeCapturePresenter.
 */
@ActivityScope
class PostalCodeEventDispatcher @Inject constructor() {
    /**
     * One per activity: the dialog's screen and the purchase screen that opened it (each with a
     * graph of its own) share it.
     */
    private val eventDispatcher = EventDispatcher<PostalCodeCaptureDialogPresenter.Event>()

    fun pushEvent(event: PostalCodeCaptureDialogPresenter.Event) {
        eventDispatcher.pushEvent(event)
    }

    fun observer(): Flowable<PostalCodeCaptureDialogPresenter.Event> {
        return eventDispatcher.eventObserver()
    }
}
