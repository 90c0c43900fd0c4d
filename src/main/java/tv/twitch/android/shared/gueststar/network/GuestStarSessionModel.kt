/*
 * A parsed session: its id, the host, and the other guests as participants.
 */
package tv.twitch.android.shared.gueststar.network

data class GuestStarSessionModel(
    val sessionId: String,
    val host: GuestStarParticipantModel,
    val participants: List<GuestStarParticipantModel>
)
