/*
 * Renders the banned-chat overlay from the presenter's state, one branch per state. Each branch
 * sets the visibility of all five views, so the result never depends on the state rendered before.
 * The Banned and RequestDenied branches wire button clicks that push view events back to the
 * presenter.
 */
package tv.twitch.android.shared.chat.banned

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.chat.R

/**
 * The layout is inflated with no parent and is not attached, so the caller places the content
 * view.
 */
class BannedChatOverlayViewDelegate(context: Context) :
    RxViewDelegate<BannedChatPresenter.State, BannedChatViewEvent>(
        context,
        LayoutInflater.from(context).inflate(R.layout.banned_chat_overlay, null, false)
    ) {

    private val bannedText = findView<TextView>(R.id.banned_text)
    private val subtext = findView<TextView>(R.id.banned_subtext)
    private val requestButton = findView<TextView>(R.id.button_request)
    private val viewNoteButton = findView<TextView>(R.id.button_view_note)
    private val divider = findView<View>(R.id.divider)

    override fun render(state: BannedChatPresenter.State) {
        when (state) {
            is BannedChatPresenter.State.Banned -> {
                bannedText.visibility = View.VISIBLE
                requestButton.visibility = View.VISIBLE
                divider.visibility = View.GONE
                subtext.visibility = View.GONE
                viewNoteButton.visibility = View.GONE

                // The listener is set again on each render, so a click sends the channel id of the
                // state rendered last.
                requestButton.setOnClickListener {
                    pushEvent(BannedChatViewEvent.SubmitRequest(state.channelId))
                }
            }
            is BannedChatPresenter.State.BannedNoRequest -> {
                bannedText.visibility = View.VISIBLE
                requestButton.visibility = View.GONE
                divider.visibility = View.GONE
                subtext.visibility = View.GONE
                viewNoteButton.visibility = View.GONE
            }
            is BannedChatPresenter.State.RequestPending -> {
                bannedText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                subtext.visibility = View.VISIBLE
                requestButton.visibility = View.GONE
                viewNoteButton.visibility = View.GONE

                // The state's submission date is formatted into the pending message.
                subtext.text = contentView.context.getString(string.banned_chat_request_made, state.dateSubmitted)
            }
            is BannedChatPresenter.State.RequestDenied -> {
                divider.visibility = View.VISIBLE
                subtext.visibility = View.VISIBLE
                requestButton.visibility = View.GONE
                bannedText.visibility = View.GONE
                subtext.text = contentView.context.getString(string.banned_chat_request_denied,
                    state.dateSubmitted)
                // The note button is shown only when the moderator message has non-whitespace
                // text.
                viewNoteButton.visibilityForBoolean(!state.modMessage.isNullOrBlank())

                // The listener captures this state's note, request id and channel info; a blank
                // note gets a listener but its button stays hidden.
                if (state.modMessage != null) {
                    viewNoteButton.setOnClickListener {
                        pushEvent(BannedChatViewEvent.ViewModeratorNote(state.modMessage, state.requestId, state.channelInfo))
                    }
                }
            }
        }
    }
}
