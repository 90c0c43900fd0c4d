package tv.twitch.android.shared.chat.settings.entry

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

/**
 * Inflates the chat settings sheet when the settings are opened.
 */
class ChatSettingsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ChatSettingsViewDelegate>() {
    override fun createViewDelegate(): ChatSettingsViewDelegate = ChatSettingsViewDelegate(activity)
}
