package tv.twitch.android.shared.subscriptions

/**
 * Represents the state of the extended sub button.
 */
sealed class ExtendedSubButtonState {

    /** State in which the button is shown, with its enabled flag and the user's sub status */
    data class Shown(val enabled: Boolean, val isSubscribed: Boolean) : ExtendedSubButtonState()

    /** State in which the button is hidden */
    object Hidden : ExtendedSubButtonState()
}
