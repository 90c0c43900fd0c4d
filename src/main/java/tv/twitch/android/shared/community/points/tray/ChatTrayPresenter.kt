package tv.twitch.android.shared.community.points.tray

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.RxPresenter

/**
 * Shows and hides the chat tray, reports its state to [ChatTrayObserver], and turns the tray's
 * own events (shown, dismissed by its icon or by back) into [ChatTrayEvent]s; a dismissal hides it.
 */
@FragmentScope
class ChatTrayPresenter @Inject constructor(
    private val chatTrayObserver: ChatTrayObserver
) : RxPresenter<ChatTrayState, ChatTrayViewDelegate>() {

    init {
        directSubscribe(stateObserver()) { chatTrayObserver.pushChatTrayState(it) }
        directSubscribe(viewAndStateObserver()) { (view, state) ->
            view.render(
                when (state) {
                    is ChatTrayState.Hidden -> ChatTrayViewDelegate.ChatTrayState.ChatTrayHidden
                    is ChatTrayState.Shown -> ChatTrayViewDelegate.ChatTrayState.ChatTrayShowing(state.config)
                }
            )
        }
        directSubscribe(viewEventObserver().ofType(ChatTrayViewDelegate.ChatTrayEvent.ChatTrayDismissed::class.java)) {
            hideChatTray()
        }
        pushState(ChatTrayState.Hidden)
    }

    fun showChatTray(config: ChatTrayConfiguration) {
        pushState(ChatTrayState.Shown(config))
    }

    fun hideChatTray() {
        pushState(ChatTrayState.Hidden)
    }

    fun eventObserver(): Flowable<ChatTrayEvent> = viewEventObserver().map { event ->
        when (event) {
            is ChatTrayViewDelegate.ChatTrayEvent.ChatTrayShowing -> ChatTrayEvent.ChatTrayShowing(event.populatedContent)
            is ChatTrayViewDelegate.ChatTrayEvent.ChatTrayDismissed -> ChatTrayEvent.Dismissed(event.dismissedFromRewards)
        }
    }

    /**
     * True when the tray was showing and the back press dismissed it.
     */
    fun onBackPressed(): Boolean = viewObserver().blockingFirst().get()?.onBackPressed() ?: false
}
