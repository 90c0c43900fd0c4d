/*
 * Queues in-app notifications and shows them one after another in a single container.
 * showNotification enqueues a view with its display time. maybeShowNextNotification dequeues the
 * head only when nothing is current and pushes Showing, which the state subscription forwards to
 * the container. When the container finishes sliding out, the presenter pushes Hidden, clears the
 * current notification and tries the next one. attachToContainer must be called for anything to be
 * drawn, and PrimeSubSuccess events from the dispatcher become generic notifications.
 */
package tv.twitch.android.shared.ui.inapp.notification

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R

class InAppNotificationPresenter @Inject constructor(
        private val activity: FragmentActivity,
        private val containerViewFactory: InAppNotificationContainerViewDelegate.Factory,
        private val mainActivityInAppNotificationDispatcher: MainActivityInAppNotificationDispatcher
) : RxPresenter<InAppNotificationContainerState, InAppNotificationContainerViewDelegate>() {

    data class NotificationHolder(
            val notificationView: BaseInAppNotificationViewDelegate,
            val durationMs: Int
    )

    /**
     * Holds waiting notifications in arrival order. The one being shown is not in it.
     */
    private val notificationQueue = ConcurrentLinkedQueue<NotificationHolder>()
    /**
     * Non-null from dequeue until Hidden arrives, and this is what holds back the next
     * notification.
     */
    private var currentNotification: NotificationHolder? = null

    init {
        pushState(InAppNotificationContainerState.Hidden)

        directSubscribe(viewAndStateObserver()) { (delegate, state) ->
            when (state) {
                InAppNotificationContainerState.Hiding,
                is InAppNotificationContainerState.Showing -> delegate.render(state)
                // Hidden is only handled here and never rendered, because the container must
                // report its own slide-out before the queue moves on.
                InAppNotificationContainerState.Hidden -> {
                    currentNotification = null
                    maybeShowNextNotification()
                }
            }
        }

        observeMainActivityNotifications()
    }

    /**
     * @param container The container to add the notification views to.
     */
    fun attachToContainer(container: ViewGroup) {
        val viewDelegate = containerViewFactory.inflateAndAddTo(container)
        attach(viewDelegate)

        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                InAppNotificationContainerEvent.HideAnimationCompleted -> {
                    // After the notification is hidden (out), transition to Hidden state so the next notification will show.
                    pushState(InAppNotificationContainerState.Hidden)
                }
                InAppNotificationContainerEvent.ShowAnimationCompleted -> {
                    // noop
                }
            }
        }
    }

    /**
     * @param delayMs is the duration for which the notification should be shown before auto dismissing it.
     */
    fun showNotification(viewDelegate: BaseInAppNotificationViewDelegate, delayMs: Int) {
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                // A button click pushes Hiding, which the container renders as its slide-out.
                InAppNotificationEvent.ActionButtonClicked -> pushState(InAppNotificationContainerState.Hiding)
            }
        }
        // Added after subscribing, so the click handler is in place before the view can appear.
        notificationQueue.add(NotificationHolder(viewDelegate, delayMs))
        maybeShowNextNotification()
    }

    fun showGenericNotification(
            context: Context,
            title: String,
            subTitle: String,
            delayMs: Int = 10000
    ) {
        // Built by a fresh Factory with no action button text, and shown for 10000 ms by default.
        showNotification(
                GenericTextAppNotificationViewDelegate.Factory().createGenericInAppNotification(context, title, subTitle),
                delayMs
        )
    }

    private fun maybeShowNextNotification() {
        // A notification that is still showing keeps the queue waiting until Hidden. Otherwise the
        // head is dequeued and shown.
        if (notificationQueue.isEmpty() || currentNotification != null) return

        // With A showing and B and C queued, B is removed only after A's Hidden, and C only after
        // B's.
        val nextNotification = notificationQueue.remove()
        pushState(InAppNotificationContainerState.Showing(nextNotification))
        currentNotification = nextNotification
    }

    private fun observeMainActivityNotifications() {
        directSubscribe(mainActivityInAppNotificationDispatcher.eventObserver()) { event ->
            when (event) {
                is MainActivityInAppNotification.PrimeSubSuccess -> {
                    showGenericNotification(
                            activity,
                            activity.getString(R.string.subscribed_to_channel, event.channelName),
                            activity.getString(R.string.successful_subscription_prime)
                    )
                }
            }
        }
    }
}
