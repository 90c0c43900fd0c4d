package tv.twitch.android.shared.billing.postalcodecapture

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * This is for communicating postal code dialog events to PostalCodeCapturePresenter.
 */
class PostalCodeEventDispatcher @Inject constructor() {
    /**
     * Events reach only observers of this same instance, so the dialog and
     * PostalCodeCapturePresenter must share one.
     */
    private val eventDispatcher = EventDispatcher<PostalCodeCaptureDialogPresenter.Event>()

    fun pushEvent(event: PostalCodeCaptureDialogPresenter.Event) {
        eventDispatcher.pushEvent(event)
    }

    fun observer(): Flowable<PostalCodeCaptureDialogPresenter.Event> {
        return eventDispatcher.eventObserver()
    }
}
