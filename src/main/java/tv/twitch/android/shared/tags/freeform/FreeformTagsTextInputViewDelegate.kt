/*
 * Drives the single-line text field for entering a freeform tag and reports edits and submissions
 * to the presenter as view events. Each edit pushes TextChanged, and pressing the keyboard's Done
 * action or the submit button pushes TextSubmitted. Rendering applies the presenter's state back
 * to the field. It replaces the text only when it differs, and detaches the tracked watchers and
 * the input filter first so the rewrite does not echo back as a change. It then updates the length
 * counter, the summary line and the button's enabled flag.
 */
package tv.twitch.android.shared.tags.freeform

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.tags.R

class FreeformTagsTextInputViewDelegate(context: Context, view: View) : RxViewDelegate<FreeformTagsTextInputViewDelegate.State, FreeformTagsTextInputPresenter.UpdateEvent.ViewEvent>(context, view) {
    private val textInput: EditText = contentView.findViewById(R.id.text_input)
    private val textInputSummary: TextView = contentView.findViewById(R.id.section_summary)
    private val textInputSubtitle: TextView = contentView.findViewById(R.id.section_subtitle)
    private val submitButton: TextView = contentView.findViewById(R.id.submit_button)
    /**
     * Tracks every watcher this delegate adds, so initializeTextInput can detach exactly those
     * before rewriting the text.
     */
    private val textWatchers = CopyOnWriteArrayList<TextWatcher>()
    private val freeformTagsInputFilter = FreeformTagsInputFilter()

    init {
        textInput.setLines(1)
        // Returning true consumes the Done action; any other action falls through to default
        // handling.
        textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pushEvent(FreeformTagsTextInputPresenter.UpdateEvent.ViewEvent.TextSubmitted(textInput.text.toString()))
                true
            } else {
                false
            }
        }
        assignTextChangeListener()
    }

    override fun render(state: State) {
        initializeTextInput(state)
        updateLatestTagLength(state.latestTagLength)
        bindSummarySection(state.summaryState)
        initializeSubmitButton(state.isSubmitButtonEnabled)
    }

    private fun initializeTextInput(state: State) {
        // Leaving matching text untouched keeps the cursor where the user put it and stops a
        // TextChanged to render to setText loop.
        if (state.tagTextInput.toString() == textInput.text.toString()) return

        // The copy-on-write list iterates over a snapshot, so removing from it inside the loop
        // does not throw ConcurrentModificationException.
        val iterator = textWatchers.listIterator()
        while (iterator.hasNext()) {
            val watcher = iterator.next()
            textWatchers.remove(watcher)
            textInput.removeTextChangedListener(watcher)
        }
        // With filters cleared, setText stores the state's text as given instead of passing it
        // through the filter again.
        textInput.filters = arrayOf()
        textInput.setText(state.tagTextInput)
        // Puts the cursor after the last character of the new text.
        textInput.setSelection(state.tagTextInput.length)
        assignTextChangeListener()
    }

    private fun initializeSubmitButton(isSubmitButtonEnabled: Boolean) {
        submitButton.isEnabled = isSubmitButtonEnabled
        // The listener is replaced on every render and reads the field's text at click time,
        // trimmed of surrounding whitespace.
        submitButton.setOnClickListener {
            pushEvent(FreeformTagsTextInputPresenter.UpdateEvent.ViewEvent.TextSubmitted(textInput.text.trim()))
        }
    }

    private fun assignTextChangeListener() {
        // Reinstalls the filter each time, since initializeTextInput clears it before setText.
        textInput.filters = arrayOf(freeformTagsInputFilter)
        val changeListener = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, not just the changed range; a null
                // text sends nothing.
                text?.let { pushEvent(FreeformTagsTextInputPresenter.UpdateEvent.ViewEvent.TextChanged(it)) }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
        }
        textWatchers.add(changeListener)
        textInput.addTextChangedListener(changeListener)
    }

    private fun updateLatestTagLength(latestTagLength: Int) {
        // 25 is the maximum tag length
        textInputSubtitle.text = context.getString(string.text_counter, latestTagLength, 25)
        // A length of 25 or more turns the counter red; 24 keeps it in text_alt_2.
        if (latestTagLength >= 25) {
            textInputSubtitle.setTextColor(ContextCompat.getColor(context, color.red))
        } else {
            textInputSubtitle.setTextColor(ContextCompat.getColor(context, color.text_alt_2))
        }
    }

    private fun bindSummarySection(summaryState: SummaryState) {
        textInputSummary.text = summaryState.message.getString(context)
        textInputSummary.setTextColor(ContextCompat.getColor(context, getTextColor(summaryState.style)))
    }

    /**
     * Returns a color resource id, which bindSummarySection resolves to an actual color through
     * ContextCompat.
     */
    @ColorRes
    private fun getTextColor(style: SummaryStyle): Int {
        return when(style) {
            SummaryStyle.Description -> color.text_alt_2
            SummaryStyle.Error -> color.red
        }
    }

    /**
     * Full view state: the field text, the counter's current length, the button flag and the
     * summary line.
     */
    data class State(
        val tagTextInput: CharSequence,
        val latestTagLength: Int,
        val isSubmitButtonEnabled: Boolean,
        val summaryState: SummaryState
    ) : ViewDelegateState

    data class SummaryState(
        val message: StringResource,
        val style: SummaryStyle
    )

    enum class SummaryStyle {
        Description,
        Error
    }
}
