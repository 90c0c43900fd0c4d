/*
 * Each public method takes one query's data or node and returns a shared drop model; the class
 * holds no state besides the date util. The three campaign entry points all finish in
 * parseUserCampaignModel. They differ in which drop lists they fill and in whether the viewer's
 * self edge is passed, which decides whether watch progress and claim state are real or defaulted.
 * Time-based, event-based and manual-trigger drops share parseBenefit, and each date field goes
 * through getStandardizeDateString. Missing optional fields become "", false, 0 or null rather
 * than errors.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.drops.DropBenefitModel
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropClaimStatus
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.DropSession
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus
import tv.twitch.android.shared.api.pub.drops.EventBasedDropModel
import tv.twitch.android.shared.api.pub.drops.ManualTriggerDropModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.ClaimDropRewardsMutation
import tv.twitch.gql.CurrentDropSessionQuery
import tv.twitch.gql.UserDropCampaignQuery
import tv.twitch.gql.UserInventoryQuery
import tv.twitch.gql.ViewerDropsCampaignsQuery
import tv.twitch.gql.fragment.DropBenefitEdgeFragment
import tv.twitch.gql.fragment.DropCampaignModelFragment
import tv.twitch.gql.fragment.EventBasedDropModelFragment
import tv.twitch.gql.fragment.ManualTriggerDropModelFragment
import tv.twitch.gql.fragment.TimeBasedDropModelFragment
import tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment
import tv.twitch.gql.type.DropCampaignStatus
import tv.twitch.gql.type.DropInstanceEligibilityStatus

/**
 * Maps the drops GraphQL responses (inventory, campaigns, sessions and claims) to the shared drop
 * models. Dates arrive as standard date strings and are parsed with [CoreDateUtil].
 */
class DropsInventoryApiParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {

    /**
     * A claim succeeds when the instance was claimable (eligible for all or limited); an instance
     * claimed before is ALREADY_CLAIMED, and every other status, or none, is CANNOT_CLAIM.
     */
    fun mapDropClaimResponse(data: ClaimDropRewardsMutation.Data): DropClaimResponse {
        // A null claim flows through: its status is then null, so the when below falls to
        // CANNOT_CLAIM.
        val claim = data.claimDropRewards
        val status = when (claim?.status) {
            DropInstanceEligibilityStatus.ELIGIBLE_FOR_ALL,
            DropInstanceEligibilityStatus.LIMITED -> DropClaimStatus.CLAIM_SUCCESS
            DropInstanceEligibilityStatus.DROP_INSTANCE_ALREADY_CLAIMED -> DropClaimStatus.ALREADY_CLAIMED
            else -> DropClaimStatus.CANNOT_CLAIM
        }
        // With no claim, the drop id is null and the account counts as not connected.
        return DropClaimResponse(
            dropID = claim?.dropType?.id,
            status = status,
            isUserAccountConnected = claim?.isUserAccountConnected ?: false
        )
    }

    /**
     * One reward per awarded game event drop; a missing user or inventory gives no rewards.
     */
    fun parseDropAwardInventory(data: UserInventoryQuery.Data): List<DropRewardModel> {
        return data.currentUser?.inventory?.gameEventDrops.orEmpty().map { drop ->
            val reward = drop.inventoryUserDropReward
            // The name, id, image and link URL all come from the reward's benefit. A missing game
            // gives an empty game name, and lastAwardedAt is standardized like the campaign dates.
            DropRewardModel(
                dropName = reward.benefit.name,
                benefitId = reward.benefit.id,
                gameName = reward.benefit.game?.name ?: "",
                imageUrl = reward.benefit.imageAssetURL,
                lastAwardedAt = coreDateUtil.getStandardizeDateString(reward.lastAwardedAt),
                totalCount = reward.totalCount,
                isConnected = reward.isConnected,
                accountLinkUrl = reward.benefit.accountLinkURL
            )
        }
    }

    fun parseDropCampaignsInProgressResponse(campaign: UserInventoryQuery.DropCampaignsInProgress): UserDropCampaignModel {
        // These campaigns carry a self edge for each time-based drop, so progress and claim state
        // are kept. The event-based and manual-trigger lists stay empty through the defaults.
        return parseUserCampaignModel(
            campaign.dropCampaignModelFragment,
            timeBasedDrops = campaign.timeBasedDrops.orEmpty().map {
                // Each time-based drop pairs its model fragment with the self edge from the same
                // node.
                parseTimeBasedDrop(it.timeBasedDropModelFragment, it.timeBasedDropSelfEdgeFragment)
            }
        )
    }

    fun parseViewerDropCampaigns(campaign: ViewerDropsCampaignsQuery.ViewerDropCampaign): UserDropCampaignModel {
        // Same shape as the in-progress path: only time-based drops, each with the viewer's self
        // edge, and a null drop list gives an empty one.
        return parseUserCampaignModel(
            campaign.dropCampaignModelFragment,
            timeBasedDrops = campaign.timeBasedDrops.orEmpty().map {
                parseTimeBasedDrop(it.timeBasedDropModelFragment, it.timeBasedDropSelfEdgeFragment)
            }
        )
    }

    /**
     * The campaign detail carries no viewer progress, so its time-based drops count as unwatched
     * and unclaimed.
     */
    fun parseUserDropCampaignResponse(campaign: UserDropCampaignQuery.DropCampaign): UserDropCampaignModel {
        // The only entry point that fills all three drop kinds; each list is empty when the
        // response has none.
        return parseUserCampaignModel(
            campaign.dropCampaignModelFragment,
            timeBasedDrops = campaign.timeBasedDrops.orEmpty().map {
                parseTimeBasedDrop(it.timeBasedDropModelFragment, null)
            },
            eventBasedDrops = campaign.eventBasedDrops.orEmpty().map {
                // Event-based drops carry mission text and their own dates, which the
                // manual-trigger parse below does not read.
                parseEventBasedDrop(it.eventBasedDropModelFragment)
            },
            manualTriggerDrops = campaign.manualTriggerBasedDrops.orEmpty().map {
                parseManualTriggerDrop(it.manualTriggerDropModelFragment)
            }
        )
    }

    /**
     * A missing game or owner leaves its fields empty ("" for the game id and name, null for the
     * box art and owner name); a missing self means the account is not connected.
     */
    fun parseUserCampaignModel(
        fragment: DropCampaignModelFragment,
        timeBasedDrops: List<TimeBasedDropModel> = emptyList(),
        eventBasedDrops: List<EventBasedDropModel> = emptyList(),
        manualTriggerDrops: List<ManualTriggerDropModel> = emptyList()
    ): UserDropCampaignModel {
        // Null details or account link URLs become "", and a status outside the five known ones
        // becomes UNKNOWN through parseCampaignStatus.
        return UserDropCampaignModel(
            id = fragment.id,
            name = fragment.name,
            gameId = fragment.game?.id ?: "",
            gameName = fragment.game?.name ?: "",
            boxArtUrl = fragment.game?.boxArtURL,
            ownerName = fragment.owner?.name,
            imageUrl = fragment.imageURL,
            detailsUrl = fragment.detailsURL.orEmpty(),
            connectionUrl = fragment.accountLinkURL.orEmpty(),
            startAt = coreDateUtil.getStandardizeDateString(fragment.startAt),
            endAt = coreDateUtil.getStandardizeDateString(fragment.endAt),
            status = parseCampaignStatus(fragment.status),
            isAccountConnected = fragment.self?.isAccountConnected ?: false,
            timeBasedDrops = timeBasedDrops,
            eventBasedDrops = eventBasedDrops,
            manualTriggerDrops = manualTriggerDrops
        )
    }

    /**
     * Active only when both the channel and the game are known; otherwise Inactive.
     */
    fun parseDropSession(session: CurrentDropSessionQuery.DropCurrentSession): DropSession {
        // Either check failing gives the same Inactive, so callers cannot tell which part was
        // missing.
        val channel = session.channel ?: return DropSession.Inactive
        val game = session.game ?: return DropSession.Inactive
        // An active session keeps only the two ids and the game name from the response.
        return DropSession.Active(channelId = channel.id, gameId = game.id, gameName = game.name)
    }

    /**
     * A missing mission name or description becomes "".
     */
    fun parseEventBasedDrop(fragment: EventBasedDropModelFragment): EventBasedDropModel {
        // Null benefit edges give an empty benefits list; the claim duration is passed through
        // unchanged.
        return EventBasedDropModel(
            id = fragment.id,
            missionName = fragment.missionName ?: "",
            missionDescription = fragment.missionDescription ?: "",
            startAt = coreDateUtil.getStandardizeDateString(fragment.startAt),
            endAt = coreDateUtil.getStandardizeDateString(fragment.endAt),
            claimDurationSeconds = fragment.claimDurationSeconds,
            benefits = fragment.benefitEdges.orEmpty().map { parseBenefit(it.dropBenefitEdgeFragment) }
        )
    }

    private fun parseManualTriggerDrop(fragment: ManualTriggerDropModelFragment): ManualTriggerDropModel {
        // Only the id, claim duration and benefits are read from the fragment.
        return ManualTriggerDropModel(
            id = fragment.id,
            claimDurationSeconds = fragment.claimDurationSeconds,
            benefits = fragment.benefitEdges.orEmpty().map { parseBenefit(it.dropBenefitEdgeFragment) }
        )
    }

    /**
     * Without the viewer's progress (self), the drop counts as unwatched, unclaimed and with its
     * preconditions unmet.
     */
    private fun parseTimeBasedDrop(
        fragment: TimeBasedDropModelFragment,
        selfEdge: TimeBasedDropSelfEdgeFragment?
    ): TimeBasedDropModel {
        // self is null both when the edge is null and when the edge has no self, and both cases
        // default the same way.
        val self = selfEdge?.self
        // hasPrecondition depends only on the fragment: a null or empty preconditionDrops list
        // gives false, whatever self reports. For example, a drop needing 60 minutes with no self
        // comes out as 0 of 60 watched.
        return TimeBasedDropModel(
            id = fragment.id,
            name = fragment.name,
            startAt = coreDateUtil.getStandardizeDateString(fragment.startAt),
            endAt = coreDateUtil.getStandardizeDateString(fragment.endAt),
            minutesRequired = fragment.requiredMinutesWatched,
            minutesWatched = self?.currentMinutesWatched ?: 0,
            isClaimed = self?.isClaimed ?: false,
            hasPrecondition = !fragment.preconditionDrops.isNullOrEmpty(),
            isPreconditionMet = self?.hasPreconditionsMet ?: false,
            dropInstanceId = self?.dropInstanceID,
            benefits = fragment.benefitEdges.orEmpty().map { parseBenefit(it.dropBenefitEdgeFragment) }
        )
    }

    private fun parseBenefit(edge: DropBenefitEdgeFragment): DropBenefitModel {
        // A benefit without a game gets an empty game name; the entitlement limit comes from the
        // edge, not the benefit.
        return DropBenefitModel(
            id = edge.benefit.id,
            imageAssetUrl = edge.benefit.imageAssetURL,
            entitlementLimit = edge.entitlementLimit,
            name = edge.benefit.name,
            gameName = edge.benefit.game?.name ?: ""
        )
    }

    private fun parseCampaignStatus(status: DropCampaignStatus): DropsCampaignStatus {
        // Any value of the generated enum other than the five listed maps to UNKNOWN instead of
        // throwing.
        return when (status) {
            DropCampaignStatus.ACTIVE -> DropsCampaignStatus.ACTIVE
            DropCampaignStatus.DISABLED -> DropsCampaignStatus.DISABLED
            DropCampaignStatus.EXPIRED -> DropsCampaignStatus.EXPIRED
            DropCampaignStatus.TEST -> DropsCampaignStatus.TEST
            DropCampaignStatus.UPCOMING -> DropsCampaignStatus.UPCOMING
            else -> DropsCampaignStatus.UNKNOWN
        }
    }
}
