package tv.twitch.android.feature.theatre.watchparty.mature

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

/**
 * Carries the dialog's events to the watch party overlay. Events pushed while nobody observes are
 * dropped, so the dialog and the overlay must share one instance.
 */
class MatureContentWarningEventDispatcher @Inject constructor() : MatureContentWarningEventConsumer {
    private val dispatcher = EventDispatcher<MatureContentWarningEvent>()

    fun pushEvent(event: MatureContentWarningEvent) {
        dispatcher.pushEvent(event)
    }

    override fun observer(): Flowable<MatureContentWarningEvent> = dispatcher.eventObserver()
}
