/*
 * Events the main activity can raise to show an in-app notification.
 */
package tv.twitch.android.shared.ui.inapp.notification

sealed class MainActivityInAppNotification {
    data class PrimeSubSuccess(val channelName: String) : MainActivityInAppNotification()
}
