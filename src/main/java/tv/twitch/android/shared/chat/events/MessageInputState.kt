/*
 * Holds one full snapshot of what the message input shows, so the view can be redrawn from this
 * object alone.
 */
package tv.twitch.android.shared.chat.events

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.models.chat.ChatWidthExperience

data class MessageInputState(
    val hasInput: Boolean,
    val chatExperience: ChatWidthExperience,
    val isEmotePickerAvailable: Boolean,
    val isBitsAvailable: Boolean,
    val primaryButtonAction: PrimaryButtonAction,
    val subState: StateUpdateEvents.LegacyStates?,
    val isChatTrayVisible: Boolean
) : PresenterState
