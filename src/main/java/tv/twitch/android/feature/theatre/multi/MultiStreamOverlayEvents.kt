/*
 * Defines the one-off button actions the multi-stream overlay can report, each a singleton object
 * with no data.
 */
package tv.twitch.android.feature.theatre.multi

sealed class MultiStreamOverlayEvents {
    object Back : MultiStreamOverlayEvents()
    object ShowChat : MultiStreamOverlayEvents()
    object StreamSelector : MultiStreamOverlayEvents()
    object Refresh : MultiStreamOverlayEvents()
    object Fullscreen : MultiStreamOverlayEvents()
}
