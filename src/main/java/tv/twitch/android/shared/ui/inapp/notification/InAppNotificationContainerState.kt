package tv.twitch.android.shared.ui.inapp.notification

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * The notification container: empty, sliding in and showing a notification, or sliding it out.
 */
sealed class InAppNotificationContainerState : PresenterState, ViewDelegateState {
    object Hidden : InAppNotificationContainerState()

    data class Showing(val notification: InAppNotificationPresenter.NotificationHolder) : InAppNotificationContainerState()

    object Hiding : InAppNotificationContainerState()
}
