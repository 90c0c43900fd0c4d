package tv.twitch.android.shared.ui.inapp.notification

/**
 * Gives access to the screen's in-app notification presenter (the main activity provides it).
 */
interface InAppNotificationProvider {
    val inAppNotificationPresenter: InAppNotificationPresenter
}
