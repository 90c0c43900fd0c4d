/*
 * Possible results of asking to host another channel.
 */
package tv.twitch.android.models.chat

enum class HostChannelStatus {
    SUCCESS,
    CANNOT_HOST_SELF,
    TARGET_CHANNEL_ALREADY_HOSTED,
    TARGET_CHANNEL_IN_BAD_STANDING,
    UNHOSTABLE_CHANNEL,
    UNKNOWN
}
