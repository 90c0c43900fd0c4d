/*
 * createChommentItem turns one replay comment into a list item. It tokenizes the body against the
 * comment's emote ranges, wraps the commenter and tokens in a ChatHistoryMessage, and asks
 * ChatMessageFactory for the styled span using a legible name colour. The span is then wrapped in
 * a ChommentRecyclerItem that carries the overflow callback.
 */
package tv.twitch.android.shared.chat.chomments

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.provider.chat.model.ChatHistoryMessage
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.shared.chat.ChatMessageParser
import tv.twitch.android.shared.chat.adapter.item.ChatClearGlideResourcesExperiment
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory
import tv.twitch.android.shared.chat.settings.data.readablecolors.ReadableColors
import tv.twitch.chat.library.tokenization.EmoteRange

/**
 * Renders a VOD chat replay message like a chat line: the commenter's badges, the name in their
 * colour made readable on the list's background, and the body with its emotes.
 */
class ChommentMessageFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val chatMessageFactory: ChatMessageFactory,
    private val readableColors: ReadableColors,
    private val sdkServicesController: SDKServicesController,
    private val experimentHelper: ExperimentHelper,
    private val chatMessageParser: ChatMessageParser,
    private val chatMessageTokenizer: ChatMessageTokenizerWrapper,
    private val chatClearGlideResourcesExperiment: ChatClearGlideResourcesExperiment
) {
    fun createChommentItem(
        chomment: ChommentModel,
        overflowClickedCallback: (ChommentModel) -> Unit
    ): ChommentRecyclerItem {
        // A missing body becomes an empty string, so the tokenizer always gets text. The emote
        // ranges index into this string.
        val body = chomment.message.body.orEmpty()
        val tokens = chatMessageTokenizer.tokenizeMessage(
            body,
            chomment.message.emoticons.map { EmoteRange(it.id, it.begin, it.end) },
            true,
            false,
            false,
            false
        )
        // A commenter id that is not a number, such as "abc", becomes user id 0.
        val message = ChatHistoryMessage(
            chomment.commenter.id.toIntOrNull() ?: 0,
            chomment.commenter.username,
            chomment.commenter.displayName,
            chomment.message.userColor,
            chatMessageParser.badges(chomment.message.userBadges),
            tokens
        )
        // A missing colour, or one that Color.parseColor rejects (for example "not-a-colour",
        // which throws and is caught by runCatching), falls back to the theme's base text colour.
        val nameColor = chomment.message.userColor
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(activity, tv.twitch.android.core.resources.R.color.text_base)
        // The name colour always passes through improveLegibility first. A non-numeric channel id
        // becomes 0.
        val span = chatMessageFactory.createChatHistoryMessage(
            message,
            readableColors.improveLegibility(nameColor),
            chomment.channelId.toIntOrNull() ?: 0
        )
        return ChommentRecyclerItem(activity, chomment, span, overflowClickedCallback)
    }
}
