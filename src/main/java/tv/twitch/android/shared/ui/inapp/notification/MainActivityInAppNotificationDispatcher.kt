/*
 * Hands each pushed notification straight to whatever is subscribed to eventObserver right then;
 * nothing is buffered.
 */
package tv.twitch.android.shared.ui.inapp.notification

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.IEventDispatcher

/**
 * Carries notifications raised elsewhere to the main activity's in-app notification presenter.
 */
class MainActivityInAppNotificationDispatcher @Inject constructor() : IEventDispatcher<MainActivityInAppNotification> {

    /**
     * A notification pushed while no one is subscribed is simply dropped, because a
     * PublishProcessor keeps no past items.
     */
    private val processor = PublishProcessor.create<MainActivityInAppNotification>()

    override fun eventObserver(): Flowable<MainActivityInAppNotification> = processor

    override fun pushEvent(event: MainActivityInAppNotification) {
        processor.onNext(event)
    }
}
