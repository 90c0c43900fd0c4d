package tv.twitch.android.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields Gson fills by reflection; Gson does not enforce Kotlin
 * nullability, so non-null fields can still be null.
 */
@Keep
data class MultiplayerAd(
    @SerializedName("poll_id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("started_at")
    val startTime: String,
    @SerializedName("duration_seconds")
    val durationSeconds: Int,
    @SerializedName("total_voters")
    val totalVoters: Int,
    @SerializedName("total_votes")
    val totalVotes: Int,
    @SerializedName("end_at")
    val endAt: String?,
    @SerializedName("minimum_duration_seconds")
    val minimumDurationSeconds: Int,
    @SerializedName("rewards")
    val rewards: List<MultiplayerAdReward>,
    @SerializedName("status")
    val status: MultiplayerAdStatus,
    @SerializedName("choices")
    val choices: List<MultiplayerAdPollChoice>,
    @SerializedName("max_votes")
    private val maxVotes: Int?,
    @SerializedName("remaining_duration_seconds")
    val remainingDurationSeconds: Int,
    @SerializedName("line_item_ids")
    val lineItemIds: List<String>?,
    @SerializedName("campaign_id")
    val campaignId: String,
) {

    /**
     * Returns the winning poll choice for the ad.  The winning choice always has the highest vote count
     *
     * @return [MultiplayerAdPollChoice]. Throws if there are no choices.
     */
    fun getWinningPollChoice(): MultiplayerAdPollChoice = choices.sortedBy { it.totalVotes }.last()

    /**
     * Returns the max votes for a given ad (if one exists).  If the max votes are 0, no max was defined.
     *
     * @return Int - Max votes if defined, or null if not.
     */
    fun getMaxVotes(): Int? = maxVotes?.takeIf { it > 0 }

    fun isComplete(): Boolean = status == MultiplayerAdStatus.Completed

    fun isActive(): Boolean = status == MultiplayerAdStatus.Active

    /**
     * Null and 0 both mean no limit, matching getMaxVotes.
     */
    fun hasMaxVotes(): Boolean = (maxVotes ?: 0) > 0

    /**
     * Only the first reward is checked; an empty list counts as no bits.
     */
    fun hasReceivedBits(): Boolean = (rewards.firstOrNull()?.currentTotal ?: 0) > 0

    fun isBitsReward(): Boolean = rewards.firstOrNull()?.type == RewardType.Bits

    /**
     * An empty rewards list is reported as unknown.
     */
    fun isUnknownReward(): Boolean {
        return rewards.firstOrNull() == null || rewards.firstOrNull()?.type == RewardType.Unknown
    }
}
