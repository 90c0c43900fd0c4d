/*
 * Holds one pinned chat message as an immutable value: the channel, who pinned it and who wrote
 * it, the text, the author's badges and colour, the sent, pinned and unpinned times, and its pin
 * state.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.model

import androidx.annotation.Keep
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageState

@Keep
data class CreatorPinnedChatMessageModel(
    val channelId: String,
    val channelName: String,
    val pinnedMessageId: String,
    val pinnedByUserName: String,
    val pinnedByRoleBadgeImageUrl: String,
    val pinnedMessageText: String,
    val authorUserName: String,
    val authorRoleBadgeImageUrl: String? = null,
    val authorGlobalBadgeImageUrl: String? = null,
    val authorSelectedSubscriberBadgeImageUrl: String? = null,
    val authorSelectedChannelBadgeImageUrl: String? = null,
    val authorColorHex: String? = null,
    val timeMessageSentMS: Long,
    val timeMessagePinnedMS: Long,
    val timeMessageUnpinnedMS: Long,
    val state: CreatorPinnedChatMessageState
)
