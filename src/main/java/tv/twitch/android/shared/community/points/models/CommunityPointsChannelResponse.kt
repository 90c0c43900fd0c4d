/*
 * Describes the payloads of channel points pubsub messages as classes Gson can read. Each nested
 * subclass holds only the message's "data" field, typed to one container. The plain containers at
 * the end describe the settings and automatic reward shapes. Some subclasses reuse containers from
 * CommunityPointsUserResponse. The three goal messages share GoalContainer, so only the subclass
 * tells created, updated and deleted apart.
 */
package tv.twitch.android.shared.community.points.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.models.communitypoints.CommunityPointsImage
import tv.twitch.android.models.communitypoints.CommunityPointsUserResponse
import tv.twitch.android.models.communitypoints.UpdatedAutomaticReward

/**
 * A message on a channel's points pubsub topic. Gson picks the subclass from the message's "type"
 * (registered by the runtime type adapter factory); each one carries its "data" object.
 * Not sealed: listeners handle only the types they care about.
 */
abstract class CommunityPointsChannelResponse {

    @Keep
    internal data class ChannelSettingsType(
        @SerializedName("data") val container: ChannelSettingsContainer
    ) : CommunityPointsChannelResponse()

    /**
     * Redemption data reuses the container shape of the user's own points topic rather than a
     * channel-specific one.
     */
    @Keep
    internal data class RewardRedeemedType(
        @SerializedName("data") val container: CommunityPointsUserResponse.RedemptionContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class CustomRewardCreatedType(
        @SerializedName("data") val container: CustomRewardsCreatedContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class CustomRewardUpdatedType(
        @SerializedName("data") val container: CustomRewardsUpdatedContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class CustomRewardDeletedType(
        @SerializedName("data") val container: CustomRewardsDeletedContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class AutomaticRewardUpdatedType(
        @SerializedName("data") val container: AutomaticRewardContainer
    ) : CommunityPointsChannelResponse()

    /**
     * Created, updated and deleted goal messages all carry the same GoalContainer, so a handler
     * must match on the subclass to know which change arrived.
     */
    @Keep
    internal data class GoalCreatedType(
        @SerializedName("data") val container: GoalContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class GoalUpdatedType(
        @SerializedName("data") val container: GoalContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class GoalDeletedType(
        @SerializedName("data") val container: GoalContainer
    ) : CommunityPointsChannelResponse()

    /**
     * Contribution data also reuses a container from the user's points topic.
     */
    @Keep
    internal data class GoalContributionType(
        @SerializedName("data") val container: CommunityPointsUserResponse.GoalContributionContainer
    ) : CommunityPointsChannelResponse()

    @Keep
    internal data class ChannelSettingsContainer(
        @SerializedName("channel_settings") val settings: ChannelSettings
    )

    /**
     * Name and image are nullable, so a settings message may leave either out; only the enabled
     * flag is typed as non-null.
     */
    @Keep
    internal data class ChannelSettings(
        @SerializedName("is_enabled") val enabled: Boolean,
        @SerializedName("name") val name: String?,
        @SerializedName("image") val images: CommunityPointsImage?
    )

    @Keep
    internal data class AutomaticRewardContainer(
        @SerializedName("updated_reward") val reward: UpdatedAutomaticReward
    )
}
