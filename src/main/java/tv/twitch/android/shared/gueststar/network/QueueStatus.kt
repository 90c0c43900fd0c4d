/*
 * States a request-to-join queue can report: open, closed, or at its limit.
 */
package tv.twitch.android.shared.gueststar.network

enum class QueueStatus {
    OPEN,
    CLOSED,
    MAX_LIMIT_REACHED,
}
