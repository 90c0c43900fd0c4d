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
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.chat.library.tokenization.EmoteRange

/**
 * Draws chomments as chat lines: badges, the commenter's name in their (readable) color and the
 * body with its emotes.
 */
class ChommentMessageFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val chatMessageFactory: ChatMessageFactory,
    private val readableColors: ReadableColors,
    sdkServicesController: SDKServicesController,
    experimentHelper: ExperimentHelper,
    private val chatMessageParser: ChatMessageParser,
    private val chatMessageTokenizer: ChatMessageTokenizerWrapper,
    chatClearGlideResourcesExperiment: ChatClearGlideResourcesExperiment
) {

    fun createChommentItem(chomment: ChommentModel, overflowClickedCallback: (ChommentModel) -> Unit): ChommentRecyclerItem {
        val message = chomment.message
        val tokens = chatMessageTokenizer.tokenizeMessage(
            message.body.orEmpty(),
            message.emoticons.map { EmoteRange(it.id, it.begin, it.end) },
            emotesEnabled = true,
            isPrivate = false,
            streamer = false,
            isAction = false
        )
        val chatMessage = ChatHistoryMessage(
            chomment.commenter.id.toIntOrNull() ?: 0,
            chomment.commenter.username,
            chomment.commenter.displayName,
            message.userColor,
            chatMessageParser.badges(message.userBadges),
            tokens
        )
        // A commenter without a color of their own, or with one that does not parse, is gray.
        val nameColor = readableColors.improveLegibility(
            message.userColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.GRAY
        )
        return ChommentRecyclerItem(
            chomment,
            chatMessageFactory.createChatHistoryMessage(chatMessage, nameColor, chomment.channelId.toIntOrNull() ?: 0),
            ContextCompat.getColor(activity, CoreR.color.highlight_message_color),
            overflowClickedCallback
        )
    }
}
