/*
 * Whether a multiplayer ad is still running or has finished.
 */
package tv.twitch.android.models.ads

enum class MultiplayerAdStatus {
    Active,
    Completed
}
