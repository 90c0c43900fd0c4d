/*
 * Shows a digit-by-digit PIN entry panel from presenter states and turns key presses and button
 * clicks into events. `render` picks what is visible for each state. For `PinEntry` it resizes the
 * row of single-digit `EditText` boxes to the required PIN size, masks the digits already entered
 * and moves focus to the first empty box. Digit and delete keys are consumed and sent out as
 * events instead of editing a box. The boxes change only when the presenter renders a new state,
 * so the presenter owns the entered PIN.
 */
package tv.twitch.android.feature.theatre.watchparty.parentalcontrols

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.children
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.theatre.R

@Suppress("TooManyFunctions")
class ParentalControlsPinEntryViewDelegate constructor(
    contentView: View
) : RxViewDelegate<ParentalControlsPinEntryPresenter.State, ParentalControlsPinEntryViewDelegate.Event>(contentView) {
    sealed class Event : ViewDelegateEvent {
        object DismissClicked : Event()
        object ContinueClicked : Event()
        object LogOutClicked : Event()
        data class PinDigitAdded(val addedDigit: Int) : Event()
        object PinDigitRemoved : Event()
    }

    private val dismissButton: View = contentView.findViewById(R.id.dismiss_button)
    private val continueButton: View = contentView.findViewById(R.id.watch_party_parental_control_continue_button)
    private val logOutButton: View = contentView.findViewById(R.id.watch_party_parental_control_try_another_account_button)
    private val pinLoadingIndicator: ProgressBar = contentView.findViewById(R.id.progress_bar)
    private val pinEntryUiElements: Group = contentView.findViewById(R.id.watch_party_parental_control_pin_entry_elements)
    private val pinEntryPanel: LinearLayout = contentView.findViewById(R.id.watch_party_parental_control_pin_entry_panel)

    /**
     * Returning true consumes the key, so the box never inserts or deletes text by itself. Other
     * keys and key-up actions return false and fall through to the default handling.
     */
    private val pinDigitOnKeyListener = View.OnKeyListener { _, keyCode, event ->
        when {
            (event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL) -> {
                pushEvent(Event.PinDigitRemoved)
                true
            }
            (event.action == KeyEvent.ACTION_DOWN) && (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) -> {
                // Key codes for 0 to 9 are consecutive, so subtracting KEYCODE_0 gives the digit.
                // For example, the 7 key yields `PinDigitAdded(7)`.
                pushEvent(Event.PinDigitAdded(keyCode - KeyEvent.KEYCODE_0))
                true
            }
            else -> false
        }
    }
    /**
     * Whichever box is tapped, focus is sent on to the first empty box, so digits can only be
     * filled in order.
     */
    private val pinDigitFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            focusNextEmptyPinDigitTextInput()
        }
    }

    init {
        listenToClickEvents()
    }

    private fun listenToClickEvents() {
        dismissButton.setOnClickListener { pushEvent(Event.DismissClicked) }
        continueButton.setOnClickListener { pushEvent(Event.ContinueClicked) }
        logOutButton.setOnClickListener { pushEvent(Event.LogOutClicked) }
    }

    /**
     * While the PIN information is required, only the loading indicator shows. Once validation has
     * passed, the indicator, the continue button and the entry group are all hidden.
     */
    override fun render(state: ParentalControlsPinEntryPresenter.State) {
        when (state) {
            is ParentalControlsPinEntryPresenter.State.PinInformationRequired -> {
                pinLoadingIndicator.visibility = View.VISIBLE
                continueButton.visibility = View.GONE
                pinEntryUiElements.visibility = View.GONE
            }
            is ParentalControlsPinEntryPresenter.State.PinValidationPassed -> {
                pinLoadingIndicator.visibility = View.GONE
                continueButton.visibility = View.GONE
                pinEntryUiElements.visibility = View.GONE
            }
            is ParentalControlsPinEntryPresenter.State.PinEntry -> {
                renderPinEntryState(state)
            }
        }
    }

    private fun renderPinEntryState(pinEntryState: ParentalControlsPinEntryPresenter.State.PinEntry) {
        // The spinner and the entry group are exclusive: one is visible exactly when validation is
        // in progress.
        pinLoadingIndicator.visibilityForBoolean(
            pinEntryState.pinState == ParentalControlsPinEntryPresenter.PinState.ValidationInProgress
        )
        pinEntryUiElements.visibilityForBoolean(
            pinEntryState.pinState != ParentalControlsPinEntryPresenter.PinState.ValidationInProgress
        )

        if (pinEntryState.pinState != ParentalControlsPinEntryPresenter.PinState.ValidationInProgress) {
            // This is the 1-based position of the next digit, and `renderPinDigitsPanel` subtracts
            // one again. For example, an entered PIN "12" gives 3, so boxes 0 and 1 are masked and
            // boxes 2 and up stay empty.
            val currentPinLength = pinEntryState.enteredPin.length + 1
            renderPinDigitsPanel(currentPinLength, pinEntryState.requiredPinSize)
            // Continue is enabled only when the PIN is fully entered or the last validation could
            // not complete. In every other entry state it is disabled.
            continueButton.isEnabled = (pinEntryState.pinState == ParentalControlsPinEntryPresenter.PinState.Entered) ||
                    (pinEntryState.pinState == ParentalControlsPinEntryPresenter.PinState.UnableToValidate)
        }
    }

    private fun renderPinDigitsPanel(currentlyEnteredPinLength: Int, requiredPinLength: Int) {
        // Resizing first means the loop below visits exactly `requiredPinLength` boxes.
        ensurePinPanelHasCorrectNumberOfPinDigitInputs(requiredPinLength)

        pinEntryPanel.children.forEachIndexed { index, view ->
            val editText = view as EditText

            if (index < (currentlyEnteredPinLength - 1)) {
                // Entered digits are masked
                editText.setText("X")
                editText.background = ContextCompat.getDrawable(
                    editText.context, R.drawable.parental_control_pin_digit_entered_background
                )
            } else {
                // Clearing the remaining boxes keeps them empty, which is how
                // `focusNextEmptyPinDigitTextInput` finds the next slot.
                editText.setText(null)
                editText.background = ContextCompat.getDrawable(
                    editText.context, R.drawable.parental_control_pin_digit_required_background
                )
            }
        }
        focusNextEmptyPinDigitTextInput()
    }

    /**
     * Boxes are changed only when the count differs, so existing boxes keep their listeners. New
     * boxes are inflated without attaching and then added at the end, and surplus boxes are
     * removed from the end. For example, with 6 children and 4 required, the boxes at index 5 and
     * then 4 are removed.
     */
    private fun ensurePinPanelHasCorrectNumberOfPinDigitInputs(requiredPinLength: Int) {
        if (pinEntryPanel.childCount != requiredPinLength) {
            while (pinEntryPanel.childCount < requiredPinLength) {
                val newPinEntryDigitView = LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.watch_parties_parental_control_pin_entry_digit,
                        pinEntryPanel,
                        false
                    )
                newPinEntryDigitView.onFocusChangeListener = pinDigitFocusChangeListener
                newPinEntryDigitView.setOnKeyListener(pinDigitOnKeyListener)
                pinEntryPanel.addView(newPinEntryDigitView)
            }
            while (pinEntryPanel.childCount > requiredPinLength) {
                pinEntryPanel.removeViewAt(pinEntryPanel.childCount - 1)
            }
            contentView.requestLayout()
        }
    }

    private fun focusNextEmptyPinDigitTextInput() {
        // When every box is filled, as with 4 of 4 digits, the last box takes focus instead.
        val nextEmptyTextInput = pinEntryPanel.children.firstOrNull { (it as EditText).text.isNullOrEmpty() }
            ?: pinEntryPanel.children.last()
        // The check ends the chain where `requestFocus` fires the focus listener, which calls this
        // method again. On that second call the chosen box is already focused, so nothing more
        // happens.
        if (nextEmptyTextInput.isFocused.not()) {
            nextEmptyTextInput.requestFocus()
        }
    }
}
