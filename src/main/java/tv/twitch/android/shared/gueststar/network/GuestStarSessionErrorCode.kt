/*
 * Reasons a parsed session response can fail; the host missing is the only one.
 */
package tv.twitch.android.shared.gueststar.network

enum class GuestStarSessionErrorCode {
    HostNotAvailable
}
