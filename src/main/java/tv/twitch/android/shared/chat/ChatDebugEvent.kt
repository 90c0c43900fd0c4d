/*
 * Debug event types for chat; the single case wraps a ChatNoticeEvent.
 */
package tv.twitch.android.shared.chat

import tv.twitch.android.models.debug.IDebugEvent
import tv.twitch.android.provider.chat.events.ChatNoticeEvent

sealed class ChatDebugEvent : IDebugEvent {
    data class ChatNotice(
        val chatNoticeEvent: ChatNoticeEvent
    ) : ChatDebugEvent()
}
