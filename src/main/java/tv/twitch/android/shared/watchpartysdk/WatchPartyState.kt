/*
 * Watch party playback states: inactive, active, or a playback error carrying its code,
 * ErrorDomain and two integer values.
 */
package tv.twitch.android.shared.watchpartysdk

sealed class WatchPartyState {
    data class PlaybackError(
        val errorCode: Int,
        val errorDomain: ErrorDomain,
        val errorDescription: Int,
        val errorMessage: Int,
    ) : WatchPartyState()

    object Inactive : WatchPartyState()

    object Active : WatchPartyState()
}
