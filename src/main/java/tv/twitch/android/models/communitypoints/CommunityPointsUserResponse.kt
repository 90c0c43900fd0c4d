/*
 * Models the messages on the user's points pubsub topic as subclasses that each wrap one data
 * container, along with the container types they share. Earned and spent messages share
 * PointsChangedContainer, claim available and claimed share ClaimContainer, and redeemed and
 * status messages share RedemptionContainer, so only the subclass tells the two members of each
 * pair apart. For claims, multipliers and goal contributions, the containers nest one level
 * further.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A message on the user's points pubsub topic. Gson picks the subclass from the message's "type"
 * (see the runtime type adapter factory that registers them); each one carries its "data" object.
 * Not sealed: listeners handle only the types they care about.
 */
abstract class CommunityPointsUserResponse {

    /**
     * This and PointsSpentType wrap an identical container, so the subclass Gson builds is the
     * only thing that separates points gained from points spent.
     */
    @Keep
    data class PointsEarnedType(
        @SerializedName("data") val container: PointsChangedContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class PointsSpentType(
        @SerializedName("data") val container: PointsChangedContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class ClaimAvailableType(
        @SerializedName("data") val container: ClaimContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class ClaimClaimedType(
        @SerializedName("data") val container: ClaimContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class RewardRedeemedType(
        @SerializedName("data") val container: RedemptionContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class RedemptionStatusType(
        @SerializedName("data") val container: RedemptionContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class MultiplierUpdatedType(
        @SerializedName("data") val container: MultiplierContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class GoalContributionType(
        @SerializedName("data") val container: GoalContributionContainer
    ) : CommunityPointsUserResponse()

    @Keep
    data class ClaimContainer(
        @SerializedName("claim") val claimAvailableModel: ClaimAvailableModel
    )

    /**
     * channelId is read as an Int from channel_id, so a non-numeric id in the JSON makes parsing
     * fail.
     */
    @Keep
    data class ClaimAvailableModel(
        @SerializedName("id") val id: String,
        @SerializedName("channel_id") val channelId: Int,
        @SerializedName("point_gain") val pointGain: PointGain
    )

    @Keep
    data class RedemptionContainer(
        @SerializedName("redemption") val redemption: Redemption
    )

    @Keep
    data class MultiplierContainer(
        @SerializedName("active_multipliers") val activeMultiplierModel: ActiveMultiplierModel
    )

    /**
     * Lists the multipliers active in one channel, identified by channelId.
     */
    @Keep
    data class ActiveMultiplierModel(
        @SerializedName("channel_id") val channelId: Int,
        @SerializedName("multipliers") val multipliers: List<PointGainMultiplier>
    )

    @Keep
    data class GoalContributionContainer(
        @SerializedName("contribution") val contribution: UserGoalContribution
    )

    /**
     * By its serialized name, streamContribution is the points the user gave this goal during the
     * current stream, and goal is the goal as pubsub sends it.
     */
    @Keep
    data class UserGoalContribution(
        @SerializedName("goal") val goal: GoalPubSub,
        @SerializedName("user_points_contributed_this_stream") val streamContribution: Int
    )
}
