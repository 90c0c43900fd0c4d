package tv.twitch.android.shared.ui.inapp.notification

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class InAppNotificationEvent : ViewDelegateEvent {
    /** The notification's action button was tapped; the notification is then hidden. */
    object ActionButtonClicked : InAppNotificationEvent()
}
