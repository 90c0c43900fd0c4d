/*
 * Models each kind of stream controls alert as a subtype carrying a styled Spanned message, so a
 * renderer can pick a layout by matching on the subtype.
 */
package tv.twitch.android.broadcast.gamebroadcast.messages

import android.text.Spanned

sealed class StreamControlsAlertMessageViewModel {
    abstract val message: Spanned

    data class ChatMessageViewModel(override val message: Spanned) : StreamControlsAlertMessageViewModel()
    data class HighlightedChatMessageViewModel(override val message: Spanned) : StreamControlsAlertMessageViewModel()
    data class ActivityFeedAlertViewModel(override val message: Spanned) : StreamControlsAlertMessageViewModel()
    data class WarningViewModel(override val message: Spanned) : StreamControlsAlertMessageViewModel()
    /**
     * Only this subtype carries a highlight flag; chat messages express highlighting by subtype
     * instead.
     */
    data class OverriddenAlertViewModel(override val message: Spanned, val isHighlighted: Boolean) : StreamControlsAlertMessageViewModel()
}
