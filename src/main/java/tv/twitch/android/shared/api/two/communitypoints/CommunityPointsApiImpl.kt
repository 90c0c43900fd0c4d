/*
 * Issues the channel points and predictions requests. Each public method builds one GraphQL query
 * or mutation from its arguments and passes the response to CommunityPointsParser or
 * PredictionParser. Channel ids arrive inside ChannelInfo, as an Int or as a String, and are sent
 * as strings in every case. Spending mutations carry a transaction id: callers supply it for
 * messages, rewards and emotes, while makePrediction creates its own. Several mappers also receive
 * context such as the claim id, the channel or the emote, so the parser builds the model from both
 * the payload and that context.
 */
package tv.twitch.android.shared.api.two.communitypoints

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.ActiveClaimModel
import tv.twitch.android.models.communitypoints.BasicCommunityPointsSettings
import tv.twitch.android.models.communitypoints.ClaimCommunityPointsStatus
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsEmote
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.models.communitypoints.UnlockedEmoteResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionTOSUpdateResponse
import tv.twitch.android.shared.community.points.pub.models.UserPrediction
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.gql.ClaimCommunityPointsMutation
import tv.twitch.gql.CommunityPointsAutomaticRewardsQuery
import tv.twitch.gql.CommunityPointsCustomRewardsQuery
import tv.twitch.gql.CommunityPointsPredictionQuery
import tv.twitch.gql.CommunityPointsSettingsQuery
import tv.twitch.gql.GetUserPredictionsForChannelQuery
import tv.twitch.gql.MakeCommunityPointsPredictionMutation
import tv.twitch.gql.PredictionEventRegionRestrictionQuery
import tv.twitch.gql.RedeemCommunityPointsCustomRewardMutation
import tv.twitch.gql.SendChatMessageThroughSubscriberModeMutation
import tv.twitch.gql.SendHighlightedMessageMutation
import tv.twitch.gql.UnlockChosenSubscriberEmoteMutation
import tv.twitch.gql.UnlockModifiedSubscriberEmoteMutation
import tv.twitch.gql.UnlockRandomSubscriberEmoteMutation
import tv.twitch.gql.UpdateUserPredictionSettingsMutation
import tv.twitch.gql.UserPredictionSettingsQuery
import tv.twitch.gql.type.ClaimCommunityPointsInput
import tv.twitch.gql.type.MakePredictionInput
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardInput
import tv.twitch.gql.type.SendChatMessageThroughSubscriberModeInput
import tv.twitch.gql.type.SendHighlightedChatMessageInput
import tv.twitch.gql.type.UnlockChosenModifiedSubscriberEmoteInput
import tv.twitch.gql.type.UnlockChosenSubscriberEmoteInput
import tv.twitch.gql.type.UnlockRandomSubscriberEmoteInput
import tv.twitch.gql.type.UpdateUserPredictionSettingsInput

/**
 * Channel points and predictions over GraphQL. Balances and predictions change all the time, so
 * their queries go to the network first.
 */
class CommunityPointsApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val communityPointsParser: CommunityPointsParser,
    private val predictionParser: PredictionParser
) : CommunityPointsApi {

    /**
     * The parser receives the ChannelInfo as well as the response, so the settings model is built
     * from both.
     */
    override fun getChannelCommunityPointsSettings(channelInfo: ChannelInfo): Single<BasicCommunityPointsSettings> =
        gqlService.singleForQuery(
            CommunityPointsSettingsQuery(channelInfo.id.toString()),
            { communityPointsParser.toChannelSettings(it, channelInfo) },
            networkFirst = true
        )

    /**
     * The automatic and custom reward reads differ only in query and parser; each converts the
     * channel id with toString.
     */
    override fun getAutomaticRewards(channelInfo: ChannelInfo): Single<List<CommunityPointsReward.Automatic>> =
        gqlService.singleForQuery(
            CommunityPointsAutomaticRewardsQuery(channelInfo.id.toString()),
            communityPointsParser::toAutomaticRewards,
            networkFirst = true
        )

    override fun getCustomRewards(channelInfo: ChannelInfo): Single<List<CommunityPointsReward.Custom>> =
        gqlService.singleForQuery(
            CommunityPointsCustomRewardsQuery(channelInfo.id.toString()),
            communityPointsParser::toCustomRewards,
            networkFirst = true
        )

    /**
     * toClaimModel receives the claim id and the channel besides the response and returns the
     * claim model and its status together as a Pair.
     */
    override fun claimCommunityPoints(
        channelInfo: ChannelInfo,
        claimId: String
    ): Single<Pair<ActiveClaimModel, ClaimCommunityPointsStatus>> =
        gqlService.singleForMutation(
            ClaimCommunityPointsMutation(
                ClaimCommunityPointsInput(channelID = channelInfo.id.toString(), claimID = claimId)
            ),
            { communityPointsParser.toClaimModel(it, claimId, channelInfo) }
        )

    /**
     * The transaction id comes from the caller, so the caller decides whether a repeat reuses an
     * id. This method takes the id first, while sendHighlightedMessage takes it last.
     */
    override fun sendChatMessageThroughSubscriberMode(
        transactionId: String,
        channelId: String,
        text: String,
        cost: Int
    ): Single<CommunityPointsSendMessageStatus> =
        gqlService.singleForMutation(
            SendChatMessageThroughSubscriberModeMutation(
                SendChatMessageThroughSubscriberModeInput(
                    channelID = channelId,
                    cost = cost,
                    message = text,
                    transactionID = transactionId
                )
            ),
            communityPointsParser::parseSendChatMessageThroughSubModeResponse
        )

    /**
     * Same input fields as the subscriber-mode message, but with a different mutation and parser.
     * The arguments are named, so the reordered parameters still land in the right fields.
     */
    override fun sendHighlightedMessage(
        channelId: String,
        text: String,
        cost: Int,
        transactionId: String
    ): Single<CommunityPointsSendMessageStatus> =
        gqlService.singleForMutation(
            SendHighlightedMessageMutation(
                SendHighlightedChatMessageInput(
                    channelID = channelId,
                    cost = cost,
                    message = text,
                    transactionID = transactionId
                )
            ),
            communityPointsParser::parseSendHighlightedMessageResponse
        )

    /**
     * The reward's title, prompt and cost go along so the server can refuse a reward that changed
     * since the viewer saw it.
     */
    override fun redeemCustomReward(
        channelId: String,
        reward: CommunityPointsReward.Custom,
        text: String?,
        transactionId: String
    ): Single<CommunityPointsCustomRedeemStatus> =
        gqlService.singleForMutation(
            RedeemCommunityPointsCustomRewardMutation(
                RedeemCommunityPointsCustomRewardInput(
                    channelID = channelId,
                    cost = reward.cost,
                    prompt = Optional.presentIfNotNull(reward.prompt),
                    rewardID = reward.id,
                    textInput = Optional.presentIfNotNull(text),
                    title = reward.title,
                    transactionID = transactionId
                )
            ),
            communityPointsParser::parseRedeemCustomRewardResponse
        )

    /**
     * Unlike the chosen and modified variants, the parser gets the whole response, because no
     * emote is passed in here.
     */
    override fun unlockRandomEmote(channelId: String, cost: Int, transactionId: String): Single<UnlockedEmoteResponse> =
        gqlService.singleForMutation(
            UnlockRandomSubscriberEmoteMutation(UnlockRandomSubscriberEmoteInput(channelID = channelId, cost = cost, transactionID = transactionId))
        ) { communityPointsParser.parseUnlockedEmote(it) }

    /**
     * Only the error code and balance are read from the payload. The emote passed in goes to the
     * parser alongside them.
     */
    override fun unlockChosenEmote(channelId: String, cost: Int, emote: CommunityPointsEmote, transactionId: String): Single<UnlockedEmoteResponse> =
        gqlService.singleForMutation(
            UnlockChosenSubscriberEmoteMutation(UnlockChosenSubscriberEmoteInput(channelID = channelId, cost = cost, emoteID = emote.id, transactionID = transactionId))
        ) { communityPointsParser.parseUnlockedEmote(it.unlockChosenSubscriberEmote?.error?.code, it.unlockChosenSubscriberEmote?.balance, emote) }

    /**
     * Same as unlockChosenEmote, but with the modified-emote mutation and its differently named
     * payload field.
     */
    override fun unlockModifiedEmote(channelId: String, cost: Int, emote: CommunityPointsEmote, transactionId: String): Single<UnlockedEmoteResponse> =
        gqlService.singleForMutation(
            UnlockModifiedSubscriberEmoteMutation(UnlockChosenModifiedSubscriberEmoteInput(channelID = channelId, cost = cost, emoteID = emote.id, transactionID = transactionId))
        ) { communityPointsParser.parseUnlockedEmote(it.unlockChosenModifiedSubscriberEmote?.error?.code, it.unlockChosenModifiedSubscriberEmote?.balance, emote) }

    /**
     * The Int channel id becomes a string; for example, 12345 is sent as "12345".
     */
    override fun getChannelPredictionEvents(channelId: Int): Single<List<PredictionEvent>> =
        gqlService.singleForQuery(
            CommunityPointsPredictionQuery(channelId.toString()),
            predictionParser::parsePredictionEvent,
            networkFirst = true
        )

    /**
     * The String channel id is passed as is.
     */
    override fun getUserPredictionsForChannel(channelId: String): Single<List<Prediction>> =
        gqlService.singleForQuery(
            GetUserPredictionsForChannelQuery(channelId),
            predictionParser::parseUserPredictionsForChannel,
            networkFirst = true
        )

    /** Each prediction is a new transaction, so a retried request cannot place it twice. */
    override fun makePrediction(userPrediction: UserPrediction): Single<UserPredictionResult> {
        // The id is created when makePrediction is called, before the Single is built.
        // Resubscribing to the returned Single therefore sends the same id, while a second call
        // sends a new one. The same id also goes to parseMakePredictionResult.
        val transactionId = UUID.randomUUID().toString()
        return gqlService.singleForMutation(
            MakeCommunityPointsPredictionMutation(
                MakePredictionInput(
                    eventID = userPrediction.eventId,
                    outcomeID = userPrediction.outcomeId,
                    points = userPrediction.points,
                    transactionID = transactionId
                )
            ),
            { predictionParser.parseMakePredictionResult(it, transactionId) }
        )
    }

    /** A user with no prediction settings has not accepted the terms. */
    override fun fetchPredictionsTOS(userId: String): Single<Boolean> =
        gqlService.singleForQuery(
            UserPredictionSettingsQuery(userId),
            { it.user?.predictionsSettings?.hasAcceptedTOS ?: false },
            networkFirst = true
        )

    /**
     * The accepted flag is always Present, so false is sent explicitly.
     */
    override fun updatePredictionTOS(accepted: Boolean): Single<PredictionTOSUpdateResponse> =
        gqlService.singleForMutation(
            UpdateUserPredictionSettingsMutation(
                UpdateUserPredictionSettingsInput(hasAcceptedTOS = Optional.Present(accepted))
            ),
            {
                // A null error counts as success, and so does a null updateUserPredictionSettings
                // payload, because the safe call then also yields null. Any error, whatever it
                // holds, maps to UNKNOWN.
                if (it.updateUserPredictionSettings?.error == null) {
                    PredictionTOSUpdateResponse.SUCCESS
                } else {
                    PredictionTOSUpdateResponse.UNKNOWN
                }
            }
        )

    /**
     * The restriction is looked up by prediction event id, not by channel.
     */
    override fun getPredictionEventRestriction(predictionEventId: String): Single<PredictionEventRegionRestriction> =
        gqlService.singleForQuery(
            PredictionEventRegionRestrictionQuery(predictionEventId),
            predictionParser::parsePredictionEventRegionRestriction,
            networkFirst = true
        )
}
