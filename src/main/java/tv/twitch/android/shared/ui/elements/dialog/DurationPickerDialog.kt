/*
 * Shows a dialog with hour and minute number fields and reports the combined total in minutes to a
 * callback. The private constructor is reached only through create, which inflates the layout and
 * builds the AlertDialog. The submit button is enabled only while the fields add up to a positive
 * duration; on submit the dialog closes and then the total is passed on.
 */
package tv.twitch.android.shared.ui.elements.dialog

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import tv.twitch.android.core.strings.R as CoreR
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.util.StringUtils

class DurationPickerDialog private constructor(
    private val alertDialog: AlertDialog,
    view: View,
    private val durationListener: (Int) -> Unit
) {
    private val hourInput: InputViewDelegate = InputViewDelegate(
        view.context,
        view.findViewById(R.id.hours_input)
    )
    private val minuteInput: InputViewDelegate = InputViewDelegate(
        view.context,
        view.findViewById(R.id.minutes_input)
    )
    private val submitButton: View = view.findViewById(R.id.submit_button)

    init {
        hourInput.setLabel(CoreR.string.duration_hours)
        minuteInput.setLabel(CoreR.string.duration_minutes)
        hourInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        minuteInput.setInputType(InputType.TYPE_CLASS_NUMBER)

        // One shared listener re-checks both fields on every edit, so a change to either field
        // updates the button.
        val textChangeListener = { _: CharSequence ->
            submitButton.isEnabled = isValidInput
        }
        hourInput.addTextChangedListener(textChangeListener)
        minuteInput.addTextChangedListener(textChangeListener)

        // The dialog is dismissed before the callback runs, so the callback may open another
        // dialog without this one still showing.
        submitButton.setOnClickListener {
            dismiss()
            durationListener.invoke(timeMinutes)
        }
    }

    fun show() {
        alertDialog.show()
    }

    fun dismiss() {
        alertDialog.dismiss()
    }

    /**
     * For example, hours "1" and minutes "30" give 1 * 60 + 30 = 90. Minutes are not capped at 59,
     * so hours "0" and minutes "90" also give 90.
     */
    private val timeMinutes: Int
        get() {
            val hours = hoursEntered
            val minutes = minutesEntered
            return hours * 60 + minutes
        }

    private val minutesEntered: Int
        get() = StringUtils.parseInt(minuteInput.text.toString()) ?: 0

    private val hoursEntered: Int
        get() = StringUtils.parseInt(hourInput.text.toString()) ?: 0

    /**
     * Negative values fail, and so does a zero total: hours "0" with minutes "" gives 0, which
     * leaves submit disabled.
     */
    private val isValidInput: Boolean
        get() = minutesEntered >= 0 && hoursEntered >= 0 && timeMinutes > 0

    companion object {
        fun create(context: Context, durationListener: (Int) -> Unit): DurationPickerDialog {
            val view = LayoutInflater.from(context).inflate(R.layout.duration_picker_dialog_content_view, null)
            val alertDialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(view)
                .create()
            return DurationPickerDialog(alertDialog, view, durationListener)
        }
    }
}
