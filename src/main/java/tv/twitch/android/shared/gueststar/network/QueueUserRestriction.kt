/*
 * Which viewers a request-to-join queue admits: all, followers, subscribers, or both.
 */
package tv.twitch.android.shared.gueststar.network

enum class QueueUserRestriction {
    ALL,
    FOLLOWERS,
    SUBS,
    FOLLOWERS_AND_SUBS,
}
