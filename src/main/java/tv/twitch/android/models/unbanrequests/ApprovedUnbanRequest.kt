/*
 * Pairs an approved unban request's id with its optional resolver message.
 */
package tv.twitch.android.models.unbanrequests

data class ApprovedUnbanRequest(
    val requestId: String,
    val resolverMessage: String?,
)
