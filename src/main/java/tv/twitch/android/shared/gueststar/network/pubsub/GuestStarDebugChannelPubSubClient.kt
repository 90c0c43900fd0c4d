/*
 * Implements the channel client over a local event dispatcher instead of a network topic, so the
 * channel id is ignored and pushEvent supplies events built in code. A true flag emits a
 * slot-assignments change adding four participant slots with nothing removed, and false emits a
 * call-ended event; both carry session id "sessionId".
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class GuestStarDebugChannelPubSubClient @Inject constructor() : IGuestStarChannelPubSubClient {
    /**
     * One dispatcher per instance: pushEvent and every observer returned below go through it.
     */
    private val guestStarEventDispatcher = EventDispatcher<GuestStarChannelPubSubEvent>()

    override fun guestStarSessionChannelUpdatesObserver(channelId: String): Flowable<GuestStarChannelPubSubEvent> {
        return guestStarEventDispatcher.eventObserver()
    }

    fun pushEvent(slotAssignmentsChanged: Boolean) {
        if (slotAssignmentsChanged) {
            guestStarEventDispatcher.pushEvent(
                GuestStarChannelPubSubEvent.SlotAssignmentsChanged(
                    data = SlotAssignmentsChangedData(
                        sessionId = "sessionId",
                        slotsAdded = listOf(
                            createDefaultParticipantSlot("testguest", "02"),
                            createDefaultParticipantSlot("bananamango", "03"),
                            createDefaultParticipantSlot("ilikepie", "04"),
                            createDefaultParticipantSlot("ilikecookies", "05")
                        ),
                        slotsRemoved = emptyList()
                    )
                )
            )
        } else {
            guestStarEventDispatcher.pushEvent(
                GuestStarChannelPubSubEvent.CallEnded(
                    data = CallEndedData(
                        sessionId = "sessionId"
                    )
                )
            )
        }
    }

    /**
     * Every slot built here shares slotId "slot1", userName "userName1", one fixed 300x300 profile
     * image entry and all-true audio and video settings, and reuses participantId as userId; for
     * example ("testguest", "02") gives participantId and userId "02" with display name
     * "testguest".
     */
    private fun createDefaultParticipantSlot(
        displayName: String,
        participantId: String
    ): ParticipantSlotModel {
        return ParticipantSlotModel(
            slotId = "slot1",
            participantId = participantId,
            isLive = true,
            userId = participantId,
            userName = "userName1",
            displayName = displayName,
            profileImages = mapOf("300x300" to "https://static-cdn.jtvnw.net/user-default-pictures-uv/41780b5a-def8-11e9-94d9-784f43822e80-profile_image-300x300.png"),
            primaryColourHex = "FF38DB",
            audioControlState = SlotMediaSettings(true, true, true),
            videoControlState = SlotMediaSettings(true, true, true)
        )
    }
}
