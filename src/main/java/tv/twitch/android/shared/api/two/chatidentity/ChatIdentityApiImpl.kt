/*
 * Builds one GraphQL operation per call for the chat identity settings and hands the response to
 * ChatIdentityParser, either to convert it or to check success. Both reads pass the channel id as
 * channelID and ask for networkFirst. Badge changes return a Completable, while colour and sub
 * flair changes return a Single with the value the parser extracts. Global and channel badges
 * share one shape: select sends the badge's set id with its version, and deselect sends NO_BADGE
 * with no version.
 */
package tv.twitch.android.shared.api.two.chatidentity

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityModel
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityPreviewSettings
import tv.twitch.gql.ChatIdentityPreviewQuery
import tv.twitch.gql.ChatIdentityQuery
import tv.twitch.gql.SelectChannelBadgeMutation
import tv.twitch.gql.SelectGlobalBadgeMutation
import tv.twitch.gql.UpdateChatColorMutation
import tv.twitch.gql.UpdateSubFlairHiddenMutation
import tv.twitch.gql.type.SelectChannelBadgeInput
import tv.twitch.gql.type.SelectGlobalBadgeInput
import tv.twitch.gql.type.UpdateChatColorInput
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsInput

/**
 * Reads and changes the user's chat identity through GraphQL. Identity reads always go to the
 * network, so a change just made is seen. Deselecting a badge selects the empty badge set. A badge
 * mutation the server reports as unsuccessful fails the Completable.
 */
class ChatIdentityApiImpl @Inject internal constructor(
    private val gqlService: GraphQlService,
    private val chatIdentityParser: ChatIdentityParser
) : ChatIdentityApi {

    /**
     * The whole response goes to parseChatIdentityResponse; the preview read differs only in query
     * and parser.
     */
    override fun getChatIdentity(channelId: String): Single<ChatIdentityModel> =
        gqlService.singleForQuery(
            ChatIdentityQuery(channelID = channelId),
            chatIdentityParser::parseChatIdentityResponse,
            networkFirst = true
        )

    override fun getIdentityPreview(channelId: String): Single<ChatIdentityPreviewSettings> =
        gqlService.singleForQuery(
            ChatIdentityPreviewQuery(channelID = channelId),
            chatIdentityParser::parseIdentityPreviewResponse,
            networkFirst = true
        )

    /**
     * The version is always Present here, so the exact chosen version is sent; ignoreElement drops
     * the mapped value.
     */
    override fun selectGlobalBadge(badge: BadgeModel): Completable =
        gqlService.singleForMutation(
            SelectGlobalBadgeMutation(SelectGlobalBadgeInput(badge.setId, Optional.Present(badge.version))),
            { data: SelectGlobalBadgeMutation.Data -> chatIdentityParser.checkSuccess(data) }
        ).ignoreElement()

    /**
     * Optional.Absent leaves the version out of the input entirely. Apart from the set id, this is
     * the only difference from selectGlobalBadge.
     */
    override fun deselectGlobalBadge(): Completable =
        gqlService.singleForMutation(
            SelectGlobalBadgeMutation(SelectGlobalBadgeInput(NO_BADGE, Optional.Absent)),
            { data: SelectGlobalBadgeMutation.Data -> chatIdentityParser.checkSuccess(data) }
        ).ignoreElement()

    /**
     * The arguments are positional: set id, version, then channel id. Their order must match
     * SelectChannelBadgeInput's constructor.
     */
    override fun selectChannelBadge(channelId: String, badge: BadgeModel): Completable =
        gqlService.singleForMutation(
            SelectChannelBadgeMutation(
                SelectChannelBadgeInput(badge.setId, Optional.Present(badge.version), channelId)
            ),
            { data: SelectChannelBadgeMutation.Data -> chatIdentityParser.checkSuccess(data) }
        ).ignoreElement()

    /**
     * Like deselectGlobalBadge, but the channel id goes into the input, so the request targets
     * that channel's badge.
     */
    override fun deselectChannelBadge(channelId: String): Completable =
        gqlService.singleForMutation(
            SelectChannelBadgeMutation(SelectChannelBadgeInput(NO_BADGE, Optional.Absent, channelId)),
            { data: SelectChannelBadgeMutation.Data -> chatIdentityParser.checkSuccess(data) }
        ).ignoreElement()

    /**
     * The colour string is sent unchanged. The Single's value is whatever parseColorResponse
     * extracts from the result.
     */
    override fun updateNameColor(color: String): Single<String> =
        gqlService.singleForMutation(
            UpdateChatColorMutation(UpdateChatColorInput(color)),
            chatIdentityParser::parseColorResponse
        )

    /**
     * Only isBadgeModifierHidden is set. It is wrapped in Present, so false is sent explicitly
     * instead of being omitted.
     */
    override fun updateSubFlairHidden(hidden: Boolean): Single<Boolean> =
        gqlService.singleForMutation(
            UpdateSubFlairHiddenMutation(
                UpdateUserSubscriptionSettingsInput(isBadgeModifierHidden = Optional.Present(hidden))
            ),
            chatIdentityParser::parseSubFlairResponse
        )

    private companion object {
        // The set id that both deselect methods send in place of a real badge set.
        const val NO_BADGE = ""
    }
}
