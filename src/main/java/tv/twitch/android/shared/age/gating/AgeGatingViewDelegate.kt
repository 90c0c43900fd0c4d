/*
 * Renders the age-gating overlay from the presenter's State and sends a picked birth date back as
 * a UserEnteredAge view event. Tapping the age field opens a date picker inside the shared bottom
 * sheet, and pressing done pushes the date and closes both. render hides the overlay when the user
 * is not gated. Otherwise it fills in the required age, shows an error or a rejection, and
 * switches between the full layout and only the center calendar icon when minimized. The overlay
 * stays hidden until a render shows it.
 */
package tv.twitch.android.shared.age.gating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import tv.twitch.android.app.core.children
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.State
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.UpdateEvent
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter.UpdateEvent.View.UserEnteredAge
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.input.DatePickerViewDelegate

class AgeGatingViewDelegate(
    context: Context,
    private val root: ViewGroup,
    internal val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate
) : RxViewDelegate<State, UpdateEvent.View>(context, root) {

    /**
     * Medium-length date format in the device's default locale, used to show the entered date in
     * ageText.
     */
    private val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)

    private val calendarIcon: TextView = root.findViewById(R.id.age_gating_calendar_icon)
    private val calendarCenterIcon: TextView = root.findViewById(R.id.age_gating_center_calendar_icon)

    private val ageGatingTitle: TextView = root.findViewById(R.id.age_gating_title)

    private val rejectedTextView: TextView = root.findViewById(R.id.age_gating_rejected)
    private val ageText: TextView = root.findViewById(R.id.age_gating_age_text)
    private val explanationText: TextView = root.findViewById(R.id.age_gating_explanation_text)

    private var datePickerViewDelegate: DatePickerViewDelegate? = null

    init {
        ageText.setOnClickListener {
            openDatePicker()
        }

        // Initially hide the component
        this.hide()
    }

    private fun openDatePicker() {
        if (datePickerViewDelegate == null) {
            // Created on the first tap and reused after that; the max date, starting date and
            // listener are set again on every open.
            datePickerViewDelegate = DatePickerViewDelegate.inflate(LayoutInflater.from(context))
        }
        datePickerViewDelegate?.apply {
            val calendar = Calendar.getInstance()
            // The date thirteen years before today is both the latest selectable date and the
            // first selection, so no birthday less than 13 years old can be picked.
            calendar.add(Calendar.YEAR, -13)
            setMaxDate(calendar.timeInMillis)
            datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            )

            setListener(object : DatePickerViewDelegate.Listener {
                override fun onDateChanged(year: Int, month: Int, day: Int) {
                    // Do nothing
                }

                override fun onDoneClicked() {
                    datePicker.let {
                        // DatePicker months run 0–11, so a March birthday is sent as month 2; the
                        // arguments go day, month, year.
                        eventDispatcher.pushEvent(UserEnteredAge(it.dayOfMonth, it.month, it.year))
                    }

                    // Hides the picker itself first, then the bottom sheet that holds it.
                    this@apply.hide()
                    bottomSheetBehaviorViewDelegate.hide()
                }
            })

            bottomSheetBehaviorViewDelegate.show(this)
            show()
        }
    }

    override fun render(state: State) {
        if (state is State.NotAgeGated) {
            this.hide()
        } else if (state is State.AgeGated) {
            this.show()
            renderRequiredAge(state.requiredAge)

            if (state.hasRemainingAttempts) {
                // A null enteredDate leaves the field untouched; a date that is present while
                // attempts remain is drawn as a failed entry, with the error text and error
                // border.
                state.enteredDate?.let {
                    ageText.text = dateFormat.format(it.time)
                    explanationText.text = context.getString(CoreStringsR.string.age_gating_error_text, state.requiredAge)
                    explanationText.visibility = View.VISIBLE
                    ageText.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.age_gating_rounded_input_border_error,
                    )
                }
            } else {
                // With no attempts left, only the rejection message is meant to show; INVISIBLE
                // keeps the space of the hidden views in the layout.
                rejectedTextView.visibility = View.VISIBLE
                ageText.visibility = View.INVISIBLE
                explanationText.visibility = View.INVISIBLE
            }

            // Minimizing also hides the bottom sheet, which closes any open date picker.
            if (state.isMinimized) {
                showCenterIcon()
                bottomSheetBehaviorViewDelegate.hide()
            } else {
                hideCenterIcon()
            }
        }
    }

    private fun renderRequiredAge(requiredAge: Int) {
        calendarIcon.text = requiredAge.toString()
        calendarCenterIcon.text = requiredAge.toString()
        ageGatingTitle.text = context.getString(CoreStringsR.string.age_gating_title, requiredAge)
        // Hide the icon once laid out if it sits above the top of the root view
        calendarIcon.post {
            // post runs the check after layout, so the screen coordinates are real. Index 1 is y:
            // an icon at 80 and a root at 120 makes the icon GONE.
            val iconLocation = IntArray(2)
            calendarIcon.getLocationOnScreen(iconLocation)
            val iconY = iconLocation[1]
            val rootLocation = IntArray(2)
            root.getLocationOnScreen(rootLocation)
            if (iconY < rootLocation[1]) {
                calendarIcon.visibility = View.GONE
            }
        }
    }

    private fun showCenterIcon() {
        // Only direct children of root are toggled, and every one except the center icon is
        // hidden.
        root.children.iterator().forEach { child ->
            child.visibilityForBoolean(child.id == R.id.age_gating_center_calendar_icon)
        }
    }

    private fun hideCenterIcon() {
        // Does the opposite of showCenterIcon for each direct child.
        root.children.iterator().forEach { child ->
            child.visibilityForBoolean(child.id != R.id.age_gating_center_calendar_icon)
        }
    }

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        ): AgeGatingViewDelegate {
            // Inflated with no parent, so the layout params on the layout's root element are not
            // applied.
            return AgeGatingViewDelegate(
                inflater.context,
                inflater.inflate(R.layout.age_gating_overlay, null, false) as ViewGroup,
                bottomSheetBehaviorViewDelegate,
            )
        }
    }
}
