package tv.twitch.android.feature.theatre.common

import tv.twitch.android.core.mvp.presenter.StateUpdateEvent

/**
 * Changes of the theatre coordinator's view that the rest of the screen follows (keyboard or Bits
 * UI, chat visibility, expanded chat); each sets one field of the view state.
 */
sealed class PlayerCoordinatorViewUpdateEvent : StateUpdateEvent {
    data class KeyboardOrBitsUiUpdate(val isVisible: Boolean) : PlayerCoordinatorViewUpdateEvent()
    data class ChatVisibilityUpdated(val isVisible: Boolean) : PlayerCoordinatorViewUpdateEvent()
    data class ExpandedChatUpdate(val isExpanded: Boolean) : PlayerCoordinatorViewUpdateEvent()
}
