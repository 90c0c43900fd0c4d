/*
 * Turns GraphQL query and mutation results about channel points into the app's own models: channel
 * settings and earning rules, community goals and a user's contributions to them, automatic and
 * custom rewards, point claims, emote unlocks and paid chat messages. Each public method takes one
 * response `Data` object and walks its chain of nullable fields. A missing link gives a default
 * settings object, an empty list or map, null, or a success or error status, depending on the
 * method. Private helpers map server enums onto app enums and build images, emotes and earning
 * entries. The methods keep no shared mutable state and can be called in any order; only the
 * injected date utility is used, to standardize goal dates and to count days until an earning
 * opens again.
 */
package tv.twitch.android.shared.api.two.communitypoints

import javax.inject.Inject
import kotlin.math.max
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitychallenges.GoalContributionError
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.BasicCommunityPointsSettings
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.models.communitypoints.CommunityPointsEmote
import tv.twitch.android.models.communitypoints.CommunityPointsImage
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.models.communitypoints.CommunityPointsUnlockedEmoteError
import tv.twitch.android.models.communitypoints.CommunityPointsWatchStreak
import tv.twitch.android.models.communitypoints.EarnType
import tv.twitch.android.models.communitypoints.EarnTypeItemModel
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.EmoteVariantModel
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.models.communitypoints.PointGainMultiplier
import tv.twitch.android.models.communitypoints.PointGainMultiplierReason
import tv.twitch.android.models.communitypoints.UnlockedEmoteResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.ClaimCommunityPointsMutation
import tv.twitch.gql.CommunityGoalMutation
import tv.twitch.gql.CommunityGoalQuery
import tv.twitch.gql.CommunityGoalUserContributionsQuery
import tv.twitch.gql.CommunityPointsAutomaticRewardsQuery
import tv.twitch.gql.CommunityPointsCustomRewardsQuery
import tv.twitch.gql.CommunityPointsSettingsQuery
import tv.twitch.gql.RedeemCommunityPointsCustomRewardMutation
import tv.twitch.gql.SendChatMessageThroughSubscriberModeMutation
import tv.twitch.gql.SendHighlightedMessageMutation
import tv.twitch.gql.UnlockRandomSubscriberEmoteMutation
import tv.twitch.gql.fragment.CommunityPointsImageFragment
import tv.twitch.gql.type.ClaimCommunityPointsErrorCode
import tv.twitch.gql.type.CommunityPointsAutomaticRewardType
import tv.twitch.gql.type.CommunityPointsCommunityGoalStatus
import tv.twitch.gql.type.CommunityPointsMultiplierReason
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardErrorCode
import tv.twitch.gql.type.SendCopoMessageErrorCode

/**
 * The only field is the date utility, and no method writes to it, so one instance can serve many
 * responses without calls affecting each other.
 */
class CommunityPointsParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
) {
    /**
     * Builds the channel's settings for the current user. `channelInfo` is not read from the
     * response; it is handed to the active claim, if there is one. A missing
     * `self.communityPoints` block gives a balance of 0, no free redeems and no active claim,
     * while the rest still comes from the channel's settings.
     */
    fun toChannelSettings(data: CommunityPointsSettingsQuery.Data, channelInfo: ChannelInfo): BasicCommunityPointsSettings {
        // A missing user or channel gives a default settings object rather than null, so callers
        // see the same shape whether the data was absent or the feature is off.
        val user = data.user ?: return BasicCommunityPointsSettings()
        val channel = user.channel ?: return BasicCommunityPointsSettings()

        val settings = channel.communityPointsSettings
        // `enabled` is true only when settings exist and both `isEnabled` and `isAvailable` are
        // true; a null settings block makes it false. Multiplier lists pass through
        // `mapMultiplier` with `mapNotNull`, so any reason other than the three subscriber tiers
        // is dropped. `activeMultipliers` and `emoteVariants` stay null, not empty, when the
        // source list is absent.
        return BasicCommunityPointsSettings(
            enabled = settings?.isEnabled == true && settings.isAvailable,
            canRedeemRewardsForFree = channel.self?.communityPoints?.canRedeemRewardsForFree ?: false,
            balance = channel.self?.communityPoints?.balance ?: 0,
            activeClaim = channel.self?.communityPoints?.availableClaim?.let { claim ->
                ActiveClaimModel(
                    claim.id,
                    claim.pointsEarnedTotal,
                    claim.pointsEarnedBaseline,
                    claim.multipliers.mapNotNull { mapMultiplier(it.reasonCode, it.factor) },
                    channelInfo
                )
            },
            pointsLogoUrl2X = settings?.image?.communityPointsImageFragment?.url2x,
            defaultPointsLogoUrl2x = settings?.defaultImage?.communityPointsImageFragment?.url2x,
            pointsName = settings?.name,
            activeMultipliers = channel.self?.communityPoints?.activeMultipliers?.mapNotNull { mapMultiplier(it.reasonCode, it.factor) },
            emoteVariants = settings?.emoteVariants?.map { mapEmoteVariant(it) },
            communityPointsEarnings = parseEarningSettings(settings?.earning, channel.self?.communityPoints?.limitedEarnings)
        )
    }

    /**
     * Maps a multiplier reason and factor into the app model, copying the factor unchanged. For
     * example, `(SUB_T2, 1.5)` becomes a multiplier with factor 1.5 and reason `SUB_T2`. Any other
     * reason returns null, and every caller removes those nulls with `mapNotNull`.
     */
    @Suppress("ComplexMethod")
    private fun mapMultiplier(reason: CommunityPointsMultiplierReason, factor: Double): PointGainMultiplier? {
        return when (reason) {
            CommunityPointsMultiplierReason.SUB_T1 -> {
                PointGainMultiplier(
                    factor = factor,
                    reason = PointGainMultiplierReason.SUB_T1
                )
            }
            CommunityPointsMultiplierReason.SUB_T2 -> {
                PointGainMultiplier(
                    factor = factor,
                    reason = PointGainMultiplierReason.SUB_T2
                )
            }
            CommunityPointsMultiplierReason.SUB_T3 -> {
                PointGainMultiplier(
                    factor = factor,
                    reason = PointGainMultiplierReason.SUB_T3
                )
            }
            else -> null
        }
    }

    /**
     * Builds a variant from its base emote's id and token, its unlock flag, and its modifications
     * mapped one for one in response order.
     */
    private fun mapEmoteVariant(variant: CommunityPointsSettingsQuery.EmoteVariant): EmoteVariant {
        return EmoteVariant(
            emote = CommunityPointsEmote(variant.emote.communityPointsEmoteFragment.id, variant.emote.communityPointsEmoteFragment.token),
            id = variant.id,
            isUnlockable = variant.isUnlockable,
            emoteVariant = variant.modifications.map { mapEmoteModifications(it) }
        )
    }

    /**
     * Both the dark and the light modifier icon take the fragment's 4x URL; the 1x and 2x URLs are
     * not used here.
     */
    private fun mapEmoteModifications(modification: CommunityPointsSettingsQuery.Modification): EmoteVariantModel {
        return EmoteVariantModel(
            emoteModel = CommunityPointsEmote(modification.emote.communityPointsEmoteFragment.id, modification.emote.communityPointsEmoteFragment.token),
            modifierIconDark = modification.modifier.iconDark.communityPointsImageFragment.url4x,
            modifierIconLight = modification.modifier.iconLight.communityPointsImageFragment.url4x,
            title = modification.modifier.title
        )
    }

    /**
     * Returns an empty list when the user, channel, settings or goals are missing. Otherwise it
     * keeps the goals in the order the response gives them.
     */
    fun parseCommunityGoals(goal: CommunityGoalQuery.Data): List<Goal> {
        val goals = goal.user?.channel?.communityPointsSettings?.goals ?: return emptyList()
        return goals.map { parseGoal(it) }
    }

    /**
     * Builds a map from goal id to the points this user has put in during the current stream. If
     * the same goal id appears twice, the later entry overwrites the earlier one. `map` is called
     * only for its side effect of filling `result`, and an absent chain leaves the map empty.
     */
    fun parseCommunityGoalUserContributions(data: CommunityGoalUserContributionsQuery.Data): Map<String, Int> {
        val result = mutableMapOf<String, Int>()
        data.user?.channel?.self?.communityPoints?.goalContributions?.map {
            result[it.goal.id] = it.userPointsContributedThisStream
        }
        return result
    }

    /**
     * The custom image is optional and becomes null when absent, while the default image is always
     * read. Start and end dates are passed through `getStandardizeDateString` only when present,
     * so a goal that has not started keeps null dates.
     */
    private fun parseGoal(goal: CommunityGoalQuery.Goal) = Goal(
        id = goal.id,
        backgroundColor = goal.backgroundColor,
        durationDays = goal.durationDays,
        imageUrl = goal.image?.communityPointsImageFragment?.let { parseCommunityPointsImage(it) },
        defaultImageUrl = parseCommunityPointsImage(goal.defaultImage.communityPointsImageFragment),
        title = goal.title,
        description = goal.description,
        amountNeeded = goal.amountNeeded,
        pointsContributed = goal.pointsContributed,
        smallContribution = goal.smallContribution,
        perStreamUserMaximumContribution = goal.perStreamUserMaximumContribution,
        isInStock = goal.isInStock,
        state = parseGoalStatus(goal.status),
        startedAt = goal.startedAt?.let { coreDateUtil.getStandardizeDateString(it) },
        endedAt = goal.endedAt?.let { coreDateUtil.getStandardizeDateString(it) }
    )

    /**
     * Copies the three resolutions: `url` becomes `standard`, `url2x` becomes `retina` and `url4x`
     * becomes `superRetina`.
     */
    private fun parseCommunityPointsImage(fragment: CommunityPointsImageFragment) =
        CommunityPointsImage(
            standard = fragment.url,
            retina = fragment.url2x,
            superRetina = fragment.url4x
        )

    @Suppress("ComplexMethod")
    private fun parseGoalStatus(status: CommunityPointsCommunityGoalStatus): GoalState {
        // The `when` has no `else`, so a new server status added to the enum must be mapped here
        // before this compiles.
        return when (status) {
            CommunityPointsCommunityGoalStatus.UNSTARTED -> GoalState.Unstarted
            CommunityPointsCommunityGoalStatus.STARTED -> GoalState.Started
            CommunityPointsCommunityGoalStatus.ENDED -> GoalState.Ended
            CommunityPointsCommunityGoalStatus.FULFILLED -> GoalState.Fulfilled
            CommunityPointsCommunityGoalStatus.ARCHIVED -> GoalState.Archived
            // The schema's own `UNKNOWN` and the `UNKNOWN__` catch-all that the generated enum
            // provides for unrecognized values both map to `GoalState.Unknown`.
            CommunityPointsCommunityGoalStatus.UNKNOWN, CommunityPointsCommunityGoalStatus.UNKNOWN__ -> GoalState.Unknown
        }
    }

    /**
     * On success, returns the caller's goal updated locally rather than re-read from the server.
     * Its total is increased by `contribution`, and its state becomes `Ended` once the new total
     * reaches `amountNeeded`, or `Started` otherwise, whatever the goal's state was before. For
     * example, 900 contributed plus 100 against 1000 needed gives 1000, so the state is `Ended`;
     * plus 50 gives 950, so the state is `Started`. The caller's `transactionId` and
     * `contribution` are echoed back in the result.
     */
    fun parseGoalContributionResponse(
        data: CommunityGoalMutation.Data,
        transactionId: String,
        contribution: Int,
        goal: Goal
    ): GoalContributionResponse {
        // Only a non-null error code counts as failure. A null mutation payload therefore also
        // takes the success branch.
        val errorCode = data.contributeCommunityPointsCommunityGoal?.error?.code
        return if (errorCode != null) {
            parseGoalContributionError(errorCode)
        } else {
            GoalContributionResponse.Success(
                transactionId,
                goal.copy(
                    pointsContributed = goal.pointsContributed + contribution,
                    state = if ((goal.pointsContributed + contribution) >= goal.amountNeeded) GoalState.Ended else GoalState.Started
                ),
                contribution
            )
        }
    }

    /**
     * Maps each contribution error code one to one onto the app's error enum. There is no `else`,
     * so every server code must be listed here.
     */
    @Suppress("ComplexMethod")
    private fun parseGoalContributionError(code: ContributeCommunityPointsCommunityGoalErrorCode) =
        when (code) {
            ContributeCommunityPointsCommunityGoalErrorCode.NOT_CURRENTLY_REDEEMABLE -> GoalContributionResponse.Error(GoalContributionError.NOT_CURRENTLY_REDEEMABLE)
            ContributeCommunityPointsCommunityGoalErrorCode.NOT_ENOUGH_POINTS -> GoalContributionResponse.Error(GoalContributionError.NOT_ENOUGH_POINTS)
            ContributeCommunityPointsCommunityGoalErrorCode.NOT_FOUND -> GoalContributionResponse.Error(GoalContributionError.NOT_FOUND)
            ContributeCommunityPointsCommunityGoalErrorCode.FORBIDDEN -> GoalContributionResponse.Error(GoalContributionError.FORBIDDEN)
            ContributeCommunityPointsCommunityGoalErrorCode.MAX_PER_STREAM -> GoalContributionResponse.Error(GoalContributionError.MAX_PER_STREAM)
            ContributeCommunityPointsCommunityGoalErrorCode.USER_BANNED -> GoalContributionResponse.Error(GoalContributionError.USER_BANNED)
            ContributeCommunityPointsCommunityGoalErrorCode.TRANSACTION_IN_PROGRESS -> GoalContributionResponse.Error(GoalContributionError.TRANSACTION_IN_PROGRESS)
            ContributeCommunityPointsCommunityGoalErrorCode.DUPLICATE_TRANSACTION -> GoalContributionResponse.Error(GoalContributionError.DUPLICATE_TRANSACTION)
            // Both the schema's `UNKNOWN` and the generated `UNKNOWN__` catch-all become
            // `GoalContributionError.UNKNOWN`.
            ContributeCommunityPointsCommunityGoalErrorCode.UNKNOWN, ContributeCommunityPointsCommunityGoalErrorCode.UNKNOWN__ -> GoalContributionResponse.Error(
                GoalContributionError.UNKNOWN
            )
        }

    /**
     * Returns null, not an empty list, when the chain down to `automaticRewards` is missing.
     * Background color and image fall back to the channel defaults. The cost falls back to the
     * larger of the default cost and the minimum cost; for example, a default of 100 with a
     * minimum of 150 gives 150.
     */
    @Suppress("NestedBlockDepth")
    fun toAutomaticRewards(data: CommunityPointsAutomaticRewardsQuery.Data): List<CommunityPointsReward.Automatic>? {
        // Unknown reward types are removed after mapping, so they never reach the sort. The rest
        // are ordered by cost, and rewards with equal cost are ordered by their type enum's
        // declaration order.
        return data.user?.channel?.communityPointsSettings?.automaticRewards
            ?.map { reward ->
                CommunityPointsReward.Automatic(
                    type = mapRewardType(reward.type),
                    backgroundColor = reward.backgroundColor ?: reward.defaultBackgroundColor,
                    cost = reward.cost ?: max(reward.defaultCost, reward.minimumCost),
                    isEnabled = reward.isEnabled,
                    imageUrl = reward.image?.communityPointsImageFragment?.url2x ?: reward.defaultImage.communityPointsImageFragment.url2x
                )
            }
            ?.filter { reward -> reward.type != CommunityPointsRewardType.UNKNOWN }
            ?.sortedWith(
                compareBy(
                    { it.cost },
                    { it.type }
                )
            )
    }

    /**
     * Returns null when the channel has no earning settings. Otherwise it builds entries in a
     * fixed order: watch, claim, raid and follow, then first cheer and first gift sub, then a
     * watch streak entry if one exists, and finally the three subscriber tier multipliers. A
     * missing `limitedEarnings` block still gives the cheer and gift entries, just without a day
     * count.
     */
    private fun parseEarningSettings(
        earning: CommunityPointsSettingsQuery.Earning?,
        earnings: CommunityPointsSettingsQuery.LimitedEarnings?
    ): CommunityPointsEarnings? {
        if (earning == null) return null
        val earnTypes: MutableList<EarnTypeItemModel> = mutableListOf()

        earnTypes.addAll(
            listOf(
                EarnTypeItemModel(EarnType.WATCH, earning.passiveWatchPoints, earning.passiveWatchPeriodMinutes),
                EarnTypeItemModel(EarnType.CLAIM, earning.claimPoints),
                EarnTypeItemModel(EarnType.RAID, earning.raidPoints),
                EarnTypeItemModel(EarnType.FOLLOW, earning.followPoints),
                dateAvailableHelper(
                    EarnType.FIRST_CHEER,
                    earning.cheerPoints,
                    earnings?.isCheerAvailable,
                    earnings?.cheerAvailableAt
                ),
                dateAvailableHelper(
                    EarnType.FIRST_GIFT_SUB,
                    earning.subscriptionGiftPoints,
                    earnings?.isSubscriptionGiftAvailable,
                    earnings?.subscriptionGiftAvailableAt
                )
            )
        )

        // Only the streak entry with the most points is added, and only its points are passed on;
        // its length is not. An empty streak list adds no watch streak entry.
        earning.watchStreakPoints.largestWatchStreak()?.let {
            earnTypes.add(EarnTypeItemModel(EarnType.WATCH_STREAK, it.points))
        }

        // Keys multiplier factors by reason so each tier can be looked up. If a reason appears
        // more than once, the last factor wins.
        val multipliers = earning.multipliers.associate {
            val reason = it.reasonCode
            val factor = it.factor
            reason to factor
        }
        // Each subscriber tier is always added. When the response has no multiplier for a tier,
        // the fixed default written here is used instead.
        earnTypes.add(
            EarnTypeItemModel(EarnType.TIER_1_SUB, multiplierAmount = multipliers[CommunityPointsMultiplierReason.SUB_T1] ?: 0.25)
        )
        earnTypes.add(
            EarnTypeItemModel(EarnType.TIER_2_SUB, multiplierAmount = multipliers[CommunityPointsMultiplierReason.SUB_T2] ?: 0.5)
        )
        earnTypes.add(
            EarnTypeItemModel(EarnType.TIER_3_SUB, multiplierAmount = multipliers[CommunityPointsMultiplierReason.SUB_T3] ?: 1.0)
        )

        return CommunityPointsEarnings(
            earnTypes = earnTypes
        )
    }

    /**
     * Builds one earning entry and fills in a day count only while that earning is blocked. The
     * count is set only when `available` is explicitly false and a date is given; a null
     * `available` or a null date leaves it null.
     */
    private fun dateAvailableHelper(type: EarnType, points: Int, available: Boolean?, availableAt: String?): EarnTypeItemModel {
        var daysAfterToday: Int? = null
        if (available == false && availableAt != null) {
            // Example: if the available date is two days after today, `daysBetweenTodayAnd` gives
            // 2, so the count becomes 3.
            val availableDate = coreDateUtil.parseStandardizeDate(availableAt)
            // the current day is counted as well
            daysAfterToday = coreDateUtil.daysBetweenTodayAnd(availableDate).toInt() + 1
        }
        return EarnTypeItemModel(type, points, daysAfterToday)
    }

    /**
     * Picks the streak entry with the highest points and returns null for an empty list. When
     * several entries tie on points, `maxByOrNull` keeps the first of them. The entry's
     * `streakLength` is stored as `minutesForReward`.
     */
    private fun List<CommunityPointsSettingsQuery.WatchStreakPoint>.largestWatchStreak(): CommunityPointsWatchStreak? {
        val largestEntry = maxByOrNull { it.points } ?: return null
        return CommunityPointsWatchStreak(
            points = largestEntry.points,
            minutesForReward = largestEntry.streakLength
        )
    }

    /**
     * Returns null when the chain down to `customRewards` is missing. Every item gets the type
     * `CUSTOM_REWARD`, and its image falls back to the default image's 2x URL. The last
     * constructor argument is passed as a bare null.
     */
    fun toCustomRewards(data: CommunityPointsCustomRewardsQuery.Data): List<CommunityPointsReward.Custom>? {
        return data.user?.channel?.communityPointsSettings?.customRewards
            ?.map { reward ->
                CommunityPointsReward.Custom(
                    id = reward.id,
                    type = CommunityPointsRewardType.CUSTOM_REWARD,
                    backgroundColor = reward.backgroundColor,
                    cost = reward.cost,
                    isEnabled = reward.isEnabled,
                    title = reward.title,
                    isInStock = reward.isInStock,
                    isPaused = reward.isPaused,
                    isSubOnly = reward.isSubOnly,
                    isUserInputRequired = reward.isUserInputRequired,
                    prompt = reward.prompt,
                    imageUrl = reward.image?.communityPointsImageFragment?.url2x ?: reward.defaultImage.communityPointsImageFragment.url2x,
                    null
                )
            }
            ?.sortedWith(
                compareBy(
                    { it.cost },
                    { it.id }
                )
            )
    }

    /**
     * Maps automatic reward types one to one. The generated `UNKNOWN__` catch-all becomes
     * `UNKNOWN`, which `toAutomaticRewards` then filters out.
     */
    private fun mapRewardType(type: CommunityPointsAutomaticRewardType): CommunityPointsRewardType {
        return when (type) {
            CommunityPointsAutomaticRewardType.SEND_HIGHLIGHTED_MESSAGE -> CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE
            CommunityPointsAutomaticRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE -> CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE
            CommunityPointsAutomaticRewardType.RANDOM_SUB_EMOTE_UNLOCK -> CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK
            CommunityPointsAutomaticRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK
            CommunityPointsAutomaticRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK
            CommunityPointsAutomaticRewardType.UNKNOWN__ -> CommunityPointsRewardType.UNKNOWN
        }
    }

    /**
     * Always returns a claim model together with a status, even when the mutation failed. The id
     * is the caller's `claimId`, not a value from the response. Missing claim data gives 0 for
     * both point totals and an empty multiplier list, and unsupported multiplier reasons are
     * dropped.
     */
    fun toClaimModel(
        data: ClaimCommunityPointsMutation.Data,
        claimId: String,
        channelInfo: ChannelInfo
    ): Pair<ActiveClaimModel, ClaimCommunityPointsStatus> {
        // The status comes only from the error code, so a null `claimCommunityPoints` payload is
        // reported as `SUCCESS` with zero points.
        return Pair(
            ActiveClaimModel(
                id = claimId,
                pointsEarnedSession = data.claimCommunityPoints?.claim?.pointsEarnedTotal ?: 0,
                pointsEarnedSinceLastClaim = data.claimCommunityPoints?.claim?.pointsEarnedBaseline ?: 0,
                multipliers = data.claimCommunityPoints?.claim
                    ?.multipliers
                    ?.mapNotNull { multiplier -> mapMultiplier(multiplier.reasonCode, multiplier.factor) }
                    ?: emptyList(),
                channelInfo = channelInfo
            ),
            when (data.claimCommunityPoints?.error?.code) {
                null -> ClaimCommunityPointsStatus.SUCCESS
                ClaimCommunityPointsErrorCode.NOT_FOUND -> ClaimCommunityPointsStatus.NOT_FOUND
                ClaimCommunityPointsErrorCode.FORBIDDEN -> ClaimCommunityPointsStatus.FORBIDDEN
                ClaimCommunityPointsErrorCode.UNKNOWN__ -> ClaimCommunityPointsStatus.UNKNOWN
            }
        )
    }

    /**
     * Reports success whenever there is no error code, including when the mutation payload itself
     * is null; otherwise it delegates to `parseRedeemCustomRewardErrorCode`.
     */
    fun parseRedeemCustomRewardResponse(data: RedeemCommunityPointsCustomRewardMutation.Data): CommunityPointsCustomRedeemStatus {
        val errorCode = data.redeemCommunityPointsCustomReward?.error?.code
        return if (errorCode != null) {
            parseRedeemCustomRewardErrorCode(errorCode)
        } else {
            CommunityPointsCustomRedeemStatus.SUCCESS
        }
    }

    /**
     * Handles a random emote unlock, whose response carries the unlocked emote and the new
     * balance. An error code that `parseEmoteErrorCode` recognizes wins over any emote data. A
     * code it does not recognize is treated the same as no error, so the emote fields decide the
     * result.
     */
    fun parseUnlockedEmote(data: UnlockRandomSubscriberEmoteMutation.Data): UnlockedEmoteResponse {
        val errorCode = parseEmoteErrorCode(data.unlockRandomSubscriberEmote?.error?.code)
        return if (errorCode == null) {
            // The emote's id and token and the new balance are handed together to
            // `NullableUtils.ifNotNull`, and the block that builds the unlocked emote receives all
            // three.
            val emoteResponse = NullableUtils.ifNotNull(
                data.unlockRandomSubscriberEmote?.emote?.communityPointsEmoteFragment?.id,
                data.unlockRandomSubscriberEmote?.emote?.communityPointsEmoteFragment?.token,
                data.unlockRandomSubscriberEmote?.balance
            ) { id, token, balance ->
                UnlockedEmoteResponse.UnlockedEmote(
                    id,
                    token,
                    balance
                )
            }
            // When the helper yields no emote, the response becomes an `UNKNOWN` error rather than
            // null.
            emoteResponse?.let { it } ?: UnlockedEmoteResponse.Error(CommunityPointsUnlockedEmoteError.UNKNOWN)
        } else {
            UnlockedEmoteResponse.Error(errorCode)
        }
    }

    /**
     * For unlocks of a known emote, whose response carries only the new balance or an error.
     */
    fun parseUnlockedEmote(code: CommunityPointsUnlockEmoteErrorCode?, balance: Int?, emote: CommunityPointsEmote): UnlockedEmoteResponse =
        parseEmoteErrorCode(code)?.let { UnlockedEmoteResponse.Error(it) }
            ?: balance?.let { UnlockedEmoteResponse.UnlockedEmote(emote.id, emote.token, it) }
            ?: UnlockedEmoteResponse.Error(CommunityPointsUnlockedEmoteError.UNKNOWN)

    /**
     * Returns null both when there is no code and for any code not listed, such as a generated
     * unknown value. Both `parseUnlockedEmote` overloads treat that null as "no error", so an
     * unlisted code never becomes an error by itself.
     */
    @Suppress("ComplexMethod")
    fun parseEmoteErrorCode(code: CommunityPointsUnlockEmoteErrorCode?): CommunityPointsUnlockedEmoteError? {
        return when (code) {
            CommunityPointsUnlockEmoteErrorCode.INVALID_EMOTE -> CommunityPointsUnlockedEmoteError.INAVLID_EMOTE
            CommunityPointsUnlockEmoteErrorCode.EMOTE_ALREADY_ENTITLED -> CommunityPointsUnlockedEmoteError.EMOTE_ALREADY_ENTITLED
            CommunityPointsUnlockEmoteErrorCode.NO_EMOTES_AVAILABLE -> CommunityPointsUnlockedEmoteError.NO_EMOTES_AVAILABLE
            CommunityPointsUnlockEmoteErrorCode.INSUFFICIENT_POINTS -> CommunityPointsUnlockedEmoteError.INSUFFICIENT_POINTS
            CommunityPointsUnlockEmoteErrorCode.TRANSACTION_ALREADY_COMMITTED -> CommunityPointsUnlockedEmoteError.TRANSACTION_ALREADY_COMMITTED
            CommunityPointsUnlockEmoteErrorCode.REWARD_COST_MISMATCH -> CommunityPointsUnlockedEmoteError.REWARD_COST_MISMATCH
            CommunityPointsUnlockEmoteErrorCode.UNKNOWN -> CommunityPointsUnlockedEmoteError.UNKNOWN
            else -> null
        }
    }

    /**
     * A null error code, including a null payload, means `SUCCESS`. Otherwise the code goes
     * through the shared chat message error mapper.
     */
    fun parseSendHighlightedMessageResponse(data: SendHighlightedMessageMutation.Data): CommunityPointsSendMessageStatus {
        val errorCode = data.sendHighlightedChatMessage?.error?.code
        return if (errorCode != null) {
            parseSendMessageErrorCode(errorCode)
        } else {
            CommunityPointsSendMessageStatus.SUCCESS
        }
    }

    /**
     * Uses the same rule and the same error mapper as the highlighted message response, applied to
     * the subscriber mode bypass mutation.
     */
    fun parseSendChatMessageThroughSubModeResponse(data: SendChatMessageThroughSubscriberModeMutation.Data): CommunityPointsSendMessageStatus {
        val errorCode = data.sendChatMessageThroughSubscriberMode?.error?.code
        return if (errorCode != null) {
            parseSendMessageErrorCode(errorCode)
        } else {
            CommunityPointsSendMessageStatus.SUCCESS
        }
    }

    /**
     * Maps each listed send-message error code to the status of the same name. Any code not
     * listed, including the generated unknown value, falls to `UNKNOWN` through the `else` branch.
     */
    @Suppress("ComplexMethod")
    fun parseSendMessageErrorCode(errorCode: SendCopoMessageErrorCode): CommunityPointsSendMessageStatus {
        return when (errorCode) {
            SendCopoMessageErrorCode.AUTOMOD_HELD -> CommunityPointsSendMessageStatus.AUTOMOD_HELD
            SendCopoMessageErrorCode.MESSAGE_REJECTED -> CommunityPointsSendMessageStatus.MESSAGE_REJECTED
            SendCopoMessageErrorCode.INSUFFICIENT_POINTS -> CommunityPointsSendMessageStatus.INSUFFICIENT_POINTS
            SendCopoMessageErrorCode.TRANSACTION_ALREADY_COMMITTED -> CommunityPointsSendMessageStatus.TRANSACTION_ALREADY_COMMITTED
            SendCopoMessageErrorCode.REWARD_COST_MISMATCH -> CommunityPointsSendMessageStatus.REWARD_COST_MISMATCH
            SendCopoMessageErrorCode.SERVER_ERROR -> CommunityPointsSendMessageStatus.SERVER_ERROR
            SendCopoMessageErrorCode.MSG_DUPLICATE -> CommunityPointsSendMessageStatus.MSG_DUPLICATE
            SendCopoMessageErrorCode.USER_SUSPENDED -> CommunityPointsSendMessageStatus.USER_SUSPENDED
            SendCopoMessageErrorCode.USER_BANNED -> CommunityPointsSendMessageStatus.USER_BANNED
            SendCopoMessageErrorCode.USER_TIMED_OUT -> CommunityPointsSendMessageStatus.USER_TIMED_OUT
            SendCopoMessageErrorCode.EMOTE_ONLY -> CommunityPointsSendMessageStatus.EMOTE_ONLY
            SendCopoMessageErrorCode.SLOW_MODE -> CommunityPointsSendMessageStatus.SLOW_MODE
            SendCopoMessageErrorCode.FOLLOWERS_ONLY -> CommunityPointsSendMessageStatus.FOLLOWERS_ONLY
            SendCopoMessageErrorCode.FOLLOWERS_ONLY_ZERO -> CommunityPointsSendMessageStatus.FOLLOWERS_ONLY_ZERO
            SendCopoMessageErrorCode.SUBS_ONLY -> CommunityPointsSendMessageStatus.SUBS_ONLY
            SendCopoMessageErrorCode.R9K_MODE -> CommunityPointsSendMessageStatus.R9K_MODE
            SendCopoMessageErrorCode.VERIFIED_ACCOUNT -> CommunityPointsSendMessageStatus.VERIFIED_ACCOUNT
            SendCopoMessageErrorCode.CHANNEL_SETTINGS -> CommunityPointsSendMessageStatus.CHANNEL_SETTINGS
            else -> CommunityPointsSendMessageStatus.UNKNOWN
        }
    }

    /**
     * Maps each listed custom reward error code to the status of the same name. Any other code
     * falls to `UNKNOWN`, so a new server code shows up as unknown until it is added here.
     */
    @Suppress("ComplexMethod")
    fun parseRedeemCustomRewardErrorCode(errorCode: RedeemCommunityPointsCustomRewardErrorCode): CommunityPointsCustomRedeemStatus {
        return when (errorCode) {
            RedeemCommunityPointsCustomRewardErrorCode.NOT_FOUND -> CommunityPointsCustomRedeemStatus.NOT_FOUND
            RedeemCommunityPointsCustomRewardErrorCode.FORBIDDEN -> CommunityPointsCustomRedeemStatus.FORBIDDEN
            RedeemCommunityPointsCustomRewardErrorCode.NOT_ENOUGH_POINTS -> CommunityPointsCustomRedeemStatus.NOT_ENOUGH_POINTS
            RedeemCommunityPointsCustomRewardErrorCode.PROPERTIES_MISMATCH -> CommunityPointsCustomRedeemStatus.PROPERTIES_MISMATCH
            RedeemCommunityPointsCustomRewardErrorCode.DUPLICATE_TRANSACTION -> CommunityPointsCustomRedeemStatus.DUPLICATE_TRANSACTION
            RedeemCommunityPointsCustomRewardErrorCode.TRANSACTION_IN_PROGRESS -> CommunityPointsCustomRedeemStatus.TRANSACTION_IN_PROGRESS
            RedeemCommunityPointsCustomRewardErrorCode.DISABLED -> CommunityPointsCustomRedeemStatus.DISABLED
            RedeemCommunityPointsCustomRewardErrorCode.STREAM_NOT_LIVE -> CommunityPointsCustomRedeemStatus.STREAM_NOT_LIVE
            RedeemCommunityPointsCustomRewardErrorCode.MAX_PER_STREAM -> CommunityPointsCustomRedeemStatus.MAX_PER_STREAM
            RedeemCommunityPointsCustomRewardErrorCode.USER_BANNED -> CommunityPointsCustomRedeemStatus.USER_BANNED
            RedeemCommunityPointsCustomRewardErrorCode.CHANNEL_SETTINGS -> CommunityPointsCustomRedeemStatus.CHANNEL_SETTINGS
            RedeemCommunityPointsCustomRewardErrorCode.MAX_PER_USER_PER_STREAM -> CommunityPointsCustomRedeemStatus.MAX_PER_USER_PER_STREAM
            RedeemCommunityPointsCustomRewardErrorCode.GLOBAL_COOLDOWN -> CommunityPointsCustomRedeemStatus.GLOBAL_COOLDOWN
            else -> CommunityPointsCustomRedeemStatus.UNKNOWN
        }
    }

    companion object
}
