/*
 * Sends chat moderation mutations through GraphQlService and reduces each reply to a single
 * response-code enum. Ban, unban, mod and unmod share one pattern: a missing error code in the
 * payload counts as success, while a present code is passed to ModerationResponseParser for
 * translation. Message deletion instead reads a response code rather than an error, and an absent
 * code maps to UNKNOWN rather than SUCCESS. The class keeps no state beyond its two injected
 * collaborators.
 */
package tv.twitch.android.shared.api.two.moderation

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.moderation.BanUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.DeleteMessageResponseCode
import tv.twitch.android.shared.api.pub.moderation.ModUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.ModerationApi
import tv.twitch.android.shared.api.pub.moderation.UnbanOrUntimeoutUserResponseCode
import tv.twitch.android.shared.api.pub.moderation.UnmodUserResponseCode
import tv.twitch.gql.BanUserFromChatRoomMutation
import tv.twitch.gql.DeleteChatMessageMutation
import tv.twitch.gql.ModUserMutation
import tv.twitch.gql.UnbanUserFromChatRoomMutation
import tv.twitch.gql.UnmodUserMutation
import tv.twitch.gql.type.BanUserFromChatRoomInput

class ModerationApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val responseParser: ModerationResponseParser
) : ModerationApi {

    /**
     * The reason goes through Optional.presentIfNotNull, so a null reason is left out of the input
     * rather than sent as an explicit null.
     */
    override fun banUserFromChannel(
        channelID: String,
        username: String,
        reason: String?,
        reasonCode: String?
    ): Single<BanUserResponseCode> =
        graphQlService.singleForMutation(
            BanUserFromChatRoomMutation(
                BanUserFromChatRoomInput(
                    bannedUserLogin = username,
                    channelID = channelID,
                    reason = Optional.presentIfNotNull(reason)
                )
            )
        ) { data ->
            data.banUserFromChatRoom
                ?.error
                ?.code
                ?.let {
                    // Reached only when the payload, its error and the error's code are all
                    // non-null; a null at any link in the chain falls through to the SUCCESS
                    // default below.
                    responseParser.parseBanUserError(it)
                }
                ?: BanUserResponseCode.SUCCESS
        }

    override fun unbanUserFromChannel(
        channelId: String,
        username: String
    ): Single<UnbanOrUntimeoutUserResponseCode> =
        graphQlService.singleForMutation(
            UnbanUserFromChatRoomMutation(
                channelID = channelId,
                bannedUserLogin = username
            )
        ) { data ->
            data.unbanUserFromChatRoom
                ?.error
                ?.code
                ?.let {
                    // Follows the same null-chain rule as banning: only a present error code
                    // reaches the parser.
                    responseParser.parseUnbanUserError(it)
                }
                ?: UnbanOrUntimeoutUserResponseCode.SUCCESS
        }

    override fun deleteMessage(
        channelId: String,
        messageId: String
    ): Single<DeleteMessageResponseCode> = graphQlService.singleForMutation(
        mutation = DeleteChatMessageMutation(
            channelID = channelId,
            messageID = messageId
        ),
        transformer = { data ->
            data.deleteChatMessage
                ?.responseCode
                ?.let {
                    // A null payload or responseCode yields UNKNOWN, not a success value, so a
                    // missing reply is never reported as a completed deletion.
                    responseParser.parseDeleteChatMessageStatus(it)
                }
                ?: DeleteMessageResponseCode.UNKNOWN
        }
    )

    override fun modUser(channelId: String, username: String): Single<ModUserResponseCode> = graphQlService.singleForMutation(
        mutation = ModUserMutation(
            channelID = channelId,
            targetLogin = username
        ),
        transformer = { data ->
            data.modUser
                ?.error
                ?.code
                ?.let {
                    // The target is identified by login name; a present error code is parsed, and
                    // anything else counts as SUCCESS.
                    responseParser.parseModUserError(it)
                }
                ?: ModUserResponseCode.SUCCESS
        }
    )

    override fun unmodUser(channelId: String, username: String): Single<UnmodUserResponseCode> = graphQlService.singleForMutation(
        mutation = UnmodUserMutation(
            channelID = channelId,
            targetLogin = username
        ),
        transformer = { data ->
            data.unmodUser
                ?.error
                ?.code
                ?.let {
                    // Mirrors modUser, with the same rule that a missing error code means SUCCESS.
                    responseParser.parseUnmodUserError(it)
                }
                ?: UnmodUserResponseCode.SUCCESS
        }
    )
}
