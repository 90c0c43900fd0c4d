package tv.twitch.android.shared.community.points.tray

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.StateObserver

/**
 * Whether the chat tray (the banner above the message input) shows, and what it shows.
 * ChatTrayPresenter pushes each change; other presenters watch it.
 */
@FragmentScope
class ChatTrayObserver @Inject constructor() {
    private val stateObserver = StateObserver<ChatTrayState>()

    fun pushChatTrayState(state: ChatTrayState) {
        stateObserver.pushState(state)
    }

    fun observeChatTrayChanges(): Flowable<ChatTrayState> = stateObserver.stateObserver()
}
