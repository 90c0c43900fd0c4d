/*
 * Builds the postal code capture dialog's view and turns user actions into events. render maps
 * each State to visibility changes: Init shows the form, StoringInProgress swaps the form for a
 * spinner and hides any error, and StoringError brings the form back with the error and sets
 * whether Skip shows. Each text change enables Submit only while the field is non-empty. Submit
 * pushes the entered text and hides the keyboard, while Skip pushes a bare event. create inflates
 * the layout, and its result is then handed to the dialog's presenter.
 */
package tv.twitch.android.shared.billing.postalcodecapture

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class PostalCodeCaptureDialogViewDelegate(contentView: View) :
    RxViewDelegate<PostalCodeCaptureDialogPresenter.State, PostalCodeCaptureDialogViewDelegate.Event>(
        contentView
    ) {

    private val postalCodeEditText: EditText =
        findView(R.id.postal_code_entry_edit_text)
    private val inputError: TextView = findView(R.id.postal_code_input_error)
    private val submitButton: TextView = findView(R.id.submit_postal_code)
    private val loadedView: Group = findView(R.id.loaded_view)
    private val loadingIndicator: ProgressBar = findView(R.id.loading_indicator)
    private val skipButton: TextView = findView(R.id.skip_button)

    /**
     * Pushed events reach whoever subscribes to this delegate; SubmitClicked carries the field
     * text exactly as typed, untrimmed.
     */
    sealed class Event : ViewDelegateEvent {
        data class SubmitClicked(val postalCode: String) : Event()
        object SkipClicked : Event()
    }

    private val textInputListener = object : TextWatcher {
        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val text = postalCodeEditText.text.toString()
            // Only emptiness is checked, so a field holding just spaces still enables Submit.
            submitButton.isEnabled = text.isNotEmpty()
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // no op
        }

        override fun afterTextChanged(editable: Editable?) {
            // no op
        }
    }

    init {
        postalCodeEditText.addTextChangedListener(textInputListener)
        submitButton.setOnClickListener {
            // The text is read at click time, so " 12345 " is sent with its spaces.
            pushEvent(Event.SubmitClicked(postalCodeEditText.text.toString()))
            hideKeyboard()
        }
        skipButton.setOnClickListener {
            pushEvent(Event.SkipClicked)
        }
    }

    override fun render(state: PostalCodeCaptureDialogPresenter.State) {
        when (state) {
            PostalCodeCaptureDialogPresenter.State.Init -> {
                // Init only reveals the form; it does not hide the error or the spinner.
                loadedView.visibility = View.VISIBLE
            }
            PostalCodeCaptureDialogPresenter.State.StoringInProgress -> {
                loadedView.visibility = View.GONE
                inputError.visibility = View.GONE
                loadingIndicator.visibility = View.VISIBLE
            }
            is PostalCodeCaptureDialogPresenter.State.StoringError -> {
                loadingIndicator.visibility = View.GONE
                loadedView.visibility = View.VISIBLE
                inputError.visibility = View.VISIBLE
                // Skip's visibility follows state.canSkipDialog, so an error state can also remove
                // the option to skip.
                skipButton.visibilityForBoolean(state.canSkipDialog)
            }
            // StoringCompleted changes nothing here; the view keeps whatever the previous state
            // left.
            PostalCodeCaptureDialogPresenter.State.StoringCompleted -> {
                // no op
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardManager.hideKeyboardImmediate(postalCodeEditText)
    }

    companion object {
        fun create(context: Context, container: ViewGroup?): PostalCodeCaptureDialogViewDelegate {
            // Inflated with attachToRoot false, so container only supplies layout params and the
            // caller must add the view itself.
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.postal_code_capture_dialog, container, false)
            return PostalCodeCaptureDialogViewDelegate(contentView)
        }
    }
}
