/*
 * A text-input row that shows a title, an optional hint and summary, an optional submit button and
 * a remaining-character counter, and reports edits and submissions to a presenter as events. Each
 * edit goes through a TextWatcher that updates the counter, pushes TextChanged, then shows or
 * clears the error message. render replaces the field's text while its watchers are detached, so
 * rendered text is not echoed back as an event, and then attaches a fresh watcher. The submit
 * button pushes TextSubmitted with whatever the field holds at click time.
 */
package tv.twitch.android.shared.ui.menus.textinput

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.ui.menus.R

class TextInputViewDelegate(context: Context,
                            view: View = View.inflate(context, R.layout.text_input_recycler_item, null),
                            @StringRes titleRes: Int,
                            @StringRes hintRes: Int? = null,
                            @StringRes summaryRes: Int? = null,
                            @StringRes private val errorMessage: Int? = null,
                            private val maxCharacterCount: Int = 140,
                            @StringRes buttonTextRes: Int? = null) : RxViewDelegate<TextInputPresenter.State, TextInputViewDelegate.Event>(context, view) {

    private val textInputTitle: TextView = contentView.findViewById(R.id.section_title)
    private val textInputLeadingText: TextView = contentView.findViewById(R.id.text_input_leading_text)
    private val textInput: EditText = contentView.findViewById(R.id.text_input)
    private val textInputSummary: TextView = contentView.findViewById(R.id.section_summary)
    private val textInputSubtitle: TextView = contentView.findViewById(R.id.section_subtitle)
    private val submitButton: TextView = contentView.findViewById(R.id.submit_button)
    /**
     * Holds the watchers currently attached to textInput so render can detach them. A
     * CopyOnWriteArrayList iterates over a snapshot, so render can remove items while looping over
     * the list.
     */
    private val textWatchers: CopyOnWriteArrayList<TextWatcher> = CopyOnWriteArrayList()

    companion object {
        // Full-matches only text that has at least one non-whitespace character and no line break:
        // the lookahead rejects empty or all-whitespace input, and '.' does not match line
        // terminators. For example, "  " fails and " a " matches.
        private val EMPTY_REGEX = Regex("^(?!\\s*$).+")
    }

    init {
        textInputLeadingText.visibility = View.GONE

        buttonTextRes?.let {
            submitButton.setText(it)
        }
        submitButton.visibilityForBoolean(buttonTextRes != null)
        // The button submits the field's current text, including text set by render and later edits.
        submitButton.setOnClickListener({ pushEvent(Event.TextSubmitted(text = textInput.text.toString())) })
        // The summary's initial visibility follows whether summaryRes was given;
        // bindSummaryOrError may later hide it or reuse it for the error message.
        textInputSummary.visibilityForBoolean(summaryRes != null)
        summaryRes?.let { textInputSummary.setText(it) }
        textInputTitle.setText(titleRes)
        hintRes?.let { textInput.setHint(it) }
        textInput.setLines(1)

        // Attached last, after the title and hint are set; render later swaps this watcher for a
        // new one.
        assignTextChangeListener()
    }

    /**
     * Each call adds one more watcher, so every call after the first must follow removal of the
     * old watchers, or each edit would push duplicate events. Assigning filters replaces any
     * filters the field already had.
     */
    private fun assignTextChangeListener() {
        textInputSubtitle.visibility = View.VISIBLE
        // Caps input at maxCharacterCount, which keeps the counter from going below zero for typed
        // text.
        textInput.filters = listOf<InputFilter>(InputFilter.LengthFilter(maxCharacterCount)).toTypedArray()

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The counter is updated before TextChanged is pushed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is ignored, so no event is pushed for it.
                s?.let {
                    updateRemainingCharacters(it.length)
                    pushEvent(Event.TextChanged(text = it))
                    bindSummaryOrError(it.toString())
                }
            }
        }

        textWatchers.add(textWatcher)

        textInput.addTextChangedListener(textWatcher)
    }

    /**
     * Watchers are detached so setText does not push a TextChanged back to the presenter. It
     * follows that bindSummaryOrError is not updated for rendered text.
     */
    override fun render(state: TextInputPresenter.State) {
        // disable text changed listener while updating view's state
        textWatchers.forEach {
            textWatchers.remove(it)
            textInput.removeTextChangedListener(it)
        }

        // No watcher is attached here, so this neither pushes TextChanged nor updates the error
        // state.
        textInput.setText(state.text)
        // Moves the cursor to the end of the rendered text.
        textInput.setSelection(textInput.length())
        // Called directly because the watcher that normally updates the counter is detached.
        updateRemainingCharacters(textInput.length())

        assignTextChangeListener()

        // Only TextAndHint carries a hint; other states keep the hint set in the constructor.
        if (state is TextInputPresenter.State.TextAndHint) {
            textInput.setHint(state.hint)
        }
    }

    /**
     * With maxCharacterCount 140, a length of 12 shows 128 in the normal color, and a length of
     * 140 shows 0 in red.
     */
    private fun updateRemainingCharacters(length: Int) {
        val charsRemaining = maxCharacterCount - length
        textInputSubtitle.text = textInputSubtitle.context.getString(string.chars_remaining, charsRemaining)
        if (charsRemaining == 0) {
            textInputSubtitle.setTextColor(ContextCompat.getColor(context, color.red))
        } else {
            textInputSubtitle.setTextColor(ContextCompat.getColor(context, color.text_alt_2))
        }
    }

    /**
     * Matching text clears the error icon, hides the summary and resets its color. Other text
     * shows the error icon and message in red.
     */
    private fun bindSummaryOrError(text: String) {
        if (text.matches(EMPTY_REGEX)) {
            textInputSummary.visibility = View.GONE
            setDrawableRight(textInput, 0)
            textInputSummary.setTextColor(ContextCompat.getColor(context, color.text_alt_2))
        } else errorMessage?.let {
            setDrawableRight(textInput, drawable.ic_error_outline_red)
            textInputSummary.setTextAndVisible(context.getString(it))
            textInputSummary.setTextColor(ContextCompat.getColor(context, color.red))
        }
    }

    /**
     * Sets only the end-position drawable and clears the other three; 0 means no drawable.
     */
    private fun setDrawableRight(view: TextView, @DrawableRes drawableRes: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (drawableRes != 0) ContextCompat.getDrawable(view.context, drawableRes) else null,
                null)
    }

    sealed class Event : ViewDelegateEvent {
        data class TextSubmitted(val text: CharSequence) : Event()
        data class TextChanged(val text: CharSequence) : Event()
    }
}
