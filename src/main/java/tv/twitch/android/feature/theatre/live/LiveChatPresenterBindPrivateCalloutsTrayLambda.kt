/*
 * Keeps the chat input in step with the chat trays: a dismissal clears the input and hides the
 * keyboard and trays, and a showing tray puts its content into the input.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.community.points.tray.ChatTrayEvent

internal class LiveChatPresenterBindPrivateCalloutsTrayLambda(private val chatViewDelegate: ChatViewDelegate) : Function1<ChatTrayEvent, Unit> {
    override fun invoke(event: ChatTrayEvent) {
        // Dismissals that came from rewards leave the input untouched, and any other event type
        // does nothing.
        when (event) {
            is ChatTrayEvent.Dismissed -> if (!event.dismissedFromRewards) chatViewDelegate.clearMessageInputAndHideKeyboardAndChatTrays()
            is ChatTrayEvent.ChatTrayShowing -> chatViewDelegate.setMessageInputText(event.content, true)
            else -> Unit
        }
    }
}
