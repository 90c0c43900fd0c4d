package tv.twitch.android.provider.chat

import io.reactivex.Flowable

interface IChatWidgetVisibilityObserver {
    /** Whether a chat drawer is open. */
    fun chatDrawersVisibility(): Flowable<Boolean>

    /** Whether any chat widget is shown. */
    fun chatComponentVisibility(): Flowable<Boolean>

    fun pushChatComponentVisibility(widget: ChatWidget, visible: Boolean)
}
