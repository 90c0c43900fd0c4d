/*
 * Supplies the chat filters confirmation view for the injected activity, building a fresh
 * ChatFiltersConfirmationViewDelegate on each createViewDelegate call.
 */
package tv.twitch.android.shared.chat.chatfilters

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ChatFiltersConfirmationViewDelegateFactory @Inject constructor(private val activity: FragmentActivity) :
    ViewDelegateFactory<ChatFiltersConfirmationViewDelegate>() {
    override fun createViewDelegate(): ChatFiltersConfirmationViewDelegate {
        return ChatFiltersConfirmationViewDelegate(activity, null)
    }
}
