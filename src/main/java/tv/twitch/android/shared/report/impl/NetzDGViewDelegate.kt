/*
 * Connects the report layout to the presenter. It looks up the email field, two radio groups, a
 * confirmation checkbox and the submit button. Each radio button is tagged with its enum value, so
 * the click handler can read the selected choice from the checked button's tag. On submit it
 * pushes SubmitErrorEvent unless both groups have a selection and the checkbox is ticked.
 * Otherwise it pushes SubmitButtonEvent with the raw email text. render fills in the username and
 * email, or shows the options error snackbar.
 */
package tv.twitch.android.shared.report.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import tv.twitch.android.app.core.setupForError
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.report.impl.NetzDGPresenter.State
import tv.twitch.android.shared.report.pub.DirectedTo
import tv.twitch.android.shared.report.pub.ReportingFor

class NetzDGViewDelegate(activity: FragmentActivity, root: View) :
        RxViewDelegate<NetzDGPresenter.State, NetzDGViewDelegate.ViewEvent>(activity, root) {

    private val userEmail: EditText = root.findViewById(R.id.reporter_email)
    /**
     * The presenter's Initialized state replaces this button's label with the current username.
     */
    private val directedToMe: RadioButton = root.findViewById(R.id.reporter_username)
    private val directedToSomeoneIRepresent: RadioButton = root.findViewById(R.id.someone_i_represent)
    private val directedToSomeoneElse: RadioButton = root.findViewById(R.id.someone_else)
    private val reportingForMe: RadioButton = root.findViewById(R.id.myself)
    private val reportingForComplaintsOffice: RadioButton = root.findViewById(R.id.complaints_office)
    private val reportingForGovernmentAgency: RadioButton = root.findViewById(R.id.government_agency)
    private val submitButton: TextView = root.findViewById(R.id.netzdg_submit_button)
    private val directedToOptions: RadioGroup = root.findViewById(R.id.directed_to)
    private val reportingForOptions: RadioGroup = root.findViewById(R.id.reporting_for)
    private val verifyInformationCheckBox: CheckBox = root.findViewById(R.id.verify_check)

    /**
     * SubmitButtonEvent carries only what the user chose; the presenter adds the other report
     * fields itself.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        data class SubmitButtonEvent(val userEmail: String, val directedTo: DirectedTo, val reportingFor: ReportingFor) : ViewEvent()
        object SubmitErrorEvent : ViewEvent()
    }

    init {
        // Every button in a group needs a tag of the matching enum type, because the click handler
        // casts the checked button's tag with as.
        directedToMe.tag = DirectedTo.ME
        directedToSomeoneIRepresent.tag = DirectedTo.SOMEONE_I_REPRESENT
        directedToSomeoneElse.tag = DirectedTo.SOMEONE_ELSE

        reportingForMe.tag = ReportingFor.MYSELF
        reportingForComplaintsOffice.tag = ReportingFor.COMPLAINTS_OFFICE
        reportingForGovernmentAgency.tag = ReportingFor.GOVERNMENT_AGENCY

        submitButton.setOnClickListener {
            // checkedRadioButtonId returns View.NO_ID when no button in the group is selected.
            val directedToId = directedToOptions.checkedRadioButtonId
            val reportingForId = reportingForOptions.checkedRadioButtonId
            // For example, a directed-to choice with no reporting-for choice gives reportingForId
            // == NO_ID, so an error event is pushed and nothing is submitted. The same happens
            // when both are chosen but the checkbox is unticked.
            if (directedToId == View.NO_ID || reportingForId == View.NO_ID || !verifyInformationCheckBox.isChecked) {
                pushEvent(ViewEvent.SubmitErrorEvent)
                return@setOnClickListener
            }
            // The lookup is limited to each group, so an id from one group cannot resolve to a
            // button in the other.
            val directedToView = directedToOptions.findViewById<View>(directedToId)
            val reportingForView = reportingForOptions.findViewById<View>(reportingForId)
            // A checked id that does not resolve inside its group is treated as an incomplete
            // form, not left to crash.
            if (directedToView == null || reportingForView == null)  {
                pushEvent(ViewEvent.SubmitErrorEvent)
                return@setOnClickListener
            }
            // The email is sent untrimmed and unchecked; the presenter validates it.
            pushEvent(
                ViewEvent.SubmitButtonEvent(
                    userEmail.text.toString(),
                    directedToView.tag as DirectedTo,
                    reportingForView.tag as ReportingFor,
                )
            )
        }
    }

    override fun render(state: State) {
        when (state) {
            is State.Initialized -> {
                directedToMe.text = state.username
                // A null email clears the field, so the field shows no leftover text.
                userEmail.setText(state.email ?: "")
            }
            is State.SubmitErrorState -> {
                // The same short error snackbar covers every incomplete case, whether a group is
                // unselected or the checkbox is unticked.
                val snackbar = Snackbar.make(contentView, tv.twitch.android.core.strings.R.string.netzdg_reporting_options, Snackbar.LENGTH_SHORT)
                snackbar.setupForError().show()
            }
        }
    }

    companion object {
        fun create(activity: FragmentActivity, container: ViewGroup?): NetzDGViewDelegate {
            // attachToRoot is false because the fragment returns this view from onCreateView and
            // the dialog adds it itself.
            val view = LayoutInflater.from(activity).inflate(R.layout.netzdg_reporting, container, false)
            return NetzDGViewDelegate(activity, view)
        }
    }
}
