/*
 * Builds the chat view delegate for live chat from the injected activity and chat view
 * configuration.
 */
package tv.twitch.android.feature.theatre.live

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.ChatViewDelegate

/**
 * Creates the [ChatViewDelegate] for live chat.
 */
class LiveChatViewFactory @Inject constructor(
        private val activity: FragmentActivity,
        private val chatViewConfiguration: ChatViewConfiguration)
    : ViewDelegateFactory<ChatViewDelegate>() {

    /**
     * Delegates to ChatViewDelegate.createDefault, passing the activity and whether the
     * configuration wants the compose bar shown.
     */
    override fun createViewDelegate(): ChatViewDelegate {
        return ChatViewDelegate.createDefault(activity, chatViewConfiguration.shouldShowComposeBar)
    }
}
