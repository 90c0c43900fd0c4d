/*
 * Sealed result type: a component is either available, or unavailable with an optional reason.
 */
package tv.twitch.android.shared.analytics.availbility

sealed class Availability {
    object Available : Availability()

    data class Unavailable(val reason: String?) : Availability()
}
