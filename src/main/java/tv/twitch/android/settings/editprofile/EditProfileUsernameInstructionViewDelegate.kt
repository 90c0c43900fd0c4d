/*
 * Shows whether the user may change their username yet. `render` turns the presenter's `State`
 * into three things: an instruction text with one bolded argument, a progress bar, and a Continue
 * button. The button's taps are sent out as `Event.ContinueClicked`. The primary constructor takes
 * a view that is already inflated, along with a span helper. The secondary constructor inflates
 * the layout and builds the helper from the inflater's context.
 */
package tv.twitch.android.settings.editprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.settings.R
import tv.twitch.android.settings.editprofile.EditProfileUsernameInstructionPresenter.State
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.strings.R as StringsR

class EditProfileUsernameInstructionViewDelegate constructor(
    view: View,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<State, EditProfileUsernameInstructionViewDelegate.Event>(view) {

    private val instructionTextView: TextView = view.findViewById(R.id.edit_profile_username_instruction_instruction_text)
    private val continueButton: TextView = view.findViewById(R.id.edit_profile_username_instruction_continue_button)
    private val progressBar: ProgressBar = view.findViewById(R.id.edit_profile_username_instruction_progress_bar)

    sealed class Event : ViewDelegateEvent {
        object ContinueClicked : Event()
    }

    init {
        // The listener is set once, at construction, and every tap pushes the same event object
        // through `eventDispatcher` to whoever subscribes to this delegate's events.
        continueButton.setOnClickListener { eventDispatcher.pushEvent(Event.ContinueClicked) }
    }

    constructor(inflater: LayoutInflater, parent: ViewGroup?) : this(
        inflater.inflate(R.layout.edit_profile_username_instruction, parent, false),
        AnnotationSpanHelper(inflater.context)
    )

    override fun render(state: State) {
        val eligibilityState = state.eligibilityState
        // While loading, `instruction` is null, so `instructionTextView` is cleared. In the other
        // two cases, the first format argument fills the span named in `annotationSpanArgTypeMap`
        // and is shown in bold.
        val instruction = when (eligibilityState) {
            State.EligibilityState.Loading -> null
            State.EligibilityState.Eligible ->
                annotationSpanHelper.createAnnotatedSpannable(
                    StringsR.string.edit_profile_edit_username_instruction_available_instruction,
                    annotationSpanArgTypeMap = mapOf(
                        "username" to AnnotationSpanArgType.Bold
                    ),
                    formatArgs = arrayOf(state.username)
                )
            is State.EligibilityState.Ineligible -> {
                // `eligibleDate` is turned into a localized text of its largest whole time period
                // by `DateUtil`. That text fills the `ineligible_period` annotation.
                val eligibleDateText = DateUtil.largestWholeTimePeriodWithLocalizedUnit(context, eligibilityState.eligibleDate)
                annotationSpanHelper.createAnnotatedSpannable(
                    StringsR.string.edit_profile_edit_username_instruction_unavailable_instruction,
                    annotationSpanArgTypeMap = mapOf(
                        "ineligible_period" to AnnotationSpanArgType.Bold
                    ),
                    formatArgs = arrayOf(eligibleDateText)
                )
            }
        }

        instructionTextView.text = instruction
        // Trace for each case. `Loading` shows the spinner and hides the button. `Eligible` hides
        // the spinner and shows an enabled button. `Ineligible` hides the spinner and shows the
        // button, but disabled.
        progressBar.visibility = if (eligibilityState == State.EligibilityState.Loading) View.VISIBLE else View.GONE
        continueButton.isEnabled = eligibilityState == State.EligibilityState.Eligible
        continueButton.visibility = if (eligibilityState == State.EligibilityState.Loading) View.GONE else View.VISIBLE
    }
}
