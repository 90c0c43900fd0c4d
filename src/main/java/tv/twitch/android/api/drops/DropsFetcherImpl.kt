/*
 * Fetches drops data through DropsApi and converts the GraphQL results into the shared drop
 * models. Each public method maps the Single from the API through a private translator. Errors
 * from the API pass through unchanged, and translation runs only on success. For available drops,
 * campaigns are filtered, and each event-based drop is parsed by DropsInventoryApiParser.
 * Eligibility results go to DropsDataTranslateUtil, with the status converted by fromGql.
 */
package tv.twitch.android.api.drops

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.DropsApi
import tv.twitch.android.api.parsers.DropsInventoryApiParser
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.DropObject
import tv.twitch.android.shared.api.pub.drops.DropsDataTranslateUtil
import tv.twitch.android.shared.api.pub.drops.DropsFetcher
import tv.twitch.gql.ChannelAvailableDropsQuery
import tv.twitch.gql.DropEligibilityQuery

class DropsFetcherImpl @Inject constructor(private val dropsApi: DropsApi, private val dropsInventoryApiParser: DropsInventoryApiParser) : DropsFetcher {
    override fun fetchAvailableDropsInChannel(channelId: Int): Single<List<DropObject>> {
        return dropsApi.getAvailableDropsInChannel(channelId).map(this::translateAvailableDrops)
    }

    override fun fetchDropEligibility(dropInstanceId: String): Single<DropItemChange> {
        return dropsApi.getDropEligibility(dropInstanceId).map(this::translateDropsEligibility)
    }

    private fun translateAvailableDrops(channel: ChannelAvailableDropsQuery.Channel): List<DropObject> {
        // A null campaign list gives an empty list rather than an error.
        val dropModels = channel.viewerDropCampaigns ?: return emptyList()
        // Campaigns whose eventBasedDrops is null or empty are skipped, so each DropObject built
        // here holds at least one parsed drop. The emptyList fallback below only satisfies the
        // nullable type.
        return dropModels.filter { it.eventBasedDrops.isNullOrEmpty().not() }.map { dropModel ->
            DropObject(
                    dropModel.id,
                    dropModel.imageURL,
                    dropModel.eventBasedDrops?.map {
                        dropsInventoryApiParser.parseEventBasedDrop(it.eventBasedDropModelFragment)
                    } ?: emptyList())
        }
    }

    private fun translateDropsEligibility(dropEligibility: DropEligibilityQuery.DropEligibility): DropItemChange {
        // Arguments go in this order: drop id, drop instance id, mapped status, claim seconds
        // remaining, then campaign id.
        return DropsDataTranslateUtil.translateVerifyEligibilityStatus(dropEligibility.drop.id, dropEligibility.dropInstanceID, dropEligibility.status.fromGql(), dropEligibility.claimSecondsRemaining, dropEligibility.dropType.campaign.id)
    }
}
