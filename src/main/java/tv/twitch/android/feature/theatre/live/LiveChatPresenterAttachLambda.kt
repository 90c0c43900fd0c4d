/*
 * Hands a given view group to the chat view delegate as its widget container, so it works wherever
 * a one-argument callback is expected.
 */
package tv.twitch.android.feature.theatre.live

import android.view.ViewGroup
import kotlin.jvm.functions.Function1
import tv.twitch.android.shared.chat.ChatViewDelegate

internal class LiveChatPresenterAttachLambda(private val viewDelegate: ChatViewDelegate) : Function1<ViewGroup, Unit> {
    override fun invoke(widgetContainer: ViewGroup) {
        viewDelegate.setWidgetContainer(widgetContainer)
    }
}
