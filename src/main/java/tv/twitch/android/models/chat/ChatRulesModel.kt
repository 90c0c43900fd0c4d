/*
 * Holds a channel's chat rules with its name and icon URL; approvedUnbanRequest is the only
 * mutable field and starts as null.
 */
package tv.twitch.android.models.chat

import tv.twitch.android.models.unbanrequests.ApprovedUnbanRequest

data class ChatRulesModel(
    val id: String,
    val rules: List<String>,
    val channelName: String,
    val channelIconUrl: String,
    var approvedUnbanRequest: ApprovedUnbanRequest? = null
)
