/*
 * Holds the UI pieces of an emote card; only the header is required, and every other section
 * defaults to null, so a card can be built from a header alone.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.core.strings.StringResource

data class EmoteCardUiModel(
    val header: EmoteCardHeaderUiModel,
    val description: StringResource? = null,
    val relatedEmotes: RelatedEmotesUiModel? = null,
    val channelButton: ChannelButtonUiModel? = null,
    val followButton: FollowButtonUiModel? = null,
    val subscribeButton: SubscribeButtonUiModel? = null,
    val reportButton: ReportButtonUiModel? = null
)
