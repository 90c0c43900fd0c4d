/*
 * Result of revoking VIP: the channel, and the user losing it.
 */
package tv.twitch.android.models.channel

data class RevokeVipResponse(val channelName: String, val userName: String)
