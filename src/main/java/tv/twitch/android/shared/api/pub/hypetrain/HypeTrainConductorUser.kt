/*
 * Holds a conductor's display name and user name, both nullable, plus a private user id.
 */
package tv.twitch.android.shared.api.pub.hypetrain

data class HypeTrainConductorUser(
    private val userId: String,
    val userDisplayName: String?,
    val userName: String?
)
