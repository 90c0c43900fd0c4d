/*
 * Events for composing an unban request: confirming the text, undoing a sent request with its
 * earlier body, or cancelling.
 */
package tv.twitch.android.shared.chat.banned

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

sealed class ComposeUnbanRequestEvent : ViewDelegateEvent {
    data class Confirm(val channelId: String, val requestBody: String) : ComposeUnbanRequestEvent()

    data class Undo(val channelId: String, val requestId: String, val previousRequestBody: String) : ComposeUnbanRequestEvent()

    object Cancel : ComposeUnbanRequestEvent()
}
