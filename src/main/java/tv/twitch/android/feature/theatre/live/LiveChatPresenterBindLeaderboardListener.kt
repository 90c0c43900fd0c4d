/*
 * Chat user dialog listener that hides the presenter's chat overlay when a mention is requested;
 * the user name is ignored.
 */
package tv.twitch.android.feature.theatre.live

import tv.twitch.android.shared.chat.chatuserdialog.SimpleChatUserDialogListener

class LiveChatPresenterBindLeaderboardListener internal constructor(private val presenter: LiveChatPresenter) : SimpleChatUserDialogListener() {
    override fun onMentionRequested(userName: String) {
        presenter.chatOverlayPresenter.hide()
    }
}
