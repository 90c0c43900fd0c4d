/*
 * Collects community points state for the channel shown in chat and republishes it as observable
 * streams. When stored preferences list enabled rewards and the user is logged in, each
 * broadcaster emission from the chat properties provider records the channel, reloads settings and
 * reward lists through the API and switches the channel pubsub subscription, while one user-topic
 * subscription feeds balance, claim and multiplier events. Handlers take a copy of the current
 * model, change fields and push it to modelSubject, so subscribers receive whole snapshots. Reward
 * maps live in their own subjects and are re-emitted after every change, and claims go through the
 * API.
 */
package tv.twitch.android.shared.community.points.data

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.BasicCommunityPointsSettings
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.CommunityPointsUserResponse
import tv.twitch.android.models.communitypoints.PointsChangedContainer
import tv.twitch.android.models.communitypoints.Redemption
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.points.api.CommunityPointsPubSubParser
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.models.CommunityPointsChannelResponse
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.preferences.CommunityPointsPreferencesFile
import tv.twitch.android.util.async
import tv.twitch.android.util.valueOrDefault
import javax.inject.Inject

/**
 * The account manager, preferences file and chat properties provider are plain constructor
 * parameters, used only while wiring subscriptions in init and not kept as fields.
 */
class CommunityPointsDataFetcher @Inject constructor(
    private val context: Context,
    private val pubSubController: PubSubController,
    private val communityPointsApi: CommunityPointsApi,
    private val experience: Experience,
    internal val communityPointsTracker: CommunityPointsTracker,
    twitchAccountManager: TwitchAccountManager,
    communityPointsPreferencesFile: CommunityPointsPreferencesFile,
    chatPropertiesProvider: IChatPropertiesProvider,
    private val communityPointsUtil: CommunityPointsUtil,
    private val communityPointsPubSubParser: CommunityPointsPubSubParser
) : BasePresenter() {

    /**
     * Starts with a model holding only the landscape flag, so a subscriber gets a value at once,
     * before any settings have loaded.
     */
    internal val modelSubject = BehaviorSubject.createDefault(
        CommunityPointsModel(
            isLandscape = experience.isLandscapeMode(context)
        )
    )
    /**
     * Has no default, so subscribers see nothing until the first redemption that needs no user
     * input; after that the latest one is replayed on subscribe.
     */
    private val noInputRewardRedemptionSubject: BehaviorSubject<Redemption> = BehaviorSubject.create()
    /**
     * Keyed by reward type, so a later reward of the same type replaces the earlier one. The
     * pubsub path changes this map in place and emits the same instance again.
     */
    private val automaticRewardUpdatedSubject = BehaviorSubject.createDefault(
        mutableMapOf<CommunityPointsRewardType, CommunityPointsReward.Automatic>()
    )
    private val customRewardUpdatedSubject = BehaviorSubject.createDefault(
        mutableMapOf<String, CommunityPointsReward.Custom>()
    )
    /**
     * Entries are added here and never removed, so the map holds every custom reward created since
     * wiring.
     */
    private val customRewardCreatedSubject = BehaviorSubject.createDefault(
        mutableMapOf<String, CommunityPointsReward.Custom>()
    )
    /**
     * Deleted rewards are collected here by id; nothing removes them from the updated or created
     * maps.
     */
    private val customRewardDeletedSubject = BehaviorSubject.createDefault(
        mutableMapOf<String, CommunityPointsReward.Custom>()
    )
    /**
     * Null until the first broadcaster emission; while null, the user-topic handlers and
     * claimCommunityPoints do nothing.
     */
    private var channelInfo: ChannelInfo? = null

    init {
        // Without enabled rewards or a logged-in user nothing is wired, and every subject keeps
        // its initial value.
        val enabledRewards = communityPointsPreferencesFile.getEnabledRewards()
        if (!enabledRewards.isNullOrEmpty() && twitchAccountManager.isLoggedIn) {
            val chatBroadcasterObservable = chatPropertiesProvider.chatBroadcaster()
            // Subscribed first and without async(), to keep channelInfo and the tracker on the
            // latest broadcaster that the user-topic handlers compare against.
            chatBroadcasterObservable.directSubscribe(
                onNext = {
                    channelInfo = it.channelInfo
                    communityPointsTracker.updateChannelInfo(it.channelInfo)
                }
            )

            // switchMapSingle drops a pending request when the broadcaster changes, so a slow
            // reply for the previous channel cannot replace the new channel's settings.
            chatBroadcasterObservable.async().switchMapSingle {
                communityPointsApi.getChannelCommunityPointsSettings(it.channelInfo)
            }.directSubscribe(
                onNext = { handleSettingsUpdate(it) }
            )

            // Each load replaces the whole map. If the list holds two rewards of one type,
            // associateByTo keeps the later one.
            chatBroadcasterObservable.async().switchMapSingle {
                communityPointsApi.getAutomaticRewards(it.channelInfo)
            }.directSubscribe(
                onNext = { rewards -> automaticRewardUpdatedSubject.onNext(rewards.associateByTo(mutableMapOf()) { it.type }) }
            )

            // Same replace-on-load rule for custom rewards, keyed by id; a repeated id keeps the
            // later reward.
            chatBroadcasterObservable.async().switchMapSingle {
                communityPointsApi.getCustomRewards(it.channelInfo)
            }.directSubscribe(
                onNext = { rewards -> customRewardUpdatedSubject.onNext(rewards.associateByTo(mutableMapOf()) { it.id }) }
            )

            // switchMap drops the previous channel's topic when the broadcaster changes, so only
            // events for the current channel reach handleChannelResponse.
            chatBroadcasterObservable.switchMap {
                pubSubController.subscribeToTopic(
                    PubSubTopic.COMMUNITY_POINTS_CHANNEL.forId(it.channelInfo.id),
                    CommunityPointsChannelResponse::class.java
                )
            }.directSubscribe(
                onNext = { handleChannelResponse(it) }
            )

            // The user topic is subscribed once for the logged-in user and stays open across
            // channel changes, which is why every handler below checks the event's channel id.
            val userId = twitchAccountManager.getUserId()
            pubSubController.subscribeToTopic(
                PubSubTopic.COMMUNITY_POINTS_USER.forId(userId),
                CommunityPointsUserResponse::class.java
            ).directSubscribe(
                onNext = {
                    when (it) {
                        is CommunityPointsUserResponse.PointsEarnedType -> handlePointsChangedResponse(it.container)
                        is CommunityPointsUserResponse.PointsSpentType -> handlePointsChangedResponse(it.container)
                        is CommunityPointsUserResponse.ClaimAvailableType -> handleClaimAvailableResponse(it)
                        is CommunityPointsUserResponse.ClaimClaimedType -> handleClaimClaimedResponse(it)
                        is CommunityPointsUserResponse.MultiplierUpdatedType -> handleMultiplierUpdatedResponse(it)
                    }
                }
            )
        }
    }

    /**
     * Earned and spent events both arrive here. An event whose channel id differs from
     * channelInfo's is dropped; a matching one sets the new balance and keeps the container for
     * display.
     */
    private fun handlePointsChangedResponse(container: PointsChangedContainer) {
        channelInfo?.takeIf { channelInfo -> channelInfo.id == container.pointBalance.channelId }?.let {
            createModelCopy().apply {
                pointChangeContainer = container
                balance = container.pointBalance.balance
            }.also { modelSubject.onNext(it) }
        }
    }

    private fun handleClaimAvailableResponse(type: CommunityPointsUserResponse.ClaimAvailableType) {
        // Builds the active claim from the event's ids and point gain, tied to the current
        // channel.
        channelInfo?.takeIf { channelInfo -> channelInfo.id == type.container.claimAvailableModel.channelId }?.let { channelInfo ->
            createModelCopy().apply {
                claim = ActiveClaimModel(
                    type.container.claimAvailableModel.id,
                    type.container.claimAvailableModel.pointGain.basePoints,
                    type.container.claimAvailableModel.pointGain.totalPoints,
                    type.container.claimAvailableModel.pointGain.multipliers,
                    channelInfo
                )
                // Reports eligibility once per claim event, before the model carrying that claim
                // is emitted.
                claim?.let { communityPointsTracker.claimEligible(it) }
            }.also { modelSubject.onNext(it) }
        }
    }

    /**
     * Clears the claim only if the claimed id matches the one in the current model, so a late
     * event for an older claim leaves a newer active claim visible.
     */
    private fun handleClaimClaimedResponse(type: CommunityPointsUserResponse.ClaimClaimedType) {
        channelInfo?.takeIf { channelInfo -> channelInfo.id == type.container.claimAvailableModel.channelId }?.let {
            // Reads the subject's value directly; with no value or no active claim nothing is
            // emitted.
            modelSubject.value?.claim?.id?.takeIf { claimId -> claimId == type.container.claimAvailableModel.id }?.let {
                createModelCopy().apply {
                    claim = null
                }.also { modelSubject.onNext(it) }
            }
        }
    }

    /**
     * Sets the multiplier list and the derived multiplierEarned in one emission, so subscribers
     * never see one without the other.
     */
    private fun handleMultiplierUpdatedResponse(type: CommunityPointsUserResponse.MultiplierUpdatedType) {
        channelInfo?.takeIf { channelInfo -> channelInfo.id == type.container.activeMultiplierModel.channelId }?.let {
            createModelCopy().apply {
                activeMultipliers = type.container.activeMultiplierModel.multipliers
                multiplierEarned = communityPointsUtil.calculateMultiplier(activeMultipliers)
            }.also { modelSubject.onNext(it) }
        }
    }

    /**
     * Handlers change fields on the returned object and then emit it. With no current value it
     * falls back to a landscape-only model like the initial one.
     */
    internal fun createModelCopy(): CommunityPointsModel {
        val model = modelSubject.valueOrDefault(
            CommunityPointsModel(
                isLandscape = experience.isLandscapeMode(context)
            )
        )
        return model.copy()
    }

    /**
     * Builds a new model rather than a copy, so fields not passed here, such as
     * pointChangeContainer, claimStatus and multiplierEarned, go back to the model's defaults. A
     * null image URL, multiplier list or emote list becomes empty.
     */
    private fun handleSettingsUpdate(settings: BasicCommunityPointsSettings) {
        modelSubject.onNext(
            CommunityPointsModel(
                enabled = settings.enabled,
                balance = settings.balance,
                canRedeemRewardsForFree = settings.canRedeemRewardsForFree,
                claim = settings.claim,
                imageUrl = settings.imageUrl.orEmpty(),
                pointsName = settings.name,
                isLandscape = experience.isLandscapeMode(context),
                activeMultipliers = settings.multipliers.orEmpty(),
                emoteVariants = settings.emoteVariants.orEmpty(),
                earnings = settings.earnings
            )
        )
    }

    private fun handleChannelResponse(response: CommunityPointsChannelResponse) {
        when(response) {
            is CommunityPointsChannelResponse.ChannelSettingsType -> {
                createModelCopy().apply {
                    enabled = response.container.settings.enabled

                    // Name and image only overwrite when the event carries them; a null keeps the
                    // previous value.
                    response.container.settings.name?.let {
                        pointsName = it
                    }

                    response.container.settings.images?.url2x?.let {
                        imageUrl = it
                    }
                }.also { modelSubject.onNext(it) }
            }
            is CommunityPointsChannelResponse.AutomaticRewardUpdatedType -> {
                // Puts the parsed reward into the current map under its type and re-emits that
                // same map.
                val reward = communityPointsPubSubParser.toAutomaticChannelReward(response.container.reward)
                val rewards = automaticRewardUpdatedSubject.valueOrDefault(mutableMapOf())
                rewards[reward.type] = reward
                automaticRewardUpdatedSubject.onNext(rewards)
            }
            is CommunityPointsChannelResponse.CustomRewardUpdatedType -> {
                // Updated and created custom rewards go into separate maps, keyed by the raw
                // reward's id.
                val reward = response.container.reward
                val rewards = customRewardUpdatedSubject.valueOrDefault(mutableMapOf())
                rewards[reward.id] = communityPointsPubSubParser.toCustomChannelReward(reward)
                customRewardUpdatedSubject.onNext(rewards)
            }
            is CommunityPointsChannelResponse.CustomRewardCreatedType -> {
                val reward = response.container.reward
                val rewards = customRewardCreatedSubject.valueOrDefault(mutableMapOf())
                rewards[reward.id] = communityPointsPubSubParser.toCustomChannelReward(reward)
                customRewardCreatedSubject.onNext(rewards)
            }
            is CommunityPointsChannelResponse.CustomRewardDeletedType -> {
                val reward = response.container.reward
                val rewards = customRewardDeletedSubject.valueOrDefault(mutableMapOf())
                rewards[reward.id] = communityPointsPubSubParser.toCustomChannelReward(reward)
                customRewardDeletedSubject.onNext(rewards)
            }
            is CommunityPointsChannelResponse.RewardRedeemedType -> {
                val redemption = response.container.redemption
                // Redemptions that need user input are not forwarded.
                if (!redemption.reward.isUserInputRequired) {
                    noInputRewardRedemptionSubject.onNext(redemption)
                }
            }
        }
    }

    /**
     * Exposes the subjects only as Observable, so callers can read but not push values.
     */
    fun observeModelChanges(): Observable<CommunityPointsModel> = modelSubject

    fun observeAutomaticRewardsChanges(): Observable<MutableMap<CommunityPointsRewardType, CommunityPointsReward.Automatic>> = automaticRewardUpdatedSubject

    fun observeCustomRewardsChanges(): Observable<MutableMap<String, CommunityPointsReward.Custom>> = customRewardUpdatedSubject

    fun observeCustomRewardsCreation(): Observable<MutableMap<String, CommunityPointsReward.Custom>> = customRewardCreatedSubject

    fun observeCustomRewardsDeletion(): Observable<MutableMap<String, CommunityPointsReward.Custom>> = customRewardDeletedSubject

    fun observeNoInputRewardRedeemedReceived(): Observable<Redemption> = noInputRewardRedemptionSubject

    /**
     * Does nothing before a channel is known.
     */
    fun claimCommunityPoints(claimId: String) {
        channelInfo?.let {
            communityPointsApi.claimCommunityPoints(it, claimId)
                .asyncSubscribe { (claim, status) ->
                    // Ignore results for a claim that is no longer the active one
                    if (claimId == modelSubject.value?.claim?.id) {
                        val model = createModelCopy()
                        // The status is stored even when the claim fails; only SUCCESS reports the
                        // claim to the tracker and removes it from the model.
                        model.claimStatus = status
                        if (status == ClaimCommunityPointsStatus.SUCCESS) {
                            communityPointsTracker.claimRedeemed(claim)
                            model.claim = null
                        }
                        modelSubject.onNext(model)
                    }
                }
        }
    }
}
