/*
 * When an unban completes, reconnects chat and then marks the user as not banned.
 */
package tv.twitch.android.shared.chat

internal class UnbanCompletedHandler(private val presenter: ChatViewPresenter) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        presenter.connectAfterUnban()
        presenter.onUserBanStateUpdated(false)
    }
}
