package tv.twitch.android.shared.chat.debug

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the chat's debug panel when the first debug feature is added.
 */
class ChatDebugViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ChatDebugViewDelegate>() {
    override fun createViewDelegate(): ChatDebugViewDelegate = ChatDebugViewDelegate(activity)
}
