/*
 * Turns taps from the notifications debug view into test notifications or a close request. After
 * attach subscribes to the view delegate's events, onViewEventReceived routes each one to a
 * handler. Two handlers post live-up notifications through PushNotificationUtil using the host
 * activity. The third pushes Unit into the injected EventDispatcher, whose stream the fragment
 * watches in order to dismiss itself. State is a single empty object, so there is nothing to
 * render.
 */
package tv.twitch.android.shared.notifications.debug

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.PushNotificationType
import tv.twitch.android.shared.notifications.impl.PushNotificationUtil
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel

class NotificationsDebugPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val pushNotificationUtil: PushNotificationUtil,
    private val eventDispatcher: EventDispatcher<Unit>
) : RxPresenter<NotificationsDebugPresenter.State, NotificationsDebugViewDelegate>() {

    /**
     * Called from the fragment's onCreateView with a delegate built on the inflated layout, and
     * each delegate passed here gets its own subscription to its click events.
     */
    override fun attach(viewDelegate: NotificationsDebugViewDelegate) {
        super.attach(viewDelegate)

        // View delegate events
        directSubscribe(viewDelegate.eventObserver()) { onViewEventReceived(it) }
    }

    /**
     * Exposed for the host fragment, which closes itself on each emitted Unit. It is read from the
     * dispatcher once, at construction.
     */
    val eventObserver: Flowable<Unit> = eventDispatcher.eventObserver()

    private fun onViewEventReceived(event: NotificationsDebugViewDelegate.Event) {
        when (event) {
            NotificationsDebugViewDelegate.Event.ShowSelfLiveUpNotification -> showLiveUpNotification()
            NotificationsDebugViewDelegate.Event.ShowChannelLiveUpNotification -> showChannelLiveUpNotification()
            NotificationsDebugViewDelegate.Event.Dismiss -> dismissDebugPresenter()
        }
    }

    private fun showLiveUpNotification() {
        val selfChannelId = "72182602"
        pushNotificationUtil.sendSelfLiveUp(activity, selfChannelId)
    }

    private fun showChannelLiveUpNotification() {
        val channelId = "72182602"
        // Arguments are positional, so their order must match sendGenericNotification's parameter
        // list. The same channel ID string fills three of them, and the last one is passed as
        // null.
        pushNotificationUtil.sendGenericNotification(
            activity,
            "debug_streamer is live!",
            "This is the debug title",
            channelId,
            NotificationDestination.Stream,
            channelId,
            PushNotificationChannel.LIVE_CHANNEL_ID.id,
            PushNotificationType.DART_LIVE_UP_V2.stringVal,
            channelId,
            "debug_streamer",
            "reportContentId",
            null
        )
    }

    private fun dismissDebugPresenter() {
        eventDispatcher.pushEvent(Unit)
    }

    companion object

    object State : PresenterState, ViewDelegateState
}
