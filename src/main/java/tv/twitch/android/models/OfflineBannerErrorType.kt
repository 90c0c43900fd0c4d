/*
 * Lists the two error kinds an offline banner can carry.
 */
package tv.twitch.android.models

enum class OfflineBannerErrorType {
    BannerNotAvailable, Unknown
}
