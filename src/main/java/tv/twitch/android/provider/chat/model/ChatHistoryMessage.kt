package tv.twitch.android.provider.chat.model

import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken
import tv.twitch.android.provider.chat.ChatMessageInterface

class ChatHistoryMessage(
    override val userId: Int,
    override val userName: String,
    override val displayName: String,
    val nameColor: String?,
    override val badges: List<MessageBadge>,
    override val tokens: List<MessageToken>
) : ChatMessageInterface {
    /**
     * History entries carry no timestamp, so this is always 0. They are also never flagged as
     * deleted, action or system messages.
     */
    override val timestampSeconds: Int
        get() = 0

    override val isDeleted: Boolean
        get() = false
    override val isAction: Boolean
        get() = false
    override val isSystemMessage: Boolean
        get() = false
}
