/*
 * Possible results of runCommercial: one success and four kinds of failure.
 */
package tv.twitch.android.shared.api.pub.streaminfo

enum class StartAdResponseCode {
    SUCCESS,
    RATE_LIMITED,
    USER_NOT_AUTHORIZED,
    UNKNOWN_ERROR,
    UNCAUGHT_UNKNOWN_ERROR
}
