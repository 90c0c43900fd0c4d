/*
 * Two-state marker, active or inactive, with no data attached.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class TwitchRadioActiveState {
    object Active: TwitchRadioActiveState()
    object Inactive: TwitchRadioActiveState()
}
