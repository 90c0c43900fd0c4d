/*
 * Events the banned overlay pushes to its presenter: submitting an unban request, or opening a
 * moderator's note.
 */
package tv.twitch.android.shared.chat.banned

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.models.channel.ChannelInfo

sealed class BannedChatViewEvent : ViewDelegateEvent {
    data class SubmitRequest(val channelId: String) : BannedChatViewEvent()

    data class ViewModeratorNote(val modMessage: String, val requestId: String, val channelInfo: ChannelInfo) : BannedChatViewEvent()
}
