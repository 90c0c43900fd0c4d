/*
 * First makes the debug container visible, then moves the chat debug view out of its current
 * parent into the given view group.
 */
package tv.twitch.android.shared.chat

import android.view.View
import android.view.ViewGroup
import tv.twitch.android.shared.chat.debug.ChatDebugViewDelegate

internal class ShowDebugViewHandler(private val chatViewDelegate: ChatViewDelegate) : Function2<ChatDebugViewDelegate, ViewGroup, Unit> {
    override fun invoke(viewDelegate: ChatDebugViewDelegate, viewGroup: ViewGroup) {
        chatViewDelegate.debugViewContainer.setVisibility(View.VISIBLE)
        viewDelegate.removeFromParentAndAddTo(viewGroup)
    }
}
