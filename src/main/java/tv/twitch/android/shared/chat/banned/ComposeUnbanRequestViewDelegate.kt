/*
 * Backs the unban-request bottom sheet: it turns presenter states into UI and sends Cancel,
 * Confirm and Undo events back through pushEvent. A text watcher keeps the submit button enabled
 * only while the input holds non-blank text. Each InputRequest render reloads the text, rebinds
 * the submit click to that state's channel, and rebuilds the chat history list. Submitting locks
 * the input and the button. RequestSubmitted shows a snackbar whose undo action sends back the
 * request's channel, id and body.
 */
package tv.twitch.android.shared.chat.banned

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.setupDefaultColors
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.GlideHelper

class ComposeUnbanRequestViewDelegate constructor(
    context: Context,
    inflater: LayoutInflater
) : RxViewDelegate<ComposeUnbanRequestPresenter.State, ComposeUnbanRequestEvent>(
    context,
    inflater.inflate(R.layout.unban_request_bottom_sheet, null, false)
) {
    private val messageContainer: LinearLayout = findView(R.id.chat_history_container)
    private val requestInput: EditText = findView(R.id.unban_request_input)
    private val submitButton: TextView = findView(R.id.confirm_button)
    private val cancelButton: TextView = findView(R.id.cancel_button)

    private val textInputListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the field itself rather than s, so a message of only spaces leaves the button
            // disabled. This also runs when render calls setText.
            submitButton.isEnabled = requestInput.text?.isNotBlank() == true
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }

    init {
        requestInput.addTextChangedListener(textInputListener)
        cancelButton.setOnClickListener { pushEvent(ComposeUnbanRequestEvent.Cancel) }
    }

    override fun render(state: ComposeUnbanRequestPresenter.State) {
        when (state) {
            is ComposeUnbanRequestPresenter.State.InputRequest -> {
                requestInput.isEnabled = true
                // Set before setText. The watcher then recomputes the same value from the text
                // that was just inserted.
                submitButton.isEnabled = !state.initialMessage.isNullOrBlank()
                requestInput.setText(state.initialMessage)
                // The listener is replaced on every InputRequest render, so it always uses the
                // latest state's channelId. It reads the input text when clicked, not when
                // rendered.
                submitButton.setOnClickListener {
                    pushEvent(
                        ComposeUnbanRequestEvent.Confirm(
                            state.channelId,
                            requestInput.text.toString()
                        )
                    )
                }
                addMessageHistory(state.messageHistory)
            }
            // Disabling both views stops edits and duplicate Confirm events while the request is
            // in flight.
            ComposeUnbanRequestPresenter.State.Submitting -> {
                requestInput.isEnabled = false
                submitButton.isEnabled = false
            }
            is ComposeUnbanRequestPresenter.State.RequestSubmitted -> {
                // The duration is a custom value in milliseconds: 10 seconds becomes 10000 ms.
                // Each RequestSubmitted render shows a new snackbar.
                Snackbar.make(
                    contentView,
                    tv.twitch.android.core.strings.R.string.unban_request_submitted,
                    TimeUnit.SECONDS.toMillis(10).toInt()
                ).setAction(tv.twitch.android.core.strings.R.string.undo) {
                    // Undo reuses the ids and body held in the submitted state, so it needs
                    // nothing from the input field.
                    pushEvent(
                        ComposeUnbanRequestEvent.Undo(
                            state.channelId,
                            state.requestId,
                            state.requestBody
                        )
                    )
                }.setupDefaultColors().show()
            }
        }
    }

    private fun addMessageHistory(messageList: List<Spanned>) {
        // Clearing first stops repeated InputRequest renders from stacking copies of the history.
        messageContainer.removeAllViews()

        val defaultMargins =
            context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.default_margin_double)
        // One params instance is shared by every message view. Each gets full width and the same
        // bottom margin.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, defaultMargins)
        val textColor = ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.text_alt)
        // Messages are added in reverse list order. For [a, b, c], c is shown at the top and a at
        // the bottom. asReversed is a view and does not copy the list.
        messageList.asReversed().forEach { message ->
            TextView(context, null, 0, tv.twitch.android.core.resources.R.style.BodyText).apply {
                setTextColor(textColor)
                setText(message, TextView.BufferType.SPANNABLE)
                this.layoutParams = layoutParams

                messageContainer.addView(this)

                // Images in the spans are loaded only after the view has been added to the
                // container.
                GlideHelper.loadImagesFromSpanned(context, message, this)
            }
        }
    }
}
