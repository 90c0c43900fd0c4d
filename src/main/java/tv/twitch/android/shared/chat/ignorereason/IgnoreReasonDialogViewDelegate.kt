/*
 * Binds the ignore-reason dialog layout to a state-driven view. Rendering an Initialized state
 * puts the target's display name in the title and wires the radio group and both buttons. Checking
 * any reason enables confirm; confirm or cancel then pushes a view event.
 */
package tv.twitch.android.shared.chat.ignorereason

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.chat.R

class IgnoreReasonDialogViewDelegate(context: Context, root: View) :
    RxViewDelegate<IgnoreReasonState, IgnoreReasonViewEvent>(context, root) {

    private val title: TextView = root.findViewById(R.id.ignore_title)
    private val ignoreReasons: RadioGroup = root.findViewById(R.id.ignore_reasons)
    private val cancelButton: Button = root.findViewById(R.id.cancel_button)
    private val confirmButton: Button = root.findViewById(R.id.confirm_button)

    private fun setDisplayName(displayName: String) {
        title.text = context.getString(tv.twitch.android.core.strings.R.string.ignore_title, displayName)
    }

    private fun enableConfirmButton() {
        confirmButton.isEnabled = true

        /* Set text color and alpha to their enabled values. */
        confirmButton.setTextColor(
            ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.text_link))
        confirmButton.alpha = 1.0f
    }

    override fun render(state: IgnoreReasonState) {
        when (state) {
            is IgnoreReasonState.Initialized -> {
                setDisplayName(state.displayName)
                // The listener ignores which button was checked, so any reason enables confirm.
                ignoreReasons.setOnCheckedChangeListener { _, _ -> enableConfirmButton() }
                cancelButton.setOnClickListener { pushEvent(IgnoreReasonViewEvent.OnCancel) }

                confirmButton.setOnClickListener {
                    // Maps the checked radio id to a Result; with nothing checked the group
                    // reports -1, which falls through to Other.
                    val result = when (ignoreReasons.checkedRadioButtonId) {
                        R.id.spam_view -> IgnoreReasonViewEvent.Result.Spam
                        R.id.harassment_view -> IgnoreReasonViewEvent.Result.Harassment
                        R.id.other_view -> IgnoreReasonViewEvent.Result.Other
                        else -> IgnoreReasonViewEvent.Result.Other //Should never happen
                    }
                    // Sends the state captured when this listener was set, so the event carries
                    // the target's name, id and UI context along with the reason.
                    pushEvent(IgnoreReasonViewEvent.OnOptionConfirmed(state, result))
                }
            }
        }
    }
}
