/*
 * Wraps the inflated date picker layout and forwards date changes and done-button clicks to a
 * single Listener. The picker opens on today's month and day five years back, and its maximum date
 * is now. Events fired before setListener is called are dropped, because the listener is null
 * until then.
 */
package tv.twitch.android.shared.ui.elements.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.util.Calendar
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.R

class DatePickerViewDelegate(
    context: Context,
    private val root: View
) : BaseViewDelegate(context, root) {
    val datePicker: DatePicker = root.findViewById(R.id.date_picker)
    private val doneButton: TextView = root.findViewById(R.id.done_button)

    private var listener: Listener? = null

    interface Listener {
        fun onDateChanged(year: Int, month: Int, day: Int)
        fun onDoneClicked()
    }

    companion object {
        fun inflate(layoutInflater: LayoutInflater): DatePickerViewDelegate {
            val root = layoutInflater.inflate(R.layout.date_picker, null, false)
            val context = layoutInflater.context
            return DatePickerViewDelegate(context, root)
        }
    }

    init {
        val calendar = Calendar.getInstance()
        // The month comes from Calendar and is zero-based, and the change callback reports months
        // the same way.
        datePicker.init(calendar.get(Calendar.YEAR) - 5,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        ) { _, year, month, day ->
            listener?.onDateChanged(year, month, day)
        }
        // Defaulting to the current time blocks future dates; setMaxDate can replace this limit
        // later.
        datePicker.maxDate = Calendar.getInstance().timeInMillis
        doneButton.setOnClickListener { listener?.onDoneClicked() }
    }

    fun setMaxDate(maxDate: Long) {
        datePicker.maxDate = maxDate
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(newListener: Listener) {
        listener = newListener
    }
}
