/*
 * Holds a slot-assignments change: the session id plus lists of slots added and removed, read from
 * snake_case JSON keys.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SlotAssignmentsChangedData(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("slots_added")
    val slotsAdded: List<ParticipantSlotModel>,
    @SerializedName("slots_removed")
    val slotsRemoved: List<ParticipantSlotModel>,
)
