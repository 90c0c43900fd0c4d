/*
 * Possible results of a request to cancel a channel's raid.
 */
package tv.twitch.android.models.chat

enum class CancelRaidStatus {
    SUCCESS,
    INVALID_CHANNEL,
    NO_ACTIVE_RAID,
    UNKNOWN
}
