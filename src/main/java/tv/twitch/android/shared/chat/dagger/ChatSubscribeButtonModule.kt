package tv.twitch.android.shared.chat.dagger

import dagger.Binds
import dagger.Module
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter

/**
 * The subscribe button that a chat screen's sub goal details show: the subscriptions part's
 * presenter, built in the screen's graph (it needs the screen's activity and name).
 */
@Module
abstract class ChatSubscribeButtonModule {
    @Binds
    abstract fun bindSubscribeButtonPresenter(presenter: SubscribeButtonPresenter): ISubscribeButtonPresenter
}
