/*
 * Immutable row data for one message bubble type: its alert type, display label and toggle state.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings.messages

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType

data class MessageBubbleSettingViewModel(
    val messageBubbleType: StreamControlsAlertType,
    val displayName: StringResource,
    val isToggled: Boolean
)
