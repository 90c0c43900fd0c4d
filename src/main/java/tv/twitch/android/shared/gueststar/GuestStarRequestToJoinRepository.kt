/*
 * Derives Guest Star data from the session response repository's state stream, gated by an
 * experiment. The live-guests stream maps each session update to a list: an active session on a
 * live stream yields the participants whose slot is live. An error, no session, or an offline
 * stream yields an empty list. The request-to-join stream completes without emitting anything.
 */
package tv.twitch.android.shared.gueststar

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.provider.experiments.helpers.GuestStarExperiment
import tv.twitch.android.shared.gueststar.network.GuestStarSessionResponse
import tv.twitch.android.shared.gueststar.network.GuestStarSessionResponseRepository
import tv.twitch.android.shared.gueststar.network.GuestStarUserModel
import tv.twitch.android.shared.gueststar.network.RequestToJoinQueueResponse

/**
 * Exposes Guest Star data to Guest Star components, backed by
 * GuestStarSessionResponseRepository.
 */
class GuestStarRequestToJoinRepository @Inject constructor(
    private val guestStarSessionResponseRepository: GuestStarSessionResponseRepository,
    private val guestStarExperiment: GuestStarExperiment
) {
    fun requestToJoinQueueObserver(): Flowable<RequestToJoinQueueResponse> {
        return Flowable.empty()
    }

    fun guestStarSessionLiveGuestsObserver(): Flowable<List<GuestStarUserModel>> =
        if (guestStarExperiment.isGuestStarMetadataBarEnabled()) {
            guestStarSessionResponseRepository.stateObserver.map { sessionState ->
                when (sessionState) {
                    is GuestStarSessionResponse.ActiveSession -> if (sessionState.streamMetadata.isLive) {
                        // Participants keep their original order. For example, three participants
                        // with two live slots yield the user models of those two.
                        sessionState.session.participants.filter { it.isSlotLive }.map { it.userModel }
                    } else {
                        emptyList()
                    }
                    is GuestStarSessionResponse.Error,
                    is GuestStarSessionResponse.NoSession -> emptyList()
                }
            }
        } else {
            Flowable.just(emptyList())
        }
}
