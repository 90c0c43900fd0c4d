package tv.twitch.android.shared.player.models

import tv.twitch.android.core.mvp.presenter.PresenterState

/**
 * @param isChatVisible Whether the chat is visible or not
 * @param isKeyboardOrBitsUiVisible Whether the keyboard for chat or the bits overlay is open
 * @param isChatExpanded Whether the chat is expanded or not
 */
data class PlayerCoordinatorViewState constructor(
    val isKeyboardOrBitsUiVisible: Boolean,
    private val isChatVisible: Boolean,
    val isChatExpanded: Boolean
) : PresenterState {

    companion object {
        /**
         * Everything is off: the keyboard or bits UI is closed, and chat is hidden and not
         * expanded. Arguments are positional in that order.
         */
        val DEFAULT = PlayerCoordinatorViewState(false, false, false)
    }
}
