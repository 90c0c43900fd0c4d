/*
 * Requests sent to the overlay; the only value asks it to collapse.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

enum class BroadcastOverlayUpdateRequest {
    CollapseOverlayRequest,
}
