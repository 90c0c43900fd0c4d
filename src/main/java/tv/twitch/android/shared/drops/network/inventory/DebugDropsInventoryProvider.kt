/*
 * Serves fixed, in-memory drops data in place of network calls: every method returns an
 * already-built Single or Flowable, claims succeed after a one-second delay, and claim updates
 * emit one fake claim for the requested channel. Campaigns and drops are built once when the
 * instance is constructed, using two date windows from DateRangeUtil, so repeated calls return the
 * same campaign objects, while ids made from random UUIDs differ between instances. Declaration
 * order matters, because property initializers run top to bottom and the generator helpers read
 * dateRange, futureDateRange and the image URLs, so those must be declared before the campaign
 * fields.
 */
package tv.twitch.android.shared.drops.network.inventory

import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropClaimStatus
import tv.twitch.android.shared.api.pub.drops.DropRewardModel
import tv.twitch.android.shared.api.pub.drops.DropSession
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus
import tv.twitch.android.shared.api.pub.drops.GameMappedCampaignModel
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.drops.model.DropsClaim
import tv.twitch.android.util.DateRangeUtil

class DebugDropsInventoryProvider @Inject constructor(dateRangeUtil: DateRangeUtil) : DropsInventoryProvider {

    /**
     * Shared window for current campaigns and drops; the campaigns, gameMapped1 and the
     * current-drop generators take their start and end times from it.
     */
    private val dateRange = dateRangeUtil.getDateRangeIncludingToday(2)
    /**
     * Window that starts from dateRange.endDate; only generateBlockedDrop uses it for its drops'
     * start and end times.
     */
    private val futureDateRange = dateRangeUtil.getNextDateRange(dateRange.endDate, 10)

    private val boxArtUrl = "https://static-cdn.jtvnw.net/ttv-boxart/Twitch%20Drops%20Demo-285x380.jpg"
    private val bestImageUrl = "https://static-cdn.jtvnw.net/emoticons/v1/300787777_SG/3.0"
    private val anotherImageUrl = "https://static-cdn.jtvnw.net/emoticons/v1/300091507_SG/3.0"
    private val thirdImageUrl = "https://static-cdn.jtvnw.net/emoticons/v1/301658500_SG/3.0"

    /**
     * Active, linked campaign whose drops have full, partial and zero progress plus one blocked
     * drop with dropActive false; the combined inventory, viewer, single-campaign and game-mapped
     * responses all reuse it.
     */
    private val campaignActive1 = UserDropCampaignModel(
        name = "Overhyped Battle Royale",
        id = UUID.randomUUID().toString(),
        gameId = "id-0",
        gameName = "Hyper Scape",
        gameBoxArtUrl = boxArtUrl,
        gameDeveloperName = "Ubisoft",
        channelIconUrl = bestImageUrl,
        channelLink = "https://www.example.com",
        channelDescription = "",
        startTime = dateRange.startDate,
        endTime = dateRange.endDate,
        linkedInAccount = true,
        dropCampaignStatus = DropsCampaignStatus.ACTIVE,
        dropModels = listOf(
            generateInProgressDrop(100),
            generateInProgressDrop(68),
            generateInProgressDrop(0),
            generateBlockedDrop(false),
        ),
        allowedChannels = listOf(),
        channelIds = listOf()
    )

    /**
     * Key under which getGameMappedCampaigns returns gameMapped1.
     */
    private var gameMappedKey = "id-0-Active"
    /**
     * Copies its game fields from campaignActive1, so it must be declared after that campaign;
     * campaignActive1 is its only unclaimed entry.
     */
    private val gameMapped1 = GameMappedCampaignModel(
        gameId = campaignActive1.gameId,
        gameName = campaignActive1.gameName,
        gameBoxArtUrl = campaignActive1.gameBoxArtUrl,
        gameDeveloperName = campaignActive1.gameDeveloperName,
        status = DropsCampaignStatus.ACTIVE,
        endTime = dateRange.endDate,
        startTime = dateRange.startDate,
        unclaimedDropsCampaigns = mutableListOf(campaignActive1)
    )

    /**
     * Upcoming campaign with no drops; only getViewerDropCampaigns returns it, next to
     * campaignActive1.
     */
    private val campaignUpcoming1 = UserDropCampaignModel(
        name = "Best Indie Title",
        id = UUID.randomUUID().toString(),
        gameId = "id-1",
        gameName = "Hollow Knight: Silksong",
        gameBoxArtUrl = boxArtUrl,
        gameDeveloperName = "Team Cherry",
        channelIconUrl = thirdImageUrl,
        channelLink = "",
        channelDescription = "",
        startTime = dateRange.startDate,
        endTime = dateRange.endDate,
        linkedInAccount = true,
        dropCampaignStatus = DropsCampaignStatus.UPCOMING,
        dropModels = emptyList(),
        allowedChannels = listOf(),
        channelIds = listOf()
    )

    /**
     * Active campaign that is not linked to an account, holding a claimed drop, two in-progress
     * drops and both blocked variants; only the combined inventory response includes it.
     */
    private val campaignActive2 = UserDropCampaignModel(
        name = "Dead Esports Game",
        id = UUID.randomUUID().toString(),
        gameId = "id-4",
        gameName = "Starcraft",
        gameBoxArtUrl = boxArtUrl,
        gameDeveloperName = "Blizzard",
        channelIconUrl = anotherImageUrl,
        channelLink = "https://www.example.com",
        channelDescription = "",
        startTime = dateRange.startDate,
        endTime = dateRange.endDate,
        linkedInAccount = false,
        dropCampaignStatus = DropsCampaignStatus.ACTIVE,
        dropModels = listOf(
            generateClaimedInProgressDrop(),
            generateInProgressDrop(100),
            generateInProgressDrop(50),
            generateBlockedDrop(false),
            generateBlockedDrop(true),
        ),
        allowedChannels = listOf(),
        channelIds = listOf()
    )

    /**
     * Ignores id and always reports CLAIM_SUCCESS for the same drop id, emitted one second after
     * subscription.
     */
    override fun claimDrop(id: String): Single<DropClaimResponse> {
        return Single.just(DropClaimResponse("dropId", DropClaimStatus.CLAIM_SUCCESS, false))
            .delay(1L, TimeUnit.SECONDS)
    }

    /**
     * Emits one claim tagged with the requested channelId, using placeholder ids, and then
     * completes.
     */
    override fun subscribeToClaimUpdates(channelId: Int): Flowable<DropsClaim> {
        return Flowable.just(
            DropsClaim(
                id = "fake",
                dropInstanceId = "fake",
                channelId = channelId
            )
        )
    }

    /**
     * Returns the same active session whatever userId is passed.
     */
    override fun getCurrentDropSession(userId: String): Single<DropSession> {
        return Single.just(DropSession.Active("9001", "fakeid", "fakename"))
    }

    /**
     * Pairs three rewards (claimed, unclaimed, claimed) with the two active campaigns; the rewards
     * are built anew on each call, with fresh ids and random channel ids, while the campaigns are
     * the shared instances.
     */
    override fun getCombinedInventoryAndInProgressCampaigns(): Single<Pair<List<DropRewardModel>, List<UserDropCampaignModel>>> {
        return Single.just(
            Pair(
                listOf(generateRewardDrop(true), generateRewardDrop(false), generateRewardDrop(true)),
                listOf(campaignActive1, campaignActive2),
            )
        )
    }

    /**
     * Wraps the same gameMapped1 in a new one-entry map on each call.
     */
    override fun getGameMappedCampaigns(): Single<Map<String, GameMappedCampaignModel>> {
        return Single.just(mutableMapOf(gameMappedKey to gameMapped1))
    }

    /**
     * Ignores channelId and returns the linked active campaign followed by the upcoming one.
     */
    override fun getViewerDropCampaigns(channelId: Int): Single<List<UserDropCampaignModel>> {
        return Single.just(listOf(campaignActive1, campaignUpcoming1))
    }

    /**
     * Returns campaignActive1 whatever id is requested.
     */
    override fun getUserDropCampaign(id: String): Single<UserDropCampaignModel> {
        return Single.just(campaignActive1)
    }

    /**
     * Claimed, active drop in the current window with progress 100 against requiredMinutesWatched
     * 100 and a precondition id set; the name adds the first six characters of its UUID so that
     * instances can be told apart.
     */
    private fun generateClaimedInProgressDrop(): TimeBasedDropModel {
        val id = UUID.randomUUID().toString()
        return TimeBasedDropModel(
            id = id,
            name = "Claimed drop ${id.substring(0, 6)}",
            startTime = dateRange.startDate,
            endTime = dateRange.endDate,
            requiredMinutesWatched = 100,
            progress = 100,
            dropActive = true,
            claimed = true,
            progressNotStarted = true,
            allowedReceiverChannels = listOf(),
            preconditionDropId = "zzz"
        )
    }

    /**
     * Drop in the future window with progress 0 and unclaimed; eligibleToWatch only sets
     * dropActive, so the true and false variants differ in that flag alone.
     */
    private fun generateBlockedDrop(eligibleToWatch: Boolean): TimeBasedDropModel {
        val id = UUID.randomUUID().toString()
        return TimeBasedDropModel(
            id = id,
            name = "Blocked drop ${id.substring(0, 6)}",
            startTime = futureDateRange.startDate,
            endTime = futureDateRange.endDate,
            requiredMinutesWatched = 100,
            progress = 0,
            dropActive = eligibleToWatch,
            claimed = false,
            progressNotStarted = true,
            allowedReceiverChannels = listOf(),
            preconditionDropId = null
        )
    }

    /**
     * Sets progress against requiredMinutesWatched of 100, so an argument of 68 gives 68 of 100.
     * The endTime is taken when the drop is constructed instead of from the window's end, and only
     * a progress of 100 gets a precondition id.
     */
    private fun generateInProgressDrop(progress: Int): TimeBasedDropModel {
        val id = UUID.randomUUID().toString()
        return TimeBasedDropModel(
            id = id,
            name = "Generic drop ${id.substring(0, 6)}",
            startTime = dateRange.startDate,
            endTime = Date(),
            requiredMinutesWatched = 100,
            progress = progress,
            dropActive = true,
            claimed = false,
            progressNotStarted = false,
            allowedReceiverChannels = listOf(),
            preconditionDropId = if (progress == 100) "xyz" else null
        )
    }

    /**
     * Reward dated at the window's start, whose channelId is random from 1 to 69 because
     * Random.nextInt excludes its upper bound; channelName holds the same example link that the
     * campaigns use.
     */
    private fun generateRewardDrop(claimed: Boolean): DropRewardModel {
        val id = UUID.randomUUID().toString()
        return DropRewardModel(
            name = "Generic drop ${id.substring(0, 6)}",
            id = id,
            gameName = "NotaReal Game",
            imageUrl = thirdImageUrl,
            createdAt = dateRange.startDate,
            channelId = Random.nextInt(1, 70),
            isClaimed = claimed,
            channelName = "https://www.example.com",
        )
    }
}
