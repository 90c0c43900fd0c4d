/*
 * Presenter state for a chat tray: hidden, or shown with the configuration to render.
 */
package tv.twitch.android.shared.community.points.tray

import tv.twitch.android.core.mvp.presenter.PresenterState

sealed class ChatTrayState : PresenterState {
    object Hidden : ChatTrayState()
    data class Shown(val config: ChatTrayConfiguration) : ChatTrayState()
}
