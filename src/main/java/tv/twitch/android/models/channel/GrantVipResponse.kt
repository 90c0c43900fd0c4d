/*
 * Result of granting VIP: the channel, and the user granted it.
 */
package tv.twitch.android.models.channel

data class GrantVipResponse(val channelName: String, val userName: String)
