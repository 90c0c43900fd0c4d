/*
 * Converts StreamControlsAlert values into the icon and message view model that a stream controls
 * alert view renders. Activity feed alerts become text by parsing their title and content tokens,
 * while chat messages are built by the chat message factory for the alert's channel. Rewards
 * alerts are shown like chat: they get no icon and a ChatMessageViewModel. Warning and overridden
 * alerts are built straight from string resources through the injected context wrapper, with no
 * styling.
 */
package tv.twitch.android.broadcast.gamebroadcast.messages

import android.content.ContextWrapper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.ActivityFeedAlertViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.ChatMessageViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.HighlightedChatMessageViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.OverriddenAlertViewModel
import tv.twitch.android.broadcast.gamebroadcast.messages.StreamControlsAlertMessageViewModel.WarningViewModel
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedTokenParser
import tv.twitch.android.shared.activityfeed.ui.getIconResId
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedEventType
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedV2ItemModel
import tv.twitch.android.shared.chat.messagefactory.ChatMessageFactory

/**
 * This class is the creator of alert view models that can be used to render both activity feed
 * alert views as well as chat message views.
 */
class StreamControlsAlertViewModelFactory @Inject constructor(
    private val contextWrapper: ContextWrapper,
    private val activityFeedTokenParser: ActivityFeedTokenParser,
    private val chatMessageFactory: ChatMessageFactory,
) {
    /**
     * @return The icon resource for the alert, or null for reward alerts and chat messages
     */
    fun parseStreamControlsAlertForIconResource(streamControlsAlert: StreamControlsAlert): Int? {
        return when (streamControlsAlert) {
            is StreamControlsAlert.ActivityFeedAlert -> {
                // Rewards is the only activity feed type without an icon; every other type maps
                // through getIconResId.
                if (streamControlsAlert.alert.type != ActivityFeedEventType.Rewards) {
                    streamControlsAlert.alert.type.getIconResId()
                } else {
                    null
                }
            }
            is StreamControlsAlert.ChatMessage -> null
        }
    }

    /**
     * @return A [StreamControlsAlertMessageViewModel] for the given alert
     */
    fun parseStreamControlsAlertForMessageViewModel(streamControlsAlert: StreamControlsAlert): StreamControlsAlertMessageViewModel {
        return when (streamControlsAlert) {
            is StreamControlsAlert.ActivityFeedAlert -> {
                val alertMessage = getMessageForAlert(streamControlsAlert.alert)

                when (streamControlsAlert.alert.type) {
                    // Rewards alerts keep their activity feed text but render as plain chat
                    // messages, which matches the null icon returned for them above.
                    ActivityFeedEventType.Rewards -> ChatMessageViewModel(alertMessage)
                    else -> ActivityFeedAlertViewModel(alertMessage)
                }
            }
            is StreamControlsAlert.ChatMessage -> {
                val message = chatMessageFactory.createFloatingChatMessage(
                    streamControlsAlert.message.messageInfo,
                    streamControlsAlert.channelId,
                    emptySet()
                )
                // This is an exact string match: only a messageType of "highlighted-message" gives
                // the highlighted variant, and any other value, including a differently cased one,
                // falls back to a plain chat message.
                when (streamControlsAlert.message.messageInfo.messageType) {
                    "highlighted-message" -> HighlightedChatMessageViewModel(message)
                    else -> ChatMessageViewModel(message)
                }
            }
        }
    }

    fun getWarningViewModelForRes(@StringRes resId: Int): WarningViewModel {
        // The resource string is wrapped in a SpannableString so that warnings meet the Spanned
        // message contract, but it carries no spans.
        return WarningViewModel(SpannableString(contextWrapper.getString(resId)))
    }

    fun getOverriddenAlertViewModelForRes(
        @StringRes resId: Int,
        isHighlighted: Boolean
    ): OverriddenAlertViewModel {
        return OverriddenAlertViewModel(
            SpannableString(contextWrapper.getString(resId)),
            isHighlighted
        )
    }

    private fun getMessageForAlert(alertModel: ActivityFeedItemModel): Spanned {
        when (alertModel) {
            is ActivityFeedV2ItemModel -> {
                // The smart cast makes this call resolve to the ActivityFeedV2ItemModel overload
                // below, not back to this method.
                return getMessageForAlert(alertModel)
            }
            else -> {
                // Any other ActivityFeedItemModel subtype is rejected, so
                // parseStreamControlsAlertForMessageViewModel throws for such alerts instead of
                // returning a view model.
                throw IllegalArgumentException(
                    "Unsupported ActivityFeedItemModel type " +
                        alertModel.javaClass.canonicalName
                )
            }
        }
    }

    private fun getMessageForAlert(alertModel: ActivityFeedV2ItemModel): Spanned {
        // listOfNotNull drops a missing title or content token list, and when both are missing the
        // result is an empty builder.
        val message = listOfNotNull(
            alertModel.titleTokens,
            alertModel.contentTokens
        ).map {
            activityFeedTokenParser.parseActivityFeedTextFragments(it)
        }.fold(SpannableStringBuilder("")) { fullMessage, messagePart ->
            fullMessage.append(" ")
            fullMessage.append(messagePart)
        }
        return message
    }
}
