package tv.twitch.android.feature.theatre.pubsub.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A squad stream as the squad pub-sub topics send it: its id, owner, members and status.
 */
@Keep
data class SquadInfo(
    @SerializedName("id") val squadId: String?,
    @SerializedName("owner_id") val ownerId: String?,
    @SerializedName("members") val members: List<SquadMember?>?,
    @SerializedName("status") private val statusValue: String?
) {
    /**
     * The status string read with SquadStatus.fromStr, so an absent or unknown one is Unknown.
     */
    val status: SquadStatus
        get() = SquadStatus.fromStr(statusValue ?: "")
}
