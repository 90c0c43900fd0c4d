/*
 * Models one unban request with its status, creation timestamp string, validity and resolver
 * message.
 */
package tv.twitch.android.models.unbanrequests

data class UnbanRequest(
    val requestId: String,
    val status: UnbanRequestStatus,
    val createdAt: String,
    val isValid: Boolean,
    val resolverMessage: String?,
)
