/*
 * Detaches the chat debug view from its parent and hides the debug container, undoing what
 * ShowDebugViewHandler does.
 */
package tv.twitch.android.shared.chat

import android.view.View
import tv.twitch.android.shared.chat.debug.ChatDebugViewDelegate

internal class HideDebugViewHandler(private val chatViewDelegate: ChatViewDelegate) : Function1<ChatDebugViewDelegate, Unit> {
    override fun invoke(it: ChatDebugViewDelegate) {
        it.removeFromParent()
        chatViewDelegate.debugViewContainer.setVisibility(View.GONE)
    }
}
