/*
 * Forwards a player mode change first to the extensions pager of the first presenter, skipped when
 * it has none, and then to the second chat view presenter.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.chat.ChatViewPresenter

internal class LiveChatPresenterPlayerModeLambda(private val presenter: ChatViewPresenter, private val chatViewPresenter: ChatViewPresenter) : Function1<PlayerMode, Unit> {
    override fun invoke(it: PlayerMode) {
        presenter.extensionsPagerPresenter?.onPlayerModeChanged(it)
        chatViewPresenter.onPlayerModeChanged(it)
    }
}
