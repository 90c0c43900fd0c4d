/*
 * Asks to show chat as an overlay inside the given view delegate, or to hide it.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

sealed class TheatreChatRequest {
    data class ChatOverlayDisplayRequested(
        val viewDelegate: BaseViewDelegate
    ) : TheatreChatRequest()
    object ChatOverlayHideRequested : TheatreChatRequest()
}
