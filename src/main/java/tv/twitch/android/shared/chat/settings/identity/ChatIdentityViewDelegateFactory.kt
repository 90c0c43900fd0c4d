package tv.twitch.android.shared.chat.settings.identity

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the chat identity page (name colour and badges) when the settings open it.
 */
class ChatIdentityViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ChatIdentityViewDelegate>() {
    override fun createViewDelegate(): ChatIdentityViewDelegate = ChatIdentityViewDelegate(activity)
}
