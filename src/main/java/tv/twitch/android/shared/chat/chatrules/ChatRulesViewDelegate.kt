/*
 * Renders a chat rules model into a bottom sheet and reports when the user accepts the rules. The
 * companion create inflates the chat_rules_bottomsheet layout, the constructor looks up each child
 * view once, and render fills those views from a State. The accept button pushes a RulesAccepted
 * event carrying the channel id and, when there is one, the approved unban request id.
 */
package tv.twitch.android.shared.chat.chatrules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.chat.ChatRulesModel
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ChatRulesViewDelegate(context: Context, view: View)
    : RxViewDelegate<ChatRulesViewDelegate.State, ChatRulesViewDelegate.RulesAccepted>(context, view) {
    private val rulesText: TextView = findView(R.id.chat_rules_text_view)
    private val acceptRulesButton: TextView = findView(R.id.chat_rules_accept)
    private val profileImage: NetworkImageWidget = findView(R.id.profile_image)
    private val channelName: TextView = findView(R.id.channel_name)
    private val unbanNote: TextView = findView(R.id.unban_note)
    private val unbanNoteGroup: Group = findView(R.id.unban_group)
    private val rulesGroup: Group = findView(R.id.rules_group)

    override fun render(state: State) {
        val model = state.rulesModel

        // The click listener is replaced on every render, so the event carries the ids of the most
        // recently rendered model.
        acceptRulesButton.setOnClickListener({
            pushEvent(RulesAccepted(model.id, model.approvedUnbanRequest?.requestId))
        })

        // The rules group is shown only when there is at least one rule. Several rules are joined
        // one per line, so ["No spam", "Be kind"] becomes two lines.
        rulesGroup.visibilityForBoolean(!model.rules.isEmpty())
        rulesText.text = model.rules.joinToString("\n")

        profileImage.setImageURL(model.channelIconUrl)
        channelName.text = model.channelName

        val unbanRequest = model.approvedUnbanRequest
        // The unban note is shown only when an approved unban request has a resolver message.
        unbanNoteGroup.visibilityForBoolean(unbanRequest?.resolverMessage != null)
        unbanNote.text = unbanRequest?.resolverMessage
    }

    data class State(val rulesModel: ChatRulesModel) : ViewDelegateState

    data class RulesAccepted(val channelId: String, val unbanRequestId: String?) : ViewDelegateEvent

    companion object {
        fun create(context: Context, parent: ViewGroup?): ChatRulesViewDelegate {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.chat_rules_bottomsheet, parent, false)
            return ChatRulesViewDelegate(context, view)
        }
    }
}
