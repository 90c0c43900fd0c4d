/*
 * Turns raw guest star session query data into one of three responses: no session, an error when
 * the host is not among the guests, or an active session. The private helpers convert each guest
 * and user fragment into app models, with creator colors parsed by ProfileInfoParser.
 */
package tv.twitch.android.shared.gueststar.network

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.ProfileInfoParser
import tv.twitch.gql.GuestStarSessionQuery
import tv.twitch.gql.fragment.GuestStarUserFragment

class GuestStarSessionParser @Inject constructor(
    private val profileInfoParser: ProfileInfoParser
) {
    fun parseGuestStarSessionResponse(
        data: GuestStarSessionQuery.Data
    ): GuestStarSessionResponse {
        val session = data.guestStarSession
            ?: return GuestStarSessionResponse.NoSession

        // The host is found by matching guest user ids to the host id, because the participant
        // model needs the guest's slot fields. With no match, the result is HostNotAvailable.
        val hostUser = session.guests.firstOrNull {
            it.user.guestStarUserFragment.id == session.host.id
        }
            ?: return GuestStarSessionResponse.Error(GuestStarSessionErrorCode.HostNotAvailable)

        // This is null when no user is logged in, and the token is null when the session has no
        // self entry.
        val currentUserModel = data.currentUser?.let {
            GuestStarCurrentUserModel(
                userModel = parseGuestStarUserModel(it.guestStarUserFragment),
                token = session.`self`?.token
            )
        }

        // The host counts as live when it has a stream, and a missing title becomes an empty
        // string.
        val streamMetadata = GuestStarStreamMetadata(
            session.host.stream != null,
            session.host.broadcastSettings?.title ?: ""
        )

        // Every guest with the host's user id is dropped, so the host never appears among the
        // participants.
        val participants = session.guests.filter {
            it.user.guestStarUserFragment.id != hostUser.user.guestStarUserFragment.id
        }

        // Participants are sorted by slot id as strings, so "10" comes before "2".
        return GuestStarSessionResponse.ActiveSession(
            session = GuestStarSessionModel(
                sessionId = session.id,
                host = parseGuestStarParticipantModel(hostUser),
                participants = participants.map { parseGuestStarParticipantModel(it) }
                    .sortedBy { it.slotId }
            ),
            streamMetadata = streamMetadata,
            loggedInUserParticipantInfo = currentUserModel
        )
    }

    private fun parseGuestStarParticipantModel(
        graphqlParticipant: GuestStarSessionQuery.Guest
    ) =
        GuestStarParticipantModel(
            slotId = graphqlParticipant.id,
            contributorId = graphqlParticipant.contributorID,
            isSlotLive = graphqlParticipant.isSlotLive,
            userModel = parseGuestStarUserModel(graphqlParticipant.user.guestStarUserFragment)
        )

    private fun parseGuestStarUserModel(graphqlUser: GuestStarUserFragment) =
        GuestStarUserModel(
            graphqlUser.id,
            graphqlUser.login,
            graphqlUser.displayName,
            graphqlUser.profileImageURL,
            profileInfoParser.parseCreatorColor(graphqlUser.primaryColorHex)
        )
}
