/*
 * Identity and display data for one guest star user. The image URL and colour may be null.
 */
package tv.twitch.android.shared.gueststar.network

data class GuestStarUserModel(
    val userId: String,
    val userName: String,
    val displayName: String,
    val profileImageUrl: String?,
    val creatorColour: Int?
)
