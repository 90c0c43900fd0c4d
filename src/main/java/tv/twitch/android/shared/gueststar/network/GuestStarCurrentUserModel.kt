/*
 * Holds the logged-in user's parsed profile and the session's optional self token.
 */
package tv.twitch.android.shared.gueststar.network

data class GuestStarCurrentUserModel(
    val userModel: GuestStarUserModel,
    val token: String?,
)
