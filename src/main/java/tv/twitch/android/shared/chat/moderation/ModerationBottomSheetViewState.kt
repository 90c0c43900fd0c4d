/*
 * Immutable view state for a moderation bottom sheet about one chat user, with their ban, timeout
 * and mod status; the message fields may be null.
 */
package tv.twitch.android.shared.chat.moderation

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

data class ModerationBottomSheetViewState(
    val channelId: String,
    val username: String,
    val nameColor: Int,
    val rawMessage: String?,
    val messageId: String?,
    val messageHasBeenDeleted: Boolean,
    val isBanned: Boolean,
    val isTimedOut: Boolean,
    val isMod: Boolean,
    val isCurrentUserBroadcaster: Boolean,
    val createDateMillis: Long?
) : ViewDelegateState
