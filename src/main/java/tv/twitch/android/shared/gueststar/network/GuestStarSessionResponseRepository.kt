/*
 * Keeps one live GuestStarSessionResponse for the injected channel by fetching the session over
 * the API once and then folding each channel pubsub event into the previous state. An active
 * session is patched locally from slot data. A NoSession or Error state triggers a fresh, jittered
 * fetch only when an event reports a live slot. Any failed fetch is turned into NoSession, so the
 * chain of states keeps going. The latest state is replayed to every subscriber for as long as at
 * least one is subscribed.
 */
package tv.twitch.android.shared.gueststar.network

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.apollo.schema.ProfileInfoParser
import tv.twitch.android.network.withJitter
import tv.twitch.android.shared.gueststar.network.pubsub.GuestStarChannelPubSubEvent
import tv.twitch.android.shared.gueststar.network.pubsub.IGuestStarChannelPubSubClient
import tv.twitch.android.util.async

class GuestStarSessionResponseRepository @Inject constructor(
    private val guestStarApi: GuestStarApi,
    @Named("GuestStarChannelId") private val channelId: Int,
    guestStarChannelPubsubClient: IGuestStarChannelPubSubClient,
    private val profileInfoParser: ProfileInfoParser,
    @Named("ComputationScheduler") private val scheduler: Scheduler
) {
    /**
     * scan emits the seed first, so subscribers get the initial fetch before any event arrives.
     * Each event chains onto the previous Single, and cache() makes each fetch or transform run
     * once even though it is subscribed by both the next step and switchMapSingle. switchMapSingle
     * drops the pending result when a newer event comes in. The seed is built once, when the
     * repository is constructed, so after refCount disconnects and someone subscribes again, the
     * chain restarts from that first cached fetch.
     */
    val stateObserver: Flowable<GuestStarSessionResponse> =
        guestStarChannelPubsubClient
            .guestStarSessionChannelUpdatesObserver(channelId.toString())
            .scan(getGuestStarSessionSingle().cache()) { single, event ->
                single.flatMap {
                    // Gets the state produced by all earlier events, so events apply in the order
                    // they arrive.
                    processPubsubUpdates(it, event)
                }.cache()
            }
            .switchMapSingle { it }
            // Shares the latest state with all subscribers
            .replay(1)
            .refCount()

    /**
     * Maps the current state plus one event to the next state. Only the NoSession and Error states
     * can cause a network call.
     */
    private fun processPubsubUpdates(response: GuestStarSessionResponse, event: GuestStarChannelPubSubEvent): Single<GuestStarSessionResponse>{
        return when(response) {
            // active session: apply the event to the current participants
            is GuestStarSessionResponse.ActiveSession -> Single.just(processActiveSessionResponse(response, event))
            // process all pubsub event types / all users
            is GuestStarSessionResponse.NoSession, is GuestStarSessionResponse.Error -> {
                // This when is used as an expression with no else branch, so it must cover every
                // event type the compiler knows of.
                when (event) {
                    is GuestStarChannelPubSubEvent.CallEnded -> {
                        // call ended, go to no session
                        Single.just(GuestStarSessionResponse.NoSession)
                    }
                    is GuestStarChannelPubSubEvent.SlotSettingsChanged -> {
                        // no session, but slot settings say we're live so let's refresh / hydrate with rest
                        if (event.data.slot.isLive) {
                            // Passes JITTER_RANGE_SECS (0 to 10 seconds) and the computation
                            // scheduler to withJitter before the refetch.
                            getGuestStarSessionSingle(shouldJitter = true)
                        } else {
                            Single.just(response)
                        }
                    }
                    is GuestStarChannelPubSubEvent.SlotAssignmentsChanged -> {
                        // no session, but slot assignments say we're live so let's refresh / hydrate with rest
                        if (event.data.slotsAdded.any { it.isLive }) {
                            getGuestStarSessionSingle(shouldJitter = true)
                        } else {
                            Single.just(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * The plain fetch, used for the initial seed, has no jitter. onErrorReturn means a caller
     * never sees an error, only NoSession.
     */
    private fun getGuestStarSessionSingle(shouldJitter: Boolean = false): Single<GuestStarSessionResponse> {
        val sessionSingle = guestStarApi.getGuestStarSession(channelId.toString())
        return (if (shouldJitter) sessionSingle.withJitter(JITTER_RANGE_SECS, scheduler) else sessionSingle)
            .onErrorReturn { GuestStarSessionResponse.NoSession }
            .async()
    }

    /**
     * Works purely in memory. A CallEnded event drops the session. Both slot events return a copy
     * with only the participants list replaced.
     */
    private fun processActiveSessionResponse(session: GuestStarSessionResponse.ActiveSession, event: GuestStarChannelPubSubEvent): GuestStarSessionResponse {
        val currentSession = session.session
        return when (event) {
            is GuestStarChannelPubSubEvent.SlotSettingsChanged -> {
                // Only the participant whose contributorId equals the slot's participantId is
                // rebuilt. Every field of that participant comes from the event. If no participant
                // matches, the list is returned unchanged, so this event never adds anyone.
                val slotData = event.data.slot
                // update participant info based on slot info
                val updatedParticipants = currentSession.participants.map { participant ->
                    if (participant.contributorId == slotData.participantId) {
                        val creatorColor = profileInfoParser.parseCreatorColor(slotData.primaryColourHex)
                        val updateUserModel = GuestStarUserModel(
                            userId = slotData.userId,
                            userName = slotData.userName,
                            displayName = slotData.displayName,
                            profileImageUrl = slotData.profileImages.getDefaultProfileImageUrl(),
                            creatorColour = creatorColor
                        )
                        GuestStarParticipantModel(
                            slotId = slotData.slotId,
                            contributorId = slotData.participantId,
                            isSlotLive = slotData.isLive,
                            userModel = updateUserModel
                        )
                    } else participant
                }
                session.copy(session = currentSession.copy(participants = updatedParticipants))
            }
            is GuestStarChannelPubSubEvent.SlotAssignmentsChanged -> {
                // Keying by userId means that if two participants share a userId, the later one
                // wins. Removals are applied before additions.
                val updatedParticipantsMap = currentSession.participants.associateBy { it.userModel.userId }.toMutableMap()
                // remove slots
                event.data.slotsRemoved.forEach { slot ->
                    updatedParticipantsMap.remove(slot.userId)
                }
                // add (or update) slots.
                val newSlots = event.data.slotsAdded.filter { it.userId != channelId.toString() }
                // The channel's own userId was filtered out just above. A userId that is already
                // in the map keeps its existing model, and only absent users get a participant
                // built from the slot. For example, with [A slot 1, B slot 2], removing B and
                // adding C in slot 3 leaves {A, C}, which sorts to [A, C].
                newSlots.forEach { slot ->
                    val newParticipant = updatedParticipantsMap[slot.userId] ?: GuestStarParticipantModel(
                        slotId = slot.slotId,
                        contributorId = slot.participantId,
                        isSlotLive = slot.isLive,
                        userModel = GuestStarUserModel(
                            userId = slot.userId,
                            userName = slot.userName,
                            displayName = slot.displayName,
                            profileImageUrl = slot.profileImages.getDefaultProfileImageUrl(),
                            creatorColour = profileInfoParser.parseCreatorColor(slot.primaryColourHex)
                        )
                    )
                    updatedParticipantsMap[slot.userId] = newParticipant
                }
                // sort based on slotId
                val sortedGuests = updatedParticipantsMap.values.sortedBy { it.slotId }

                session.copy(session = currentSession.copy(participants = sortedGuests))
            }
            is GuestStarChannelPubSubEvent.CallEnded -> GuestStarSessionResponse.NoSession
        }
    }

    /**
     * Prefers the "300x300" entry. Otherwise it takes the first value in the map's iteration
     * order, and returns null if the map is empty.
     */
    private fun Map<String, String>.getDefaultProfileImageUrl(): String? = this[DEFAULT_PROFILE_IMAGE_SIZE] ?: this.values.firstOrNull()

    companion object {
        // in seconds
        private const val JITTER_MAX_DURATION_SECS = 10L
        // An inclusive range, so both 0 and 10 are possible.
        private val JITTER_RANGE_SECS = 0L..JITTER_MAX_DURATION_SECS

        private const val DEFAULT_PROFILE_IMAGE_SIZE = "300x300"
    }
}
