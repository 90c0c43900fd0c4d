/*
 * Lists the ways revoking VIP can fail and serves as revokeVip's error type.
 */
package tv.twitch.android.shared.api.pub.channel

enum class RevokeVIPErrorCode {
    CHANNEL_NOT_FOUND,
    FORBIDDEN,
    REVOKEE_NOT_FOUND,
    REVOKEE_NOT_VIP,
    UNKNOWN,
}
