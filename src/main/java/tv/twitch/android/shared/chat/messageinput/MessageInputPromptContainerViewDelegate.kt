/*
 * A view delegate over a caller-supplied root ViewGroup; create just calls the constructor.
 * MessageInputPromptPresenter fills its content view with prompts.
 */
package tv.twitch.android.shared.chat.messageinput

import android.content.Context
import android.view.ViewGroup

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class MessageInputPromptContainerViewDelegate constructor(
    context: Context,
    root: ViewGroup
) : BaseViewDelegate(context, root) {

    companion object {
        fun create(context: Context, root: ViewGroup) =
            MessageInputPromptContainerViewDelegate(context, root)
    }
}
