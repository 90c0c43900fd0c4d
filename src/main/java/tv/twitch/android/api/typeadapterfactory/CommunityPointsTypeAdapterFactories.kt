/*
 * Supplies Gson type adapter factories that turn channel points, community goal and prediction
 * pub-sub messages into the right subclass of their response types. Each factory is tied to one
 * base type and reads the message's "type" string to choose the subclass: for example,
 * "points-spent" on a user message yields PointsSpentType. The same label can appear under two
 * base types, such as "reward-redeemed" and "community-goal-contribution". This works because
 * lookup happens only inside the factory for the type being parsed. A factory only takes effect
 * when the requested type is the base type it was built for.
 */
package tv.twitch.android.api.typeadapterfactory

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.models.communitypoints.CommunityPointsUserResponse
import tv.twitch.android.shared.community.points.api.PredictionEventPubSubResponse
import tv.twitch.android.shared.community.points.api.PredictionPubSubResponse
import tv.twitch.android.shared.community.points.models.CommunityPointsChannelResponse

/**
 * Has no dependencies, so the injected instance holds no state and every call builds the same
 * mappings.
 */
class CommunityPointsTypeAdapterFactories @Inject constructor() {

    /**
     * Four factories result, built fresh on each call: user point events, channel point and goal
     * events, prediction events and individual predictions. A label only resolves against the base
     * type requested from Gson. Parsing a message as CommunityPointsChannelResponse with
     * "reward-redeemed" therefore yields the channel RewardRedeemedType, not the user one.
     * Prediction results arrive as "prediction-result" but map to PredictionEnded, so label and
     * class name do not match. Adding a new message kind means adding a registerSubtype call under
     * the matching base type, with the exact wire string as the label.
     */
    fun getFactories(): Set<TypeAdapterFactory> = setOf(
        RuntimeTypeAdapterFactory
            .of(CommunityPointsUserResponse::class.java, "type")
            .registerSubtype(
                CommunityPointsUserResponse.PointsEarnedType::class.java,
                "points-earned"
            )
            .registerSubtype(
                CommunityPointsUserResponse.PointsSpentType::class.java,
                "points-spent"
            )
            .registerSubtype(
                CommunityPointsUserResponse.ClaimAvailableType::class.java,
                "claim-available"
            )
            .registerSubtype(
                CommunityPointsUserResponse.ClaimClaimedType::class.java,
                "claim-claimed"
            )
            .registerSubtype(
                CommunityPointsUserResponse.RewardRedeemedType::class.java,
                "reward-redeemed"
            )
            .registerSubtype(
                CommunityPointsUserResponse.RedemptionStatusType::class.java,
                "redemption-status-update"
            )
            .registerSubtype(
                CommunityPointsUserResponse.MultiplierUpdatedType::class.java,
                "active-multipliers-updated"
            )
            .registerSubtype(
                CommunityPointsUserResponse.GoalContributionType::class.java,
                "community-goal-contribution"
            ),
        RuntimeTypeAdapterFactory
            .of(CommunityPointsChannelResponse::class.java, "type")
            .registerSubtype(
                CommunityPointsChannelResponse.ChannelSettingsType::class.java,
                "channel-settings-update"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.RewardRedeemedType::class.java,
                "reward-redeemed"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.CustomRewardCreatedType::class.java,
                "custom-reward-created"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.CustomRewardUpdatedType::class.java,
                "custom-reward-updated"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.CustomRewardDeletedType::class.java,
                "custom-reward-deleted"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.AutomaticRewardUpdatedType::class.java,
                "automatic-reward-updated"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.GoalCreatedType::class.java,
                "community-goal-created"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.GoalUpdatedType::class.java,
                "community-goal-updated"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.GoalDeletedType::class.java,
                "community-goal-deleted"
            )
            .registerSubtype(
                CommunityPointsChannelResponse.GoalContributionType::class.java,
                "community-goal-contribution"
            ),
        RuntimeTypeAdapterFactory
            .of(PredictionEventPubSubResponse::class.java, "type")
            .registerSubtype(
                PredictionEventPubSubResponse.PredictionEventCreated::class.java,
                "event-created"
            )
            .registerSubtype(
                PredictionEventPubSubResponse.PredictionEventUpdated::class.java,
                "event-updated"
            ),
        RuntimeTypeAdapterFactory
            .of(PredictionPubSubResponse::class.java, "type")
            .registerSubtype(
                PredictionPubSubResponse.PredictionMade::class.java,
                "prediction-made"
            )
            .registerSubtype(
                PredictionPubSubResponse.PredictionUpdated::class.java,
                "prediction-updated"
            )
            .registerSubtype(
                PredictionPubSubResponse.PredictionEnded::class.java,
                "prediction-result"
            )
    )

    companion object {
    }
}
