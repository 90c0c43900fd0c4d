/*
 * Reads and changes a channel's chat moderation settings through GraphQL. Each chat-setting change
 * goes through updateSettings with one input field set. That mutation returns the full settings
 * fragment, and each public method picks out the field it changed. Sub-only mode is the one
 * exception: it goes through the subscription product mutation instead. When a payload is missing,
 * the parse lambdas give null, and GraphQlService decides what follows.
 */
package tv.twitch.android.shared.api.two.moderationsettings

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chatsettings.ChatModerationSettings
import tv.twitch.android.shared.api.pub.chatsettings.ModerationSettingsApi
import tv.twitch.android.util.Optional
import tv.twitch.gql.ChatModerationSettingsQuery
import tv.twitch.gql.UpdateChatModerationSettingsMutation
import tv.twitch.gql.UpdateSubOnlyChatMutation
import tv.twitch.gql.type.UpdateChatSettingsInput
import tv.twitch.gql.type.UpdateSubscriptionProductInput
import com.apollographql.apollo3.api.Optional as GqlOptional

/**
 * The chat settings operations address a channel by its id, so the "username" the interface names
 * is the channel id the callers pass.
 */
class ModerationSettingsApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val parser: ModerationSettingsParser,
) : ModerationSettingsApi {

    /**
     * A response without the user's chat settings gives a null parse result.
     */
    override fun getChatModerationSettings(username: String): Single<ChatModerationSettings> {
        return gqlService.singleForQuery(
            ChatModerationSettingsQuery(username),
            { data ->
                data.user?.chatSettings?.chatModerationSettingsFragment?.let(parser::parseChatModerationSettings)
            },
            networkFirst = true
        )
    }

    /**
     * Present(null) sends the duration as an explicit null, while the input's other fields stay
     * Absent and are left out. The result is wrapped in Optional because the reported duration can
     * be null.
     */
    override fun turnOffFollowersOnlyMode(username: String): Single<Optional<Int>> {
        return updateSettings(
            UpdateChatSettingsInput(channelID = username, followersOnlyDurationMinutes = GqlOptional.Present(null))
        ).map { Optional(it.followersOnlyDurationMinutes) }
    }

    /**
     * Sends the given minutes, so 10 asks for ten minutes. The method returns the duration the
     * server reports back, not the value it sent.
     */
    override fun setFollowersOnlyDuration(username: String, durationMinutes: Int): Single<Optional<Int>> {
        return updateSettings(
            UpdateChatSettingsInput(channelID = username, followersOnlyDurationMinutes = GqlOptional.Present(durationMinutes))
        ).map { Optional(it.followersOnlyDurationMinutes) }
    }

    /**
     * The reported seconds are what the parser produced, so a channel that reports no duration
     * reads as 0.
     */
    override fun setSlowModeDuration(username: String, durationSeconds: Int): Single<Int> {
        return updateSettings(
            UpdateChatSettingsInput(channelID = username, slowModeDurationSeconds = GqlOptional.Present(durationSeconds))
        ).map { it.slowModeDurationSeconds }
    }

    /**
     * Returns the emote-only flag as read back from the updated settings.
     */
    override fun setEmoteOnlyModeEnabled(username: String, enabled: Boolean): Single<Boolean> {
        return updateSettings(
            UpdateChatSettingsInput(channelID = username, isEmoteOnlyModeEnabled = GqlOptional.Present(enabled))
        ).map { it.isEmoteOnly }
    }

    /**
     * Sub-only chat is a setting of the channel's subscription product: userId is that product's
     * id, and the channel is the product's owner.
     */
    override fun setSubOnlyModeEnabled(enabled: Boolean, channelId: String, userId: String): Single<Boolean> {
        // Only hasSubOnlyChat is read from the updated product. A missing product gives a null
        // parse result.
        return gqlService.singleForMutation(
            UpdateSubOnlyChatMutation(
                UpdateSubscriptionProductInput(
                    hasSubOnlyChat = GqlOptional.Present(enabled),
                    id = userId,
                    targetUserID = channelId
                )
            ),
            { data -> data.updateSubscriptionProduct?.product?.hasSubOnlyChat }
        )
    }

    /**
     * Only the fields set to Present in input are sent; the rest keep their Absent defaults.
     */
    private fun updateSettings(input: UpdateChatSettingsInput): Single<ChatModerationSettings> {
        return gqlService.singleForMutation(
            UpdateChatModerationSettingsMutation(input),
            { data ->
                data.updateChatSettings?.chatSettings?.chatModerationSettingsFragment
                    ?.let(parser::parseChatModerationSettings)
            }
        )
    }
}
