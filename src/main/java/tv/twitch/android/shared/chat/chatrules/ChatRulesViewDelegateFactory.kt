/*
 * Builds chat rules view delegates on demand, inflating their layout from the injected activity
 * with no parent view.
 */
package tv.twitch.android.shared.chat.chatrules

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ChatRulesViewDelegateFactory @Inject constructor(private val context: FragmentActivity)
    : ViewDelegateFactory<ChatRulesViewDelegate>() {

    override fun createViewDelegate() = ChatRulesViewDelegate.create(context, null)
}
