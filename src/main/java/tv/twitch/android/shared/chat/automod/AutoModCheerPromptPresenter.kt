package tv.twitch.android.shared.chat.automod

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptPresenter

/**
 * The AutoMod prompt above the chat input for a cheer whose text AutoMod will review: the viewer
 * edits the message or sends it anyway. The prompt closes on either choice.
 */
class AutoModCheerPromptPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val experience: Experience,
    private val messageInputPromptPresenter: MessageInputPromptPresenter
) : BasePresenter() {

    fun show(viewDelegate: AutoModCheerPromptViewDelegate, onEdit: () -> Unit, onSend: () -> Unit) {
        viewDelegate.setEditButtonCickListener {
            messageInputPromptPresenter.hide()
            onEdit()
        }
        viewDelegate.setSendButtonClickListener {
            messageInputPromptPresenter.hide()
            onSend()
        }
        viewDelegate.updateActionsOrientation(experience.isLandscapeMode(activity))
        messageInputPromptPresenter.show(viewDelegate, true)
    }
}
