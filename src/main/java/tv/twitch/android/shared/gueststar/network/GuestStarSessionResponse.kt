/*
 * Parse outcomes: no session, an error code, or an active session with stream metadata and
 * optional logged-in user details.
 */
package tv.twitch.android.shared.gueststar.network

sealed class GuestStarSessionResponse {
    object NoSession : GuestStarSessionResponse()
    data class Error(val code: GuestStarSessionErrorCode) : GuestStarSessionResponse()
    data class ActiveSession(
        val session: GuestStarSessionModel,
        val streamMetadata: GuestStarStreamMetadata,
        val loggedInUserParticipantInfo: GuestStarCurrentUserModel?,
    ) : GuestStarSessionResponse()
}
