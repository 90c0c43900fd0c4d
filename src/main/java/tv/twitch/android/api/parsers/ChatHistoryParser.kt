/*
 * Turns a moderator's chat-log view of a user into ChatHistoryMessage objects. Each edge's node
 * supplies a message fragment. It comes either directly or, for AutoMod-caught entries, nested
 * under its mod-logs message. The fragment's content is then split into emote and text tokens and
 * joined with the sender's details.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.model.ChatHistoryMessage
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.UserModChatLogsQuery
import tv.twitch.gql.fragment.ChatHistoryMessageFragment

class ChatHistoryParser @Inject constructor() {

    fun parseUserChatHistoryResponse(data: UserModChatLogsQuery.Data): List<ChatHistoryMessage> {
        val edges = data.channel?.self?.modChatLogs?.edges
        // Edges with a missing node, fragment or sender are dropped, and a missing edges list
        // gives an empty result.
        return edges?.mapNotNull { edge ->
            edge
                .node
                ?.let { node ->
                    node.chatHistoryMessageFragment
                        ?: node.autoModCaughtChatHistoryMessageFragment?.modLogsMessage?.chatHistoryMessageFragment
                }
                ?.let { parseMessage(it) }
        } ?: emptyList()
    }

    private fun parseMessage(fragment: ChatHistoryMessageFragment): ChatHistoryMessage? {
        val messageTokens = fragment
            .content
            .fragments
            .map { fragment ->
                val emoteToken = fragment.content?.onEmote?.takeIf { fragment.content != null }?.run {
                    NullableUtils.ifNotNull(token, emoteID) { tokenText, id ->
                        MessageToken.EmoticonToken(tokenText, id)
                    }
                }
                // When no emote token is produced, the piece becomes a text token with its raw
                // text and default AutoMod flags.
                emoteToken ?: MessageToken.TextToken(fragment.text, AutoModMessageFlags())
            }
        return fragment
            .sender
            ?.run {
                ChatHistoryMessage(
                    id.toInt(),
                    login,
                    displayName,
                    chatColor,
                    displayBadges
                        ?.filterNotNull()
                        ?.mapNotNull { badge -> badge.setID?.let { MessageBadge(it, badge.version) } }
                        ?: emptyList(),
                    messageTokens,
                )
            }
    }
}
