/*
 * One parsed guest slot: slot id, contributor id, live flag and user profile.
 */
package tv.twitch.android.shared.gueststar.network

data class GuestStarParticipantModel(
    val slotId: String,
    val contributorId: String,
    val isSlotLive: Boolean,
    val userModel: GuestStarUserModel
)
